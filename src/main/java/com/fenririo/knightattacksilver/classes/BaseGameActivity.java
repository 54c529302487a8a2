package com.fenririo.knightattacksilver.classes;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

/**
 * Base of the screens: signs in to the games service only when the player asks, and reports the
 * outcome to the screen.
 */
public abstract class BaseGameActivity extends Activity {
	GamesClient mSignInClient;

	public void beginUserInitiatedSignIn() {
		mSignInClient = new GamesClient.Builder(this,
				new GooglePlayServicesClient.ConnectionCallbacks() {
					public void onConnected(Bundle connectionHint) {
						onSignInSucceeded();
					}

					public void onDisconnected() {
					}
				}, new GooglePlayServicesClient.OnConnectionFailedListener() {
					public void onConnectionFailed(ConnectionResult result) {
						onSignInFailed();
					}
				}).create();
		mSignInClient.connect();
	}

	public void signOut() {
		if (mSignInClient != null) {
			mSignInClient.signOut();
		}
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
