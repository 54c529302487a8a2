/*
 * Gold-only Karacter subtype with fixed strength 500000 and starting price 1000000, which one
 * purchase raises to 1200000.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class Jedi extends Karacter {

	public Jedi() {
		super();
		price = 1000000L;
	}

	@Override
	public int getNameId() {
		return R.string.jedi_knight;
	}

	@Override
	public int getStrength() {
		return 500000;
	}

	@Override
	public int getImageId() {
		return R.drawable.jedi_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return true;
	}

}
