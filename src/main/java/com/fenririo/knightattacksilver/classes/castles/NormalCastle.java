/*
 * Mid-level castle, with 999999 life and stone_castel images. Each getPicture call toggles
 * pictureState and picks a frame pair based on the remaining life.
 */
package com.fenririo.knightattacksilver.classes.castles;

import com.fenririo.knightattacksilver.R;

public class NormalCastle extends Castle {

	@Override
	public long getLife() {
		return LIFE_NORMAL;
	}

	@Override
	public int getDifficulty() {
		return DIFFICULTY_NORMAL;
	}
	
	@Override
	public int getPicture() {
		int picture = 0;
		
		pictureState++;
		if(pictureState>1) {
			pictureState=0;
		}
		
		// The bounds are 666666.0 and the integer 333333. Life 700000 shows frames 1 and 2, 400000
		// shows frames 3 and 4, and 100000 shows frames 5 and 6. The first call gives the pair's
		// second frame because pictureState is incremented first.
		if(currentLife >= getLife()/1.5) {
			picture = pictureState==0 ? R.drawable.stone_castel_1 : R.drawable.stone_castel_2;
		} else if(currentLife < getLife()/1.5 && currentLife >= getLife()/3) {
			picture = pictureState==0 ? R.drawable.stone_castel_3 : R.drawable.stone_castel_4;
		} else if(currentLife < getLife()/3) {
			picture = pictureState==0 ? R.drawable.stone_castel_5 : R.drawable.stone_castel_6;
		}
		
		return picture;
	}

}
