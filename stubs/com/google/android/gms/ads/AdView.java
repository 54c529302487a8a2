// Stand-in for the ad banner of Google's old Play services client, which no registry here
// serves: a blank view that logs what it is asked to do and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd test devices " + request.testDevices);
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}
}
