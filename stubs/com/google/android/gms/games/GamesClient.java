// Stand-in for the games client of Google's old Play services, which no registry here serves:
// connecting always succeeds at once, and achievements and scores are written to the log.
package com.google.android.gms.games;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesClient;

public class GamesClient {
	final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	boolean connected = false;

	GamesClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public boolean isConnected() {
		return connected;
	}

	public void disconnect() {
		connected = false;
	}

	public void signOut() {
		connected = false;
	}

	public void unlockAchievement(String id) {
		Log.i("GamesClient", "unlockAchievement " + id);
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
	}

	public static class Builder {
		final GooglePlayServicesClient.ConnectionCallbacks callbacks;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
		}

		public GamesClient create() {
			return new GamesClient(callbacks);
		}
	}
}
