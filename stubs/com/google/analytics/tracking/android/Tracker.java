// Stand-in for the tracker of Google's old analytics library: fields set on it go with every
// hit, and a hit is written to the log instead of being sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	final String trackingId;
	final Map<String, String> fields = new HashMap<String, String>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<String, String>(fields);
		sent.putAll(hit);
		Log.i("Tracker", trackingId + " " + sent.get("&t") + " " + sent.get(Fields.SCREEN_NAME));
	}
}
