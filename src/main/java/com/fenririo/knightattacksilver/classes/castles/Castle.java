/*
 * Base type for a castle whose hit points start at the subclass's getLife() value. The LIFE_ and
 * DIFFICULTY_ constants supply each subclass's values, and pictureState is the two-frame animation
 * toggle used by getPicture.
 */
package com.fenririo.knightattacksilver.classes.castles;

public abstract class Castle {
	public static long LIFE_EASY	= 9999;
	public static long LIFE_NORMAL	= 999999;
	public static long LIFE_HARD	= 99999999;
	public static long LIFE_SURVIVOR= 9999999999L;

	public static int DIFFICULTY_EASY	= 0;
	public static int DIFFICULTY_NORMAL	= 1;
	public static int DIFFICULTY_HARD	= 2;
	public static int DIFFICULTY_SURVIVOR= 3;

	long currentLife;
	int pictureState = 0;
	
	public Castle() {
		// getLife() runs before any subclass constructor, so overrides must return a value that
		// needs no subclass fields.
		setCurrentLife(getLife());
	}
	
	public long getCurrentLife() {
		return currentLife;
	}

	public void setCurrentLife(long currentLife) {
		this.currentLife = currentLife;
	}
	
	public abstract long getLife();
	public abstract int getPicture();
	public abstract int getDifficulty();

}
