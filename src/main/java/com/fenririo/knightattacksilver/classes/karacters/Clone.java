/*
 * Gold-only Karacter subtype with fixed strength 20000 and starting price 90000, which one
 * Karacter.buyOne call raises to 108000.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class Clone extends Karacter {

	public Clone() {
		super();
		price = 90000L;
	}

	@Override
	public int getNameId() {
		return R.string.clone;
	}

	@Override
	public int getStrength() {
		return 20000;
	}

	@Override
	public int getImageId() {
		return R.drawable.clone;
	}

	@Override
	public Boolean isForGoldOnly() {
		return true;
	}

}
