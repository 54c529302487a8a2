package com.fenririo.knightattacksilver.classes;

import android.content.Context;

import com.fenririo.knightattacksilver.R;

public class Tools {

	/**
	 * True when the values set is_prod_version; analytics run only then.
	 */
	public static boolean isProd(Context context) {
		return context.getResources().getBoolean(R.bool.is_prod_version);
	}

	/**
	 * Minutes and two-digit seconds: 125 gives "2:05".
	 */
	public static String secondsToMinutes(int seconds) {
		return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
	}
}
