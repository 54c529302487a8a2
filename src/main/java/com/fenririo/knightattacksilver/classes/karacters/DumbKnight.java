/*
 * Karacter subtype with fixed strength 42, starting price 200 and no gold-only flag; one purchase
 * raises the price to 240.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class DumbKnight extends Karacter {

	public DumbKnight() {
		super();
		price = 200;
	}

	@Override
	public int getNameId() {
		return R.string.dumb_knight;
	}

	@Override
	public int getStrength() {
		return 42;
	}

	@Override
	public int getImageId() {
		return R.drawable.dumb_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
