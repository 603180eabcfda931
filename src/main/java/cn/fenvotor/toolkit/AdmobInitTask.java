/*
 * Runs MobileAds.initialize on a background thread with the activity from FunctionLibrary and
 * reports completion through FunctionLibrary.onInitializationComplete. When no activity exists,
 * nothing is initialized and no callback fires.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInitTask extends AsyncTask<Void, Integer, Void> {
	protected Void doInBackground(Void... params) {
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				MobileAds.initialize(activity, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
						FunctionLibrary.onInitializationComplete();
					}
				});
			}
		}
		catch (Exception e) {}

		// The task produces no result; the listener alone signals completion.
		return null;
	}
}
