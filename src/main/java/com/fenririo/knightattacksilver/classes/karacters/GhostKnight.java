/*
 * Gold-only Karacter subtype reporting a strength of 0, with starting price 5000, which one
 * purchase raises to 6000.
 */
package com.fenririo.knightattacksilver.classes.karacters;

import com.fenririo.knightattacksilver.R;

public class GhostKnight extends Karacter {

	public GhostKnight() {
		super();
		price = 5000;
	}

	@Override
	public int getNameId() {
		return R.string.ghost_knight;
	}

	@Override
	public int getStrength() {
		return 0;
	}

	@Override
	public int getImageId() {
		return R.drawable.ghost_knight;
	}

	@Override
	public Boolean isForGoldOnly() {
		return true;
	}

}
