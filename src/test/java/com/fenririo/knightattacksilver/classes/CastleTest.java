/*
 * Runs on the plain JVM: for each of the four castles, life is set at and just below both band
 * edges, and getPicture is called twice at every life.
 */
package com.fenririo.knightattacksilver.classes;

import static org.junit.Assert.assertEquals;

import com.fenririo.knightattacksilver.R;
import com.fenririo.knightattacksilver.classes.castles.Castle;
import com.fenririo.knightattacksilver.classes.castles.EasyCastle;
import com.fenririo.knightattacksilver.classes.castles.HardCastle;
import com.fenririo.knightattacksilver.classes.castles.NormalCastle;
import com.fenririo.knightattacksilver.classes.castles.SurvivorCastle;

import org.junit.Test;

public class CastleTest {

	/**
	 * Each castle: intact down to life/1.5, damaged down to life/3, ruined below, two frames
	 * alternating within each band.
	 */
	@Test
	public void picturesFollowTheDamageBandsAndAlternateFrames() {
		check(new EasyCastle(), R.drawable.wood_castel_1, R.drawable.wood_castel_2, R.drawable.wood_castel_3,
				R.drawable.wood_castel_4, R.drawable.wood_castel_5, R.drawable.wood_castel_6);
		check(new NormalCastle(), R.drawable.stone_castel_1, R.drawable.stone_castel_2, R.drawable.stone_castel_3,
				R.drawable.stone_castel_4, R.drawable.stone_castel_5, R.drawable.stone_castel_6);
		check(new HardCastle(), R.drawable.cristal_castel_1, R.drawable.cristal_castel_2,
				R.drawable.cristal_castel_3, R.drawable.cristal_castel_4, R.drawable.cristal_castel_5,
				R.drawable.cristal_castel_6);
		check(new SurvivorCastle(), R.drawable.steal_castel_1, R.drawable.steal_castel_2, R.drawable.steal_castel_3,
				R.drawable.steal_castel_4, R.drawable.steal_castel_5, R.drawable.steal_castel_6);
	}

	static void check(Castle castle, int... frames) {
		long life = castle.getLife();
		// Edges at two thirds and one third of full life: for a life of 3000 these are 2000, 1999,
		// 1000, 999, then 0.
		long[] lives = { life, life * 2 / 3, life * 2 / 3 - 1, life / 3, life / 3 - 1, 0 };
		// Index in frames of the first picture of each life's band: 0 intact, 2 damaged, 4 ruined.
		int[] bands = { 0, 0, 2, 2, 4, 4 };
		for (int i = 0; i < lives.length; i++) {
			castle.setCurrentLife(lives[i]);
			// The first call gives the band's second frame and the next its first, so consecutive
			// calls alternate.
			assertEquals(castle.getClass().getSimpleName() + " at " + lives[i], frames[bands[i] + 1],
					castle.getPicture());
			assertEquals(frames[bands[i]], castle.getPicture());
		}
	}
}
