/*
 * Karacter subtype with fixed strength 70000, starting price 500000 and no gold-only flag; one
 * purchase raises the price to 600000.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class RedForce extends Karacter {

	public RedForce() {
		super();
		price = 500000L;
	}

	@Override
	public int getNameId() {
		return R.string.red_force;
	}

	@Override
	public int getStrength() {
		return 70000;
	}

	@Override
	public int getImageId() {
		return R.drawable.red_force;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
