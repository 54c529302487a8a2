/*
 * Checks the home screen: the launcher activity the manifest names, difficulty buttons unlocked by
 * saved progress, best times on the buttons, the torch animation, banner and analytics log lines,
 * credits and the sign-in buttons. Progress and records are written to the preferences before the
 * activity is built, so they are in place when it is created.
 */
package com.fenririo.knightattacksilver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Starts the app as Android does: the launcher intent that the manifest declares. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/**
	 * Each call builds a new activity, so every level in modesUnlockByProgress starts fresh.
	 */
	static HomeActivity home(int finishedMode) {
		GameActivityTest.prefs().edit().putInt("have_finished_mode", finishedMode).commit();
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/**
	 * The drawable resource the image was loaded from, read through Robolectric's drawable shadow.
	 */
	static int shown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String text(Activity activity, int id) {
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherOpensHomeWithModesTorchesAndBanner() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		Activity home = controller.get();
		assertTrue(home instanceof HomeActivity);
		assertEquals("Easy", text(home, R.id.home_start_easy_button));
		assertEquals("Normal", text(home, R.id.home_start_normal_button));
		assertEquals("Hard", text(home, R.id.home_start_hard_button));

		ImageView torch = home.findViewById(R.id.home_torch1);
		ImageView torch2 = home.findViewById(R.id.home_torch2);
		shadowOf(Looper.getMainLooper()).idle();
		// The torches start on different frames and each moves one frame per 100 ms, torch1 2 to 3
		// and torch2 3 to 1, wrapping round.
		assertEquals(R.drawable.torch2, shown(torch));
		assertEquals(R.drawable.torch3, shown(torch2));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(R.drawable.torch3, shown(torch));
		assertEquals(R.drawable.torch1, shown(torch2));

		// The banner loads an ad at creation, and the screen is logged as an appview hit named
		// home.
		assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.startsWith("loadAd"));
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.endsWith("appview home"));

		controller.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// After destroy the torches stop: 100 more ms leave torch1 on frame 3.
		assertEquals(R.drawable.torch3, shown(torch));
	}

	@Test
	public void modesUnlockByProgress() {
		for (int level = 0; level <= 3; level++) {
			HomeActivity home = home(level);
			assertTrue(home.findViewById(R.id.home_start_easy_button).isEnabled());
			// Level 1 unlocks Normal, 2 unlocks Hard, and only 3 shows the survivor button, which
			// is otherwise GONE rather than disabled.
			assertEquals(level >= 1, home.findViewById(R.id.home_start_normal_button).isEnabled());
			assertEquals(level >= 2, home.findViewById(R.id.home_start_hard_button).isEnabled());
			assertEquals(level == 3 ? View.VISIBLE : View.GONE,
					home.findViewById(R.id.home_start_survivor_button).getVisibility());
		}
	}

	@Test
	public void modeButtonsStartTheGameWithTheirDifficulty() {
		HomeActivity home = home(3);
		int[] buttons = { R.id.home_start_easy_button, R.id.home_start_normal_button,
				R.id.home_start_hard_button, R.id.home_start_survivor_button };
		// The button's index is the difficulty it sends; getNextStartedActivity also clears the
		// intent, so each pass sees its own.
		for (int difficulty = 0; difficulty < buttons.length; difficulty++) {
			home.findViewById(buttons[difficulty]).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(difficulty, started.getIntExtra("DIFFICULTY", -1));
		}
	}

	@Test
	public void bestTimesShowOnlyUnderEveryEasierRecord() {
		// Easy's 125 seconds show as 2:05 on a second line; Hard's 30 show nothing because Normal
		// has no record.
		GameActivityTest.prefs().edit().putLong("record_0", 125).putLong("record_2", 30).commit();
		HomeActivity home = home(3);
		assertEquals("Easy\n2:05", text(home, R.id.home_start_easy_button));
		assertEquals("Normal", text(home, R.id.home_start_normal_button));
		assertEquals("Hard", text(home, R.id.home_start_hard_button));
	}

	@Test
	public void creditsShowInAToast() {
		HomeActivity home = home(0);
		home.findViewById(R.id.home_credit_button).performClick();
		assertEquals(home.getString(R.string.credits_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInAndOutSwapTheButtons() {
		HomeActivity home = home(0);
		View signIn = home.findViewById(R.id.sign_in_button);
		View signOut = home.findViewById(R.id.sign_out_button);
		assertEquals(View.GONE, signOut.getVisibility());
		// GamesClient.connect reports success at once, so the buttons swap without idling the
		// looper.
		signIn.performClick();
		assertEquals(View.GONE, signIn.getVisibility());
		assertEquals(View.VISIBLE, signOut.getVisibility());
		signOut.performClick();
		assertEquals(View.VISIBLE, signIn.getVisibility());
		assertEquals(View.GONE, signOut.getVisibility());
	}
}
