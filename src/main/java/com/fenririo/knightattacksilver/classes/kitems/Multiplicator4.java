/*
 * Gold-only Kitem with image id 0, strength left at 0 and starting price 1800000.
 */
package com.fenririo.knightattacksilver.classes.kitems;

import com.fenririo.knightattacksilver.R;

public class Multiplicator4 extends Kitem {

	public Multiplicator4() {
		super();
		price = 1800000L;
	}

	@Override
	public int getImageId() {
		return 0;
	}

	@Override
	public Boolean isForGoldOnly() {
		return true;
	}

	@Override
	public void buyOne() {
		super.buyOne();
		// Kitem.buyOne already counted once, so count rises by two per call; the price goes
		// 1800000 to 2700000 there, then 18x to 48600000.
		count++;
		long nPrice = 18L * getPrice().longValue();
		// only raise the price while it still fits in an int
		if (nPrice < Integer.MAX_VALUE) {
			setPrice((int) nPrice);
		}
	}

	@Override
	public int getNameId() {
		return R.string.multiplicator_4;
	}
}
