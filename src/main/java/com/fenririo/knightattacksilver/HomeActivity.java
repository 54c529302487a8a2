/*
 * Shows the home menu that starts game sessions and unlocks modes from saved progress. onCreate
 * wires five buttons (four of them start GameActivity with a DIFFICULTY extra from 0 to 3), loads
 * a banner ad and starts a torch animation that reposts itself on a Handler. onResume reads shared
 * preferences each time the screen returns, enabling modes by have_finished_mode and adding best
 * times to the button labels. The sign-in callbacks from BaseGameActivity swap which of the two
 * sign-in buttons is visible, and onDestroy stops the animation and the ad.
 */
package com.fenririo.knightattacksilver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenririo.knightattacksilver.classes.BaseGameActivity;
import com.fenririo.knightattacksilver.classes.Tools;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivity extends BaseGameActivity {

	/**
	 * Assigned only in onResume, so it is null until the first resume.
	 */
	public SharedPreferences prefs;

	private Button easyButton, normalButton, hardButton, survivorButton,
			creditButton;

	/** GOOGLE ANALYTICS **/
	protected Tracker mGaTracker;

	/**
	 * Delay in milliseconds between torch frames; it is static and not final, so a change affects
	 * every later repost.
	 */
	public static int REFRESH_GRAPHISME_MILLI = 100;
	ImageView torch, torch2;
	/**
	 * Animation frame index, kept within 0..2 by the runnable.
	 */
	int torchState = 0;
	final Handler graphismeHandler = new Handler();

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The fullscreen flag is added before super.onCreate and setContentView.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		torch = (ImageView) findViewById(R.id.home_torch1);
		torch2 = (ImageView) findViewById(R.id.home_torch2);

		/** ANALYTICS **/
		if (Tools.isProd(this))
			mGaTracker = GoogleAnalytics.getInstance(this).getTracker(
					getString(R.string.ga_trackingId));

		/** PLAY SERVICES **/
		findViewById(R.id.sign_in_button).setOnClickListener(
				new View.OnClickListener() {

					// Branches on the clicked view's id, so the same body works on either button;
					// sign-out also switches the buttons back itself.
					public void onClick(View view) {
						if (view.getId() == R.id.sign_in_button) {
							beginUserInitiatedSignIn();
						} else if (view.getId() == R.id.sign_out_button) {
							signOut();
							findViewById(R.id.sign_in_button).setVisibility(
									View.VISIBLE);
							findViewById(R.id.sign_out_button).setVisibility(
									View.GONE);
						}

					}
				});
		findViewById(R.id.sign_out_button).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View view) {
						if (view.getId() == R.id.sign_in_button) {
							beginUserInitiatedSignIn();
						} else if (view.getId() == R.id.sign_out_button) {
							signOut();
							findViewById(R.id.sign_in_button).setVisibility(
									View.VISIBLE);
							findViewById(R.id.sign_out_button).setVisibility(
									View.GONE);
						}

					}
				});

		adView = (AdView) findViewById(R.id.adView);
		// Requests from the emulator and from the listed device are marked as test requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("030786fd941595e1") // YOUR_DEVICE_HASH
				.build();
		adView.loadAd(adRequest);

		// All five buttons share one typeface loaded from assets.
		Typeface font1 = Typeface.createFromAsset(this.getAssets(),
				"fonts/9SYSTEMA.TTF");

		easyButton = (Button) findViewById(R.id.home_start_easy_button);
		easyButton.setTypeface(font1);
		easyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gIntent = new Intent(HomeActivity.this, GameActivity.class);
				// Easy passes 0, and normal, hard and survivor pass 1, 2 and 3, the same numbering
				// used by the record_N keys read in onResume.
				gIntent.putExtra("DIFFICULTY", 0);
				startActivity(gIntent);
			}
		});

		normalButton = (Button) findViewById(R.id.home_start_normal_button);
		normalButton.setTypeface(font1);
		normalButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gIntent = new Intent(HomeActivity.this, GameActivity.class);
				gIntent.putExtra("DIFFICULTY", 1);
				startActivity(gIntent);
			}
		});

		hardButton = (Button) findViewById(R.id.home_start_hard_button);
		hardButton.setTypeface(font1);
		hardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gIntent = new Intent(HomeActivity.this, GameActivity.class);
				gIntent.putExtra("DIFFICULTY", 2);
				startActivity(gIntent);
			}
		});

		survivorButton = (Button) findViewById(R.id.home_start_survivor_button);
		survivorButton.setTypeface(font1);
		survivorButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gIntent = new Intent(HomeActivity.this, GameActivity.class);
				gIntent.putExtra("DIFFICULTY", 3);
				startActivity(gIntent);
			}
		});

		creditButton = (Button) findViewById(R.id.home_credit_button);
		creditButton.setTypeface(font1);
		creditButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(HomeActivity.this, R.string.credits_text,
						Toast.LENGTH_LONG).show();
			}
		});

		final Runnable updateGraphisme = new Runnable() {

			public void run() {

				// torches
				torchState++;
				// The increment runs before the switch, so the first frame shown is case 1, and
				// frames then cycle 1, 2, 0, 1. In every frame the second torch shows the image
				// one step ahead of the first.
				if (torchState > 2)
					torchState = 0;
				switch (torchState) {
				case 0:
					torch.setImageResource(R.drawable.torch1);
					torch2.setImageResource(R.drawable.torch2);
					break;
				case 1:
					torch.setImageResource(R.drawable.torch2);
					torch2.setImageResource(R.drawable.torch3);
					break;
				case 2:
					torch.setImageResource(R.drawable.torch3);
					torch2.setImageResource(R.drawable.torch1);
					break;

				default:
					break;
				}

				// Removing this runnable before reposting it keeps at most one copy pending, so
				// the animation cannot run faster than one frame per delay.
				graphismeHandler.removeCallbacks(this);
				graphismeHandler.postDelayed(this,
						HomeActivity.REFRESH_GRAPHISME_MILLI);

			}

		};
		// A zero delay runs the first frame as soon as the main looper reaches it, and the loop
		// keeps going until onDestroy clears the handler.
		graphismeHandler.postDelayed(updateGraphisme, 0);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read again on every resume, so progress saved during a game shows as soon as the player
		// comes back here.
		prefs = getSharedPreferences("com.fenririo.knightattacksilver",
				Context.MODE_PRIVATE);

		// status des modes de jeu
		switch (prefs.getInt("have_finished_mode", 0)) {
		// A value of 0 leaves only easy playable, and each higher value unlocks one more mode,
		// with 3 showing survivor. Any other value falls to default and leaves the buttons as the
		// layout or the last resume set them.
		case 0:
			normalButton.setEnabled(false);
			hardButton.setEnabled(false);
			survivorButton.setVisibility(View.GONE);
			break;
		case 1:
			normalButton.setEnabled(true);
			hardButton.setEnabled(false);
			survivorButton.setVisibility(View.GONE);
			break;
		case 2:
			normalButton.setEnabled(true);
			hardButton.setEnabled(true);
			survivorButton.setVisibility(View.GONE);
			break;
		case 3:
			normalButton.setEnabled(true);
			hardButton.setEnabled(true);
			survivorButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		// temps de jeu

		if (prefs.getLong("record_0", 0L) > 0) {
			// Best times are nested: a mode's time is shown only when every easier mode has a
			// positive record. For example, record_0 = 0 hides all times even when record_1 is
			// set. The stored long is cast to int before it is formatted.
			easyButton.setText(getString(R.string.Easy)
					+ "\n"
					+ Tools.secondsToMinutes((int) prefs
							.getLong("record_0", 0L)));

			if (prefs.getLong("record_1", 0L) > 0) {
				normalButton.setText(getString(R.string.Normal)
						+ "\n"
						+ Tools.secondsToMinutes((int) prefs.getLong(
								"record_1", 0L)));

				if (prefs.getLong("record_2", 0L) > 0) {
					hardButton.setText(getString(R.string.Hard)
							+ "\n"
							+ Tools.secondsToMinutes((int) prefs.getLong(
									"record_2", 0L)));

					if (prefs.getLong("record_3", 0L) > 0) {
						survivorButton.setText(getString(R.string.Survivor)
								+ "\n"
								+ Tools.secondsToMinutes((int) prefs.getLong(
										"record_3", 0L)));
					}
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		// The null token removes every pending post, including the torch runnable, so nothing
		// keeps updating the views after the activity is destroyed.
		graphismeHandler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onSignInFailed() {
		// On failure the sign-in button is restored so the player can try again.
		findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
		findViewById(R.id.sign_out_button).setVisibility(View.GONE);

	}

	@Override
	public void onSignInSucceeded() {

		findViewById(R.id.sign_in_button).setVisibility(View.GONE);
		findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// The tracker exists only when Tools.isProd returned true in onCreate, so screen views are
		// sent only in that case.
		if (mGaTracker != null) {
			// Set screen name.
			mGaTracker.set(Fields.SCREEN_NAME, "home");

			// Send a screen view.
			mGaTracker.send(MapBuilder.createAppView().build());

		}
	}
}
