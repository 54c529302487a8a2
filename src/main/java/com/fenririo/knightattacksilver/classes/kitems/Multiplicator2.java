/*
 * Kitem with image id 0, strength left at 0 and starting price 1000000, which is not flagged
 * gold-only.
 */
package com.fenririo.knightattacksilver.classes.kitems;

import com.fenririo.knightattacksilver.R;

public class Multiplicator2 extends Kitem {

	public Multiplicator2() {
		super();
		price = 1000000L;
	}

	@Override
	public int getImageId() {
		return 0;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

	@Override
	public void buyOne() {
		super.buyOne();
		// Kitem.buyOne already counted once, so count rises by two per call; the price goes
		// 1000000 to 1500000 there, then tenfold to 15000000.
		count++;
		long nPrice = 10L * getPrice().longValue();
		// only raise the price while it still fits in an int
		if (nPrice < Integer.MAX_VALUE) {
			setPrice((int) nPrice);
		}
	}

	@Override
	public int getNameId() {
		return R.string.multiplicator_2;
	}
}
