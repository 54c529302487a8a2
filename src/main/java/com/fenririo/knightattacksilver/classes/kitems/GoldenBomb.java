/*
 * Gold-only Kitem starting at price 1000000 and strength 3000000; buyOne raises the price to
 * 1500000 through Kitem, then strength 2.5x to 7500000.
 */
package com.fenririo.knightattacksilver.classes.kitems;

import com.fenririo.knightattacksilver.R;

public class GoldenBomb extends Kitem {

	public GoldenBomb() {
		super();
		price = 1000000L;
		strength = 3000000L;
	}

	@Override
	public int getImageId() {
		return R.drawable.flashgrenade;
	}

	@Override
	public Boolean isForGoldOnly() {
		return true;
	}

	@Override
	public void buyOne() {
		super.buyOne();
		strength *= 2.5;
	}

	@Override
	public int getNameId() {
		return R.string.flash_bomb;
	}
}
