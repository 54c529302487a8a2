/*
 * Kitem starting at price 2 and strength 10; one buyOne raises the price to 3 through Kitem and
 * strength to 12.
 */
package com.fenririo.knightattacksilver.classes.kitems;

import com.fenririo.knightattacksilver.R;

public class Tomato extends Kitem {

	public Tomato() {
		super();
		price = 2L;
		strength = 10L;
	}

	@Override
	public int getNameId() {
		return R.string.tomato;
	}

	@Override
	public int getImageId() {
		return R.drawable.tomato;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

	@Override
	public void buyOne() {
		super.buyOne();
		// Compound assignment truncates the product back to long, so 10 times 1.2 stores 12.
		strength *= 1.2;
	}

}
