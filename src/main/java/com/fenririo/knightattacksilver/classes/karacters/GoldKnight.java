/*
 * Gold-only Karacter subtype with fixed strength 50000 and starting price 100000, which one
 * Karacter.buyOne call raises to 120000.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class GoldKnight extends Karacter {

	public GoldKnight() {
		super();
		price = 100000L;
	}

	@Override
	public int getNameId() {
		return R.string.gold_knight;
	}

	@Override
	public int getStrength() {
		return 50000;
	}

	@Override
	public int getImageId() {
		return R.drawable.gold_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return true;
	}

}
