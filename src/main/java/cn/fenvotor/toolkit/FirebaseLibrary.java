/*
 * Wraps Firebase Analytics event logging and a Remote Config fetch whose "use_new_drop" value is
 * passed to FunctionLibrary.updateRemoteConfig. init must run first; until it succeeds, both log
 * methods do nothing. fetchRemoteConfig reconfigures Remote Config on every call, with a one-hour
 * minimum fetch interval and defaults from an XML resource, then fetches and activates the values.
 */
package cn.fenvotor.toolkit;

import android.os.Bundle;

import blockpuzzle.playcone10.jewelslegend.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.cocos2dx.cpp.AppActivity;

public class FirebaseLibrary {
	private FirebaseAnalytics m_firebaseAnalytics = null;
	private FirebaseRemoteConfig m_firebaseRemoteConfig = null;

	private void initRemoteConfig() {
		try {
			m_firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
			if (m_firebaseRemoteConfig != null) {
				FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
				// A fetch within 3600 seconds of the last successful one is served from the cache.
				builder.setMinimumFetchIntervalInSeconds(3600L);
				m_firebaseRemoteConfig.setConfigSettingsAsync(builder.build());
				m_firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
			}
		}
		catch (Exception e) {
			m_firebaseRemoteConfig = null;
		}
	}

	public void fetchRemoteConfig() {
		AppActivity activity = FunctionLibrary.getAppActivity();
		if (activity == null) {
			return;
		}

		initRemoteConfig();
		if (m_firebaseRemoteConfig != null) {
			// The listener is tied to the activity, so it is removed if the activity stops before
			// the fetch completes.
			m_firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
				@Override
				public void onComplete(Task<Boolean> task) {
					// On failure updateRemoteConfig is not called at all.
					if (task.isSuccessful()) {
						boolean useNewDrop = m_firebaseRemoteConfig.getBoolean("use_new_drop");
						FunctionLibrary.updateRemoteConfig(useNewDrop);
					}
				}
			});
		}
	}

	public void init() {
		AppActivity activity = FunctionLibrary.getAppActivity();
		if (activity != null) {
			try {
				m_firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
			}
			catch (Exception e) {
				m_firebaseAnalytics = null;
			}
		}
	}

	public void logEvent(String eventName) {
		if (m_firebaseAnalytics != null) {
			Bundle bundle = new Bundle();
			m_firebaseAnalytics.logEvent(eventName, bundle);
		}
	}

	/**
	 * Logs the event with a single string parameter.
	 */
	public void logEventSS(String eventName, String parameterName, String value) {
		if (m_firebaseAnalytics != null) {
			Bundle bundle = new Bundle();
			bundle.putString(parameterName, value);
			m_firebaseAnalytics.logEvent(eventName, bundle);
		}
	}
}
