/*
 * Checks the end screen given a score text and difficulty: it shows the text, animates a torch,
 * shares the text through the system chooser and finishes on back.
 */
package com.fenririo.knightattacksilver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	@Test
	public void endScreenShowsSharesAndGoesBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("text", "Score : 9999").putExtra("DIFFICULTY", 2);
		ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
		ShareActivity end = controller.get();
		assertEquals("Score : 9999",
				((TextView) end.findViewById(R.id.end_score_textview)).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.torch2, HomeActivityTest.shown((ImageView) end.findViewById(R.id.home_torch1)));

		end.findViewById(R.id.end_share_button).performClick();
		Intent chooser = shadowOf(end).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(end.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Score : 9999", send.getStringExtra(Intent.EXTRA_TEXT));

		// Back finishes the screen; after destroy the torch stops, so 100 ms later it still shows
		// torch2.
		end.findViewById(R.id.end_back_button).performClick();
		assertTrue(end.isFinishing());
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(R.drawable.torch2, HomeActivityTest.shown((ImageView) end.findViewById(R.id.home_torch1)));
	}
}
