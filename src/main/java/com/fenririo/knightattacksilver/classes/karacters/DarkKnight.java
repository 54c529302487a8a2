/*
 * Karacter subtype with fixed strength 500, starting price 3000 and no gold-only flag; one
 * purchase raises the price to 3600.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class DarkKnight extends Karacter {

	public DarkKnight() {
		super();
		price = 3000L;
	}

	@Override
	public int getNameId() {
		return R.string.dark_knight;
	}

	@Override
	public int getStrength() {
		return 500;
	}

	@Override
	public int getImageId() {
		return R.drawable.dark_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
