/*
 * Karacter subtype with fixed strength 404, starting price 500 and no gold-only flag; each
 * Karacter.buyOne call raises the price 20 percent, so 500 becomes 600.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class BronzeKnight extends Karacter {

	public BronzeKnight() {
		super();
		price = 500L;
	}

	@Override
	public int getNameId() {
		return R.string.bronze_knight;
	}

	@Override
	public int getStrength() {
		return 404;
	}

	@Override
	public int getImageId() {
		return R.drawable.bronze_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

}
