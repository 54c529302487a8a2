/*
 * Kitem with starting price 10000 and strength 100000; each buyOne raises the price 1.5x through
 * Kitem, then strength 1.8x, reaching 180000 after one.
 */
package com.fenririo.knightattacksilver.classes.kitems;

import com.fenririo.knightattacksilver.R;

public class SaintBomb extends Kitem {

	public SaintBomb() {
		super();
		price = 10000L;
		strength = 100000L;
	}

	@Override
	public int getImageId() {
		return R.drawable.stgrenade;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

	@Override
	public void buyOne() {
		super.buyOne();
		strength *= 1.8;
	}

	@Override
	public int getNameId() {
		return R.string.saint_grenade;
	}

}
