/*
 * Shows the end-of-game screen: it displays the launching Intent's "text" extra, lets the player
 * share that same text through a system chooser or leave with the back button, and loads a banner
 * ad. A Handler keeps reposting one Runnable that steps two torch images through three frames, and
 * onDestroy empties that Handler's queue so the loop ends with the activity. When Tools.isProd
 * reports true, onCreate creates a Google Analytics tracker, and onStart uses it to record a
 * screen view tagged with the DIFFICULTY extra.
 */
package com.fenririo.knightattacksilver;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenririo.knightattacksilver.classes.BaseGameActivity;
import com.fenririo.knightattacksilver.classes.Tools;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.GamesClient;

public class ShareActivity extends BaseGameActivity  {
	/**
	 * The two torch images animated by the Runnable in onCreate; they are always one frame apart.
	 */
	ImageView torch, torch2;
	/**
	 * Current torch frame, cycling through 0, 1 and 2; only the Runnable posted on
	 * graphismeHandler changes it.
	 */
	int torchState=0;
	/**
	 * Created along with the activity on its main thread, so the Runnables posted here may update
	 * views; onDestroy clears its queue.
	 */
	final Handler graphismeHandler = new Handler();

    //Google play Games
	GamesClient mGamesClient;

    //Pub
    private AdView adView;

    //Google analytics
    protected Tracker mGaTracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_end);
		// One typeface loaded from assets and applied to the score text and to both buttons.
		final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/9SYSTEMA.TTF");

		torch=(ImageView)findViewById(R.id.home_torch1);
		torch2=(ImageView)findViewById(R.id.home_torch2);
		
		//Google Analytics
		if(Tools.isProd(this)) {
		    GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		    // mGaTracker stays null outside production, and onStart checks for that before sending
		    // anything.
		    mGaTracker = analytics.getTracker(this.getString(R.string.ga_trackingId));
		}


        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("030786fd941595e1") //test device id
                .build();
        adView.loadAd(adRequest);


        //*** CONTENT ***

        //score
		TextView scoreTV = (TextView) findViewById(R.id.end_score_textview);
		scoreTV.setTypeface(font);
        // The launching Intent must carry extras with a "text" string, because getExtras() is used
        // here, in the share handler and in onStart without a null check.
        scoreTV.setText(getIntent().getExtras().getString("text"));


        //button share
        Button shareButton = (Button) findViewById(R.id.end_share_button);
        shareButton.setTypeface(font);
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The text is read from the Intent again at click time, so the shared message
                // matches what the score view shows.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getExtras().getString("text"));
                startActivity(Intent.createChooser(sendIntent, getString(R.string.Share)));
            }
        });

        //button back
        Button backButton = (Button) findViewById(R.id.end_back_button);
        backButton.setTypeface(font);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                finish();
            }
        });

        //Manage gaphisme
        Runnable updateGraphisme = new Runnable()
        {
            public void run()
            {
                // torchState is incremented before drawing, so from 0 the first frame shown is
                // case 1 (torch2 and torch3), then case 2, then case 0, and the cycle repeats.
                torchState++;
                if(torchState>2) {
                    torchState=0;
                }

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
                }
                // Removing any pending copy of this Runnable before reposting leaves a single copy
                // queued on the handler.
                graphismeHandler.removeCallbacks(this);
                graphismeHandler.postDelayed(this, HomeActivity.REFRESH_GRAPHISME_MILLI);
            }
        };
        // A zero delay runs the first frame on a later pass of the main message queue, after
        // onCreate has returned.
        graphismeHandler.postDelayed(updateGraphisme, 0);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		if (mGaTracker != null) {
			// The screen name is "end/" plus the DIFFICULTY extra, or "end/0" when that extra is
			// absent; for example, difficulty 2 gives "end/2".
			mGaTracker.set(Fields.SCREEN_NAME, "end/"+getIntent().getExtras().getInt("DIFFICULTY",0));
			mGaTracker.send(MapBuilder.createAppView().build());
		}
	}


    @Override
    public void onDestroy() {
        // Dropping every queued callback stops the torch Runnable, which would otherwise keep
        // reposting itself and changing views after the activity is destroyed.
        graphismeHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
