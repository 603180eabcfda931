// Stand-in for the remote config: defaults read from an XML resource, and a server that holds
// no values unless a test puts them there. A fetch activates exactly what the server holds.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
	/** Test switches: the values the server holds; a fetch that fails. */
	public static final Map<String, String> server = new HashMap<String, String>();
	public static boolean fetchFails = false;
	private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
	private final Map<String, String> m_defaults = new HashMap<String, String>();
	private final Map<String, String> m_active = new HashMap<String, String>();

	public static FirebaseRemoteConfig getInstance() {
		// Needs no FirebaseApp, unlike the library, which throws IllegalStateException when the
		// default app is not initialized.
		return INSTANCE;
	}

	/** Settings apply no throttle here: every fetch reaches the server. */
	public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
	}

	/** Reads a defaultsMap of entries, each a key and a value. */
	public void setDefaultsAsync(int xmlResId) throws Exception {
		Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		XmlResourceParser parser = app.getResources().getXml(xmlResId);
		m_defaults.clear();
		String key = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && parser.getName().equals("key"))
				key = parser.nextText();
			else if (event == XmlPullParser.START_TAG && parser.getName().equals("value"))
				m_defaults.put(key, parser.nextText());
		}
		parser.close();
	}

	/** Fetches and activates; the result tells whether the active values changed. */
	public Task<Boolean> fetchAndActivate() {
		if (fetchFails)
			return Tasks.forException(new Exception("the fetch failed"));
		boolean changed = !m_active.equals(server);
		m_active.clear();
		m_active.putAll(server);
		return Tasks.forResult(changed);
	}

	/** The active value, else the default, else false. */
	public boolean getBoolean(String key) {
		String value = m_active.containsKey(key) ? m_active.get(key) : m_defaults.get(key);
		// Only "true", in any case, counts as true here; the library also takes "1", "yes" or "on"
		// as true.
		return Boolean.parseBoolean(value);
	}
}
