/*
 * Drives the game screen under Robolectric: each test starts GameActivity with a difficulty extra,
 * taps the attack button or clicks shop rows, then checks the texts, the activity's fields, the
 * vibrator shadow, the saved preferences and the log lines. Main-thread work moves on a fake clock
 * through idle and idleFor, but the once-a-second soldier ticks come from a real Timer thread and
 * need awaitTick's real waiting.
 */
package com.fenririo.knightattacksilver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * setup() runs the lifecycle through resume, so views, adapters and the chronometer exist when
	 * the activity is returned.
	 */
	static ActivityController<GameActivity> start(int difficulty) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("DIFFICULTY", difficulty);
		return Robolectric.buildActivity(GameActivity.class, intent).setup();
	}

	static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static void tap(GameActivity game, int times) {
		for (int i = 0; i < times; i++) {
			game.findViewById(R.id.game_attack_button).performClick();
		}
	}

	/**
	 * The clicked row view is built fresh from the adapter, and 0 is passed as the row id.
	 */
	static void buy(GameActivity game, int listId, int position) {
		ListView list = game.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	/** Earns 10 coins with 20 taps and buys a duck (strength 1) with them. */
	static void buyDuck(GameActivity game) {
		tap(game, 20);
		buy(game, R.id.game_listview, 0);
	}

	/** Lets the once-a-second Timer thread post its ticks for up to the given real time. */
	static void awaitTick(GameActivity game, int id, String expected, long millis) throws Exception {
		// Stops on the expected text or on timeout without failing, so the caller's own assertions
		// decide the outcome.
		for (long waited = 0; waited < millis && !expected.equals(text(game, id)); waited += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static Vibrator vibrator(GameActivity game) {
		return (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * The file the app keeps its unlocked level and records in; HomeActivityTest writes to it too.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("com.fenririo.knightattacksilver", Context.MODE_PRIVATE);
	}

	/** Wins the game after the given seconds on the chronometer, with one last tap. */
	static GameActivity win(int difficulty, int seconds) {
		GameActivity game = start(difficulty).get();
		// The fake clock moves the chronometer, which gives the recorded time; with life set to 1
		// the single tap is the winning hit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		game.castle.setCurrentLife(1);
		tap(game, 1);
		return game;
	}

	@Test
	public void attackTakesOneLifeAndEarnsHalfACoin() {
		GameActivity game = start(0).get();
		assertEquals("9999", text(game, R.id.game_life_textview));
		tap(game, 3);
		// One life point per tap; three taps also earn 1.5 coins, shown truncated as "1".
		assertEquals("9996", text(game, R.id.game_life_textview));
		assertEquals("1", text(game, R.id.game_money_textview));
		assertEquals(GameActivity.VIBRATE_HIT, shadowOf(vibrator(game)).getMilliseconds());
	}

	@Test
	public void buyingASoldierPaysAndRaisesItsPrice() {
		GameActivity game = start(0).get();
		assertEquals(12, game.karacterListView.getAdapter().getCount());
		assertEquals(6, game.kitemListView.getAdapter().getCount());
		buyDuck(game);
		// 20 taps give exactly the duck's 10 coins, so nothing is left; its price then rises by a
		// fifth, 10 to 12, and the row shows it in red since 0 coins can't pay it.
		assertEquals("0", text(game, R.id.game_money_textview));
		assertEquals(1, game.availableKaracters.get(0).getCount());
		assertEquals(12, game.availableKaracters.get(0).getPrice().intValue());
		assertEquals(GameActivity.VIBRATE_BUY, shadowOf(vibrator(game)).getMilliseconds());
		TextView price = game.karacterAdapter.getView(0, null, game.karacterListView).findViewById(R.id.item_kitem_price);
		assertEquals("12", price.getText().toString());
		assertEquals(Color.RED, price.getCurrentTextColor());
	}

	@Test
	public void soldiersDealTheirStrengthTimesTheMultiplierEachSecond() throws Exception {
		GameActivity game = start(0).get();
		buyDuck(game);
		game.money = 1000000;
		buy(game, R.id.game_listview_item, 4);
		shadowOf(Looper.getMainLooper()).idle();
		// Read after the purchases settle so only tick damage is measured.
		long life = game.castle.getCurrentLife();
		awaitTick(game, R.id.game_total_strength, "1", 3000);
		assertEquals("1", text(game, R.id.game_total_strength));
		assertEquals("X2", text(game, R.id.game_multiplicator));
		// One tick: the duck's strength 1 times the multiplier 2.
		assertEquals(life - 2, game.castle.getCurrentLife());
	}

	@Test
	public void itemsHitAtOnceAndMultipliersMultiply() {
		GameActivity game = start(0).get();
		tap(game, 4);
		buy(game, R.id.game_listview_item, 0);
		// Four taps leave 9995 life; the tomato hits at once for its strength 10, giving 9985, and
		// the buy raises that strength by a fifth to 12.
		assertEquals("9985", text(game, R.id.game_life_textview));
		assertEquals("5", text(game, R.id.game_money_textview));
		assertEquals(12, game.availableItems.get(0).getStrength());
		// The half coin left after paying the x4 multiplier shows as "0".
		game.money = 1800000.5;
		buy(game, R.id.game_listview_item, 5);
		assertEquals(4, game.multiplicator);
		assertEquals("0", text(game, R.id.game_money_textview));
	}

	@Test
	public void castlePictureFollowsDamage() {
		ActivityController<GameActivity> controller = start(1);
		GameActivity game = controller.get();
		ImageView castle = game.findViewById(R.id.game_castle_image);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.stone_castel_2, HomeActivityTest.shown(castle));
		game.castle.setCurrentLife(500000);
		// 500000 life lies in the normal castle's damaged band; half a second of frames is enough
		// for the picture to switch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(R.drawable.stone_castel_3, HomeActivityTest.shown(castle));
		controller.destroy();
		// Once destroyed the animation no longer runs, so further fake time keeps the last
		// picture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(R.drawable.stone_castel_3, HomeActivityTest.shown(castle));
	}

	@Test
	public void pauseContinueLeavesOutThePausedTime() {
		GameActivity game = start(0).get();
		Chronometer chronometer = game.findViewById(R.id.game_chronometer);
		long base = chronometer.getBase();
		long pausedAt = SystemClock.elapsedRealtime();
		game.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.Pause), shadowOf(dialog).getTitle().toString());
		// Ten paused seconds should move the base 10000 ms later, so the shown time skips the
		// pause.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		long resumedAt = SystemClock.elapsedRealtime();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.pause);
		assertEquals(base + resumedAt - pausedAt, chronometer.getBase());
	}

	@Test
	public void pausedTicksDealNothingAndCancelResumes() throws Exception {
		GameActivity game = start(0).get();
		buyDuck(game);
		game.onBackPressed();
		long life = game.castle.getCurrentLife();
		awaitTick(game, R.id.game_total_strength, "1", 1500);
		// The tick during the wait must deal nothing while paused.
		assertEquals(life, game.castle.getCurrentLife());
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.pause);
	}

	@Test
	public void quitLeavesTheGameAndDestroysTheBanner() {
		ActivityController<GameActivity> controller = start(0);
		GameActivity game = controller.get();
		game.onBackPressed();
		// The negative button quits: the activity finishes and the process is killed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		controller.destroy();
		// Entry 0 is the banner's loadAd from creation, entry 1 the destroy call.
		assertEquals("destroy", ShadowLog.getLogsForTag("AdView").get(1).msg);
	}

	@Test
	public void winUnlocksStoresAndOpensTheEndScreenOnce() {
		GameActivity game = win(0, 65);
		Intent end = shadowOf(game).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), end.getComponent().getClassName());
		assertEquals(0, end.getIntExtra("DIFFICULTY", -1));
		// 9999 points in 65 seconds average 153 per second, the fraction dropped.
		assertEquals("Score : 9999 en 65 sec ?? une moyenne de 153 pts/sec.", end.getStringExtra("text"));
		// Winning difficulty 0 unlocks level 1 and stores 65 seconds as its record.
		assertEquals(1, prefs().getInt("have_finished_mode", 0));
		assertEquals(65, prefs().getLong("record_0", 0));
		// Achievement first, then the score, which is the time in seconds.
		assertEquals("unlockAchievement achievement-easy-win", ShadowLog.getLogsForTag("GamesClient").get(0).msg);
		assertEquals("submitScore leaderboard-easy 65", ShadowLog.getLogsForTag("GamesClient").get(1).msg);
		assertArrayEquals(new long[] { 0, 50, 100, 50, 100, 50, 100, 400, 100, 300, 100, 350, 50, 200,
				100, 100, 50, 600 }, shadowOf(vibrator(game)).getPattern());
		// Repeat -1 plays the pattern once.
		assertEquals(-1, shadowOf(vibrator(game)).getRepeat());
		assertTrue(game.isFinishing());
		// A tap after the win opens no second end screen.
		tap(game, 1);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void winKeepsTheHighestUnlockAndTheBestTime() {
		// A higher unlock and a better time saved earlier must survive a slower win, while the
		// later 20 second win replaces the 30.
		prefs().edit().putInt("have_finished_mode", 3).putLong("record_0", 30).commit();
		win(0, 65);
		assertEquals(3, prefs().getInt("have_finished_mode", 0));
		assertEquals(30, prefs().getLong("record_0", 0));
		win(0, 20);
		assertEquals(20, prefs().getLong("record_0", 0));
	}

	@Test
	public void purchasesWithoutEnoughMoneyChangeNothing() {
		GameActivity game = start(0).get();
		// Two taps give 1 coin, enough for neither the duck at 10 nor the item at position 1.
		tap(game, 2);
		buy(game, R.id.game_listview, 0);
		buy(game, R.id.game_listview_item, 1);
		assertEquals("1", text(game, R.id.game_money_textview));
		assertEquals(0, game.availableKaracters.get(0).getCount());
		assertEquals(10, game.availableKaracters.get(0).getPrice().intValue());
		assertEquals(0, game.availableItems.get(1).getCount());
		assertEquals("9997", text(game, R.id.game_life_textview));
		assertEquals(GameActivity.VIBRATE_HIT, shadowOf(vibrator(game)).getMilliseconds());
	}
}
