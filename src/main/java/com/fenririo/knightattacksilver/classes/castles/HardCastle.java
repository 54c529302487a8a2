/*
 * Hard castle, with 99999999 life and cristal_castel images. Like the other castles, getPicture
 * toggles pictureState on each call and alternates two frames per damage level. Here the picture
 * starts as cristal_castel_1 and is replaced only where a case needs a different frame.
 */
package com.fenririo.knightattacksilver.classes.castles;

import com.fenririo.knightattacksilver.R;

public class HardCastle extends Castle {

	@Override
	public long getLife() {
		return LIFE_HARD;
	}

	@Override
	public int getDifficulty() {
		return DIFFICULTY_HARD;
	}
	
	@Override
	public int getPicture() {
		// This stays the result at full life when pictureState is 0; the first switch below
		// replaces it with cristal_castel_2 when the state is 1.
		int picture = R.drawable.cristal_castel_1;
		
		pictureState++;
		if(pictureState>1) {
			pictureState=0;
		}
		
		// The bounds are 66666666.0 and the integer 33333333. For example, life 50000000
		// alternates frames 3 and 4, and life 10000000 alternates frames 5 and 6.
		if(currentLife >= getLife()/1.5) {
			switch (pictureState) {
				case 1:
					picture = R.drawable.cristal_castel_2;
					break;
				default:
					break;
			}
			
		} else if(currentLife < getLife()/1.5 && currentLife >= getLife()/3) {
			switch (pictureState) {
				case 0:
					picture = R.drawable.cristal_castel_3;
					break;
				case 1:
					picture = R.drawable.cristal_castel_4;
					break;
				default:
					picture = R.drawable.cristal_castel_3;
					break;
			}
		} else if(currentLife < getLife()/3) {
			switch (pictureState) {
				case 0:
					picture = R.drawable.cristal_castel_5;
					break;
				case 1:
					picture = R.drawable.cristal_castel_6;
					break;
				default:
					picture = R.drawable.cristal_castel_5;
					break;
			}
		} else {
			picture = 0;
		}
			
		return picture;
	}
}
