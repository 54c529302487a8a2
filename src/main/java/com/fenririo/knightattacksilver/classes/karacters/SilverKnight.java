/*
 * Karacter subtype with fixed strength 1200, starting price 9000 and no gold-only flag; one
 * purchase raises the price to 10800.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class SilverKnight extends Karacter {

	public SilverKnight() {
		super();
		price = 9000L;
	}

	@Override
	public int getNameId() {
		return R.string.silver_knight;
	}

	@Override
	public int getStrength() {
		return 1200;
	}

	@Override
	public int getImageId() {
		return R.drawable.silver_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
