/*
 * Karacter subtype with fixed strength 5, starting price 30 and no gold-only flag; one purchase
 * raises the price to 36.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class NakedKnight extends Karacter {

	public NakedKnight() {
		super();
		price = 30;
	}

	@Override
	public int getNameId() {
		return R.string.naked_knight;
	}

	@Override
	public int getStrength() {
		return 5;
	}

	@Override
	public int getImageId() {
		return R.drawable.naked_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
