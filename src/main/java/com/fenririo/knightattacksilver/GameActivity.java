/*
 * Runs one game round: the player damages a castle by tapping, and buys units that hit it once a
 * second or items that hit it at once or raise a damage multiplier. Each point of damage also
 * earns half a point of money, which pays for purchases. A timer tick and the tap and buy
 * listeners all go through updateScore, which moves money and castle life together and calls
 * checkEnd. checkEnd runs the end sequence once: it saves progress and the best time, reports to
 * the games service if connected, and opens the share screen. A pause flag set by the back button
 * stops the ticks from dealing damage, and the chronometer is shifted so paused time is not
 * counted.
 */
package com.fenririo.knightattacksilver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenririo.knightattacksilver.classes.BaseGameActivity;
import com.fenririo.knightattacksilver.classes.KaracterAdapter;
import com.fenririo.knightattacksilver.classes.KitemAdapter;
import com.fenririo.knightattacksilver.classes.Tools;
import com.fenririo.knightattacksilver.classes.castles.Castle;
import com.fenririo.knightattacksilver.classes.castles.EasyCastle;
import com.fenririo.knightattacksilver.classes.castles.HardCastle;
import com.fenririo.knightattacksilver.classes.castles.NormalCastle;
import com.fenririo.knightattacksilver.classes.castles.SurvivorCastle;
import com.fenririo.knightattacksilver.classes.karacters.BronzeKnight;
import com.fenririo.knightattacksilver.classes.karacters.Clone;
import com.fenririo.knightattacksilver.classes.karacters.DarkKnight;
import com.fenririo.knightattacksilver.classes.karacters.Duck;
import com.fenririo.knightattacksilver.classes.karacters.DumbKnight;
import com.fenririo.knightattacksilver.classes.karacters.GhostKnight;
import com.fenririo.knightattacksilver.classes.karacters.GoldKnight;
import com.fenririo.knightattacksilver.classes.karacters.Jedi;
import com.fenririo.knightattacksilver.classes.karacters.Karacter;
import com.fenririo.knightattacksilver.classes.karacters.LightKnight;
import com.fenririo.knightattacksilver.classes.karacters.NakedKnight;
import com.fenririo.knightattacksilver.classes.karacters.RedForce;
import com.fenririo.knightattacksilver.classes.karacters.SilverKnight;
import com.fenririo.knightattacksilver.classes.kitems.Bomb;
import com.fenririo.knightattacksilver.classes.kitems.GoldenBomb;
import com.fenririo.knightattacksilver.classes.kitems.Kitem;
import com.fenririo.knightattacksilver.classes.kitems.Multiplicator2;
import com.fenririo.knightattacksilver.classes.kitems.Multiplicator4;
import com.fenririo.knightattacksilver.classes.kitems.SaintBomb;
import com.fenririo.knightattacksilver.classes.kitems.Tomato;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends BaseGameActivity implements
        GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener {

    /**
     * Holds the once-a-second damage task. A cancelled Timer cannot be scheduled again, so after
     * checkEnd or onDestroy cancels it no more ticks run in this activity.
     */
    final Timer timer = new Timer();

    /**
     * Delay in milliseconds between redraws of the castle image.
     */
    static public int REFRESH_GRAPHISME_MILLI = 500;

    TextView moneyView, lifeView, totalStrengthView, multiplicatorView;
    Typeface font1;
    ListView karacterListView, kitemListView;
    KaracterAdapter karacterAdapter = null;
    KitemAdapter kitemAdapter = null;
    ArrayList<Karacter> availableKaracters;
    ArrayList<Kitem> availableItems;
    /**
     * Kept as a double because each point of damage adds half a point, so odd amounts leave a half
     * that a later hit completes.
     */
    double money = 0;
    Boolean pause = false;
    int multiplicator = 1;
    Castle castle;
    ImageView castleView;
    private AdView adView;
    Chronometer chronometer;
    long timeWhenStopped;
    GamesClient mGamesClient;
    protected Tracker mGaTracker;
    Vibrator vibrator;
    /**
     * Vibration length in milliseconds for a purchase; VIBRATE_HIT is the length for a tap on the
     * attack button.
     */
    static public long VIBRATE_BUY = 30;
    static public long VIBRATE_HIT = 10;

    @Override
    protected void onStart() {
        super.onStart();
        // The client is built in onCreate, so it exists here; onDestroy disconnects it.
        mGamesClient.connect();
        // The tracker is only set in production builds, so analytics is skipped elsewhere. The
        // screen name takes the difficulty number, for example "game/2" for Hard.
        if (mGaTracker != null) {
            // Set the screen name on the tracker so that it will be associated
            // with any hits
            // sent along with it.
            mGaTracker.set(Fields.SCREEN_NAME, "game/"
                    + getIntent().getExtras().getInt("DIFFICULTY", 0));

            // Send a screenview.
            mGaTracker.send(MapBuilder.createAppView().build());
        }

    }

    /**
     * Both handlers are created with the activity on the main thread, so work posted to them runs
     * on the UI thread where views may be changed.
     */
    final Handler handler = new Handler();
    final Handler graphismeHandler = new Handler();
    /**
     * Guards checkEnd so the end sequence runs only once, even if damage keeps arriving before the
     * activity is gone.
     */
    Boolean isEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are added before the content view is set, keeping the screen on and hiding
        // the status bar during play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        castleView = (ImageView) findViewById(R.id.game_castle_image);
        multiplicatorView = (TextView) findViewById(R.id.game_multiplicator);

        if(Tools.isProd(this)){
            mGaTracker = GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId));
        }
        mGamesClient = new GamesClient.Builder(getApplicationContext(), this, this).create();

        // The DIFFICULTY extra picks the castle; when the extra is absent the default 0 gives the
        // Easy castle.
        switch (getIntent().getExtras().getInt("DIFFICULTY", 0)) {
            case 0:
                castle = new EasyCastle();
                break;
            case 1:
                castle = new NormalCastle();
                break;
            case 2:
                castle = new HardCastle();
                break;
            case 3:
                castle = new SurvivorCastle();
                break;
        }

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("030786fd941595e1").build();
        adView.loadAd(adRequest);

        // Builds both shop lists and their adapters; this must happen before any call to
        // updateScore, which writes to both adapters.
        prepareGame();

        moneyView = (TextView) findViewById(R.id.game_money_textview);
        lifeView = (TextView) findViewById(R.id.game_life_textview);
        lifeView.setText(String.valueOf(castle.getCurrentLife()));

        totalStrengthView = (TextView) findViewById(R.id.game_total_strength);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        
        Button attackButton = (Button) findViewById(R.id.game_attack_button);

        attackButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrator.vibrate(VIBRATE_HIT);
                // One tap deals one point of damage and so earns half a coin.
                updateScore(1);

            }
        });

        font1 = Typeface.createFromAsset(getAssets(), "fonts/9SYSTEMA.TTF");
        attackButton.setTypeface(font1);
        lifeView.setTypeface(font1);
        moneyView.setTypeface(font1);
        totalStrengthView.setTypeface(font1);
        multiplicatorView.setTypeface(font1);

        TextView soldiersTV = (TextView) findViewById(R.id.soldiersTV);
        soldiersTV.setTypeface(font1);

        TextView artilleryTV = (TextView) findViewById(R.id.artilleryTV);
        artilleryTV.setTypeface(font1);

        ProgressBar pb = ((ProgressBar) findViewById(R.id.game_progressBar));
        LinearLayout gameLayout = (LinearLayout) findViewById(R.id.game_layout);

        pb.setVisibility(View.INVISIBLE);
        gameLayout.setVisibility(View.VISIBLE);

        chronometer = (Chronometer) findViewById(R.id.game_chronometer);
        chronometer.start();
        // Started last, because the first tick runs at once and touches the text views set up
        // above.
        callAsynchronousTask();
    }

    /**
     * Fills the two shop lists and wires their click listeners. The list order here is the order
     * shown on screen, since a click's position indexes straight into the list.
     */
    public void prepareGame() {
        /**
         * Preparing karacters
         */
        availableKaracters = new ArrayList<Karacter>();
        availableKaracters.add(new Duck());
        availableKaracters.add(new NakedKnight());
        availableKaracters.add(new GhostKnight());
        availableKaracters.add(new DumbKnight());
        availableKaracters.add(new BronzeKnight());
        availableKaracters.add(new DarkKnight());
        availableKaracters.add(new SilverKnight());
        availableKaracters.add(new LightKnight());
        availableKaracters.add(new Clone());
        availableKaracters.add(new GoldKnight());
        availableKaracters.add(new RedForce());
        availableKaracters.add(new Jedi());

        karacterAdapter = new KaracterAdapter(this, availableKaracters);
        karacterListView = (ListView) findViewById(R.id.game_listview);
        karacterListView.setAdapter(karacterAdapter);
        karacterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Karacter item = availableKaracters.get(position);
                // A unit is bought only when the money covers its price; otherwise nothing is
                // deducted and only the adapter refresh below runs.
                if (money >= item.getPrice().doubleValue()) {
                    money -= item.getPrice().doubleValue();
                    // buyOne raises the unit's count, which the next timer tick multiplies by its
                    // strength to get damage.
                    item.buyOne();
                    vibrator.vibrate(VIBRATE_BUY);
                    moneyView.setText(String.valueOf((int) money));
                }
                // The adapter always gets the current whole-coin amount so the list redraws
                // against the money left after a purchase.
                karacterAdapter.money = (int) money;
                karacterAdapter.notifyDataSetChanged();

            }
        });
		/*
		 * Preparing items
		 */
        availableItems = new ArrayList<Kitem>();
        availableItems.add(new Tomato());
        availableItems.add(new Bomb());
        availableItems.add(new SaintBomb());
        availableItems.add(new GoldenBomb());
        availableItems.add(new Multiplicator2());
        availableItems.add(new Multiplicator4());

        kitemAdapter = new KitemAdapter(this, availableItems);
        kitemListView = (ListView) findViewById(R.id.game_listview_item);
        kitemListView.setAdapter(kitemAdapter);
        kitemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Kitem item = availableItems.get(position);
                if (money >= item.getPrice().doubleValue()) {
                    money -= item.getPrice().doubleValue();
                    // Multipliers stack by product: buying a x2 and then a x4 gives x8 for all
                    // later ticks. Other items deal their strength as damage at once and so also
                    // earn half that in money.
                    if (item instanceof Multiplicator2) {
                        multiplicator *= 2;
                    } else if (item instanceof Multiplicator4) {
                        multiplicator *= 4;
                    } else {
                        // This can end the game through checkEnd before the purchase below is
                        // counted.
                        updateScore((int) item.getStrength());
                    }
                    item.buyOne();
                    vibrator.vibrate(VIBRATE_BUY);
                    moneyView.setText(String.valueOf((int) money));
                }
                kitemAdapter.money = (int) money;
                kitemAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Applies damage and pays for it: money rises by half the damage, both adapters get the
     * truncated total, and the castle loses the full amount. For example 7 damage with 10 coins
     * gives 13.5 money, shown as 13.
     */
    public void updateScore(int destroy) {

        money += destroy / 2f;
        int moneyInt = (int)money;
        karacterAdapter.money = moneyInt;
        karacterAdapter.notifyDataSetChanged();
        kitemAdapter.money = moneyInt;
        kitemAdapter.notifyDataSetChanged();
        // Life is not clamped, so it can go below zero; checkEnd treats anything under 1 as
        // destroyed.
        castle.setCurrentLife(castle.getCurrentLife() - destroy);
        checkEnd();
        lifeView.setText(String.valueOf(castle.getCurrentLife()));
        moneyView.setText(String.valueOf(moneyInt));
    }

    /**
     * Starts the two repeating jobs: the damage tick on the Timer thread and the castle redraw on
     * graphismeHandler.
     */
    public void callAsynchronousTask() {

        TimerTask doAsynchronousTask = new TimerTask() {

            public void run() {

                // The Timer runs on its own thread, so the work is posted to the main-thread
                // handler before it touches views or game state.
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            if (!pause) {
                                int strength = 0;
                                // Adds count times strength over all units. For example three
                                // units of strength 2 and one of strength 5 give 11, shown as the
                                // total strength before the multiplier.
                                for (Karacter item : availableKaracters) {
                                    strength += item.getCount()
                                            * item.getStrength();
                                }
                                totalStrengthView.setText(String
                                        .valueOf(strength));
                                // With a multiplier of 4 the 11 above becomes 44 damage, earning
                                // 22 money.
                                strength *= multiplicator;
                                updateScore(strength);
                                multiplicatorView.setText("X" + multiplicator);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

            }
        };
        // Play this each second
        timer.schedule(doAsynchronousTask, 0, 1000);

        // Redraws the castle from getPicture every REFRESH_GRAPHISME_MILLI and reschedules itself;
        // it keeps running until onDestroy clears the handler.
        Runnable updateGraphisme = new Runnable() {
            @Override
            public void run() {
                castleView.setImageResource(castle.getPicture());
                // Removing any pending copy before posting again keeps only one redraw queued at a
                // time.
                graphismeHandler.removeCallbacks(this);
                graphismeHandler.postDelayed(this, REFRESH_GRAPHISME_MILLI);
            }
        };
        graphismeHandler.postDelayed(updateGraphisme, 0);
    }

    // Check if the chateau has been destoyed
    public Boolean checkEnd() {
        // Returns true only on the call that ends the game; later calls find isEnd set and return
        // false.
        if (castle.getCurrentLife() < 1 && !isEnd) {
            isEnd = true;
            // Stops further ticks and freezes the clock before the elapsed time is read below.
            timer.cancel();
            chronometer.stop();
            lifeView.setText("0");
            long[] pattern = {0, 50, 100, 50, 100, 50, 100, 400, 100, 300,
                    100, 350, 50, 200, 100, 100, 50, 600};
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(pattern, -1);
            Intent endIntent = new Intent(this, ShareActivity.class);

            // Because resumeGame shifts the base forward by the paused time, this counts only time
            // in play; for example 125400 ms gives 125 seconds after truncation.
            long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
            long elapsedSeconds = (elapsedMillis / 1000L);
            SharedPreferences haveFinishedPref = getSharedPreferences("com.fenririo.knightattacksilver", MODE_PRIVATE);
            // Stores the difficulty plus one, so winning Hard (2) stores 3, unless a higher level
            // is already unlocked.
            haveFinishedPref.edit().putInt("have_finished_mode", Math.max(castle.getDifficulty() + 1,
                    haveFinishedPref.getInt("have_finished_mode", 0))).commit();
            // The record for this difficulty keeps the best time; the first win stores its time.
            if (elapsedSeconds < haveFinishedPref.getLong("record_" + castle.getDifficulty(), Long.MAX_VALUE)) {
                haveFinishedPref.edit().putLong("record_" + castle.getDifficulty(), elapsedSeconds).commit();
            }
            // Achievements and leaderboard scores are sent only when the games client is connected
            // at this moment; otherwise this round's results go only to local storage.
            if(mGamesClient.isConnected()){
                switch (castle.getDifficulty()) {
                    case 0:
                        mGamesClient.unlockAchievement(getString(R.string.achievement_easy_win));
                        mGamesClient.submitScore(getString(R.string.leaderboard_easy), elapsedSeconds);
                        break;
                    case 1:
                        mGamesClient.unlockAchievement(getString(R.string.achievement_normal_win));
                        mGamesClient.submitScore(getString(R.string.leaderboard_normal), elapsedSeconds);
                        break;
                    case 2:
                        mGamesClient.unlockAchievement(getString(R.string.achievement_hard_win));
                        mGamesClient.submitScore(getString(R.string.leaderboard_hard), elapsedSeconds);
                        break;
                    case 3:
                        mGamesClient.unlockAchievement(getString(R.string.achievement_survivor_win));
                        mGamesClient.submitScore(getString(R.string.leaderboard_survivor), elapsedSeconds);
                        break;
                }
            }
            // Damage dealt is starting life minus current life, so overkill from the final hit is
            // included in the score.
            String text = "Score : " + (castle.getLife() - castle.getCurrentLife())
                    + " en " + elapsedSeconds + " sec ?? "
                    + "une moyenne de "
                    + ((castle.getLife() - castle.getCurrentLife()) / elapsedSeconds)
                    + " pts/sec.";
            endIntent.putExtra("text", text);
            endIntent.putExtra("DIFFICULTY", castle.getDifficulty());
            startActivity(endIntent);
            // Closes the game so that back from the share screen does not return to the finished
            // round.
            finish();
            return true;
        }
        return false;
    }

    /**
     * The sign-in and connection callbacks do nothing; checkEnd checks isConnected instead of
     * tracking state here.
     */
    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    protected void onPause() {
        // Only the superclass runs here; pausing the game is tied to the back button, not to this
        // lifecycle call.
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the pause dialog, where Quit is the way out.
        pauseGame();
    }

    public void resumeGame() {
        // Clearing the flag lets the next timer tick deal damage again; ticks kept running while
        // paused but skipped all work.
        pause = false;
        // Restore the time elapsed before the pause
        chronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        chronometer.start();
    }

    public void pauseGame() {
        pause = true;
        // Stores the negative of the elapsed time. For example base 1000 at time 6000 gives -5000,
        // and resuming at 20000 sets the base to 15000, so the clock again shows 5 seconds.
        timeWhenStopped = chronometer.getBase() - SystemClock.elapsedRealtime();
        chronometer.stop();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Pause)
                .setPositiveButton(R.string.Continue,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                resumeGame();
                            }
                        })
                .setNegativeButton(R.string.Quit,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Calls the superclass back action, skipping this class's
                                // override, and then ends the whole app process.
                                GameActivity.super.onBackPressed();
                                android.os.Process
                                        .killProcess(android.os.Process.myPid());
                            }
                        });
        AlertDialog dialog = builder.create();
        // Dismissing the dialog with back or a touch outside counts as Continue, so the game never
        // stays paused without the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                resumeGame();

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Passing null clears every pending redraw, stopping the loop started in
        // callAsynchronousTask.
        graphismeHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        mGamesClient.disconnect();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
