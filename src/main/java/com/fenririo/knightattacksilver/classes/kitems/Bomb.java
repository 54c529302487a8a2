/*
 * Kitem with starting price 200 and strength 3000; each buyOne applies the Kitem 1.5x price step,
 * so 200 becomes 300.
 */
package com.fenririo.knightattacksilver.classes.kitems;

import com.fenririo.knightattacksilver.R;

public class Bomb extends Kitem {

	public Bomb() {
		super();
		price = 200L;
		strength = 3000L;
	}

	@Override
	public int getImageId() {
		return R.drawable.bombe;
	}

	@Override
	public Boolean isForGoldOnly() {
		return false;
	}

	@Override
	public void buyOne() {
		super.buyOne();
		// Compound assignment truncates back to long: 3000 becomes 4800.
		strength *= 1.6;
	}

	@Override
	public int getNameId() {
		return R.string.bombe;
	}

}
