/*
 * Karacter subtype with strength 1, starting price 10 and no gold-only flag; one purchase raises
 * the price to 12.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class Duck extends Karacter {

	public Duck() {
		super();
		// An int literal, so price holds an Integer here; Karacter reads it only through Number.
		price = 10;
	}

	@Override
	public int getStrength() {
		return 1;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getImageId() {
		return R.drawable.canard;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

	@Override
	public int getNameId() {
		return R.string.duck;
	}

}
