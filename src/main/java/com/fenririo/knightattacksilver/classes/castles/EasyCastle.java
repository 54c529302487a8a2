/*
 * Easiest castle, with 9999 life and wood_castel images. Each getPicture call flips pictureState
 * between 0 and 1 and picks one of three image pairs based on the remaining life.
 */
package com.fenririo.knightattacksilver.classes.castles;

import com.fenririo.knightattacksilver.R;

public class EasyCastle extends Castle {

	@Override
	public long getLife() {
		return LIFE_EASY;
	}

	@Override
	public int getDifficulty() {
		return DIFFICULTY_EASY;
	}
	
	@Override
	public int getPicture() {
		int picture = 0;
		
		pictureState++;
		if(pictureState>1) {
			pictureState=0;
		}
		
		// getLife()/1.5 is 6666.0 and getLife()/3 is the integer 3333. Life of 6666 or more shows
		// frames 1 and 2, 3333 to 6665 shows frames 3 and 4, and below 3333 shows frames 5 and 6.
		// The first call returns the pair's second frame.
		if(currentLife >= getLife()/1.5) {
			picture = pictureState==0 ? R.drawable.wood_castel_1 : R.drawable.wood_castel_2;
		} else if(currentLife < getLife()/1.5 && currentLife >= getLife()/3) {
			picture = pictureState==0 ? R.drawable.wood_castel_3 : R.drawable.wood_castel_4;
		} else if(currentLife < getLife()/3) {
			picture = pictureState==0 ? R.drawable.wood_castel_5 : R.drawable.wood_castel_6;
		}
		
		return picture;
	}

}
