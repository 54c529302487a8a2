package com.fenririo.knightattacksilver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Starts the app as Android does: the launcher intent that the manifest declares. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void launcherOpensHomeWithModesAndTorches() throws Exception {
		Activity home = launch();
		assertTrue(home instanceof HomeActivity);
		assertEquals("Easy", ((Button) home.findViewById(R.id.home_start_easy_button)).getText().toString());
		assertEquals("Normal", ((Button) home.findViewById(R.id.home_start_normal_button)).getText().toString());
		assertEquals("Hard", ((Button) home.findViewById(R.id.home_start_hard_button)).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		ImageView torch = home.findViewById(R.id.home_torch1);
		assertEquals(R.drawable.torch2, shadowOf(torch.getDrawable()).getCreatedFromResId());
	}
}
