// Stand-in for the analytics library: keeps each event with its parameters, in order, and
// writes it to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class FirebaseAnalytics {
	/** Each event logged, as its name followed by its parameters as key=value, keys sorted. */
	public static final List<String> events = new ArrayList<String>();
	private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

	public static FirebaseAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public void logEvent(String name, Bundle params) {
		StringBuilder event = new StringBuilder(name);
		// Null params throw here; the real logEvent takes null as no parameters.
		for (String key : new TreeSet<String>(params.keySet()))
			event.append(' ').append(key).append('=').append(params.get(key));
		events.add(event.toString());
		Log.i("FirebaseAnalytics", event.toString());
	}
}
