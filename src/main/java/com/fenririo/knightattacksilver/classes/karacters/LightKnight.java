/*
 * Karacter subtype with fixed strength 6000, starting price 30000 and no gold-only flag; one
 * purchase raises the price to 36000.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class LightKnight extends Karacter {

	public LightKnight() {
		super();
		price = 30000L;
	}

	@Override
	public int getNameId() {
		return R.string.light_knight;
	}

	@Override
	public int getStrength() {
		return 6000;
	}

	@Override
	public int getImageId() {
		return R.drawable.light_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
