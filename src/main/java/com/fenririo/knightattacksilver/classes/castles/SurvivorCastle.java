/*
 * Survivor castle, with 9999999999 life, which is above the int range and so is held in a long. It
 * uses steal_castel images, toggling pictureState on each getPicture call and picking a frame pair
 * based on the remaining life.
 */
package com.fenririo.knightattacksilver.classes.castles;

import com.fenririo.knightattacksilver.R;

public class SurvivorCastle extends Castle {

	@Override
	public long getLife() {
		return LIFE_SURVIVOR;
	}

	@Override
	public int getDifficulty() {
		return DIFFICULTY_SURVIVOR;
	}
	
	@Override
	public int getPicture() {
		int picture = 0;
		
		pictureState++;
		if(pictureState>1) {
			pictureState=0;
		}
		
		// The bounds are 6666666666.0 and the integer 3333333333. A castle at 5000000000 life
		// alternates frames 3 and 4, and one below 3333333333 alternates frames 5 and 6.
		if(currentLife >= getLife()/1.5) {
			picture = pictureState==0 ? R.drawable.steal_castel_1 : R.drawable.steal_castel_2;
		} else if(currentLife < getLife()/1.5 && currentLife >= getLife()/3) {
			picture = pictureState==0 ? R.drawable.steal_castel_3 : R.drawable.steal_castel_4;
		} else if(currentLife < getLife()/3) {
			picture = pictureState==0 ? R.drawable.steal_castel_5 : R.drawable.steal_castel_6;
		}
		
		return picture;
	}

}
