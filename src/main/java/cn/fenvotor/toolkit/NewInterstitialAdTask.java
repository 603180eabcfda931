/*
 * Builds an InterstitialAd off the main thread and passes it, or null on failure, to
 * FunctionLibrary.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.cpp.AppActivity;

public class NewInterstitialAdTask extends AsyncTask<Void, Integer, InterstitialAd> {
	@Override
	protected InterstitialAd doInBackground(Void... param) {
		InterstitialAd requestObj = null;
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				requestObj = new InterstitialAd(activity);
			}
		} catch (Exception e) {
			requestObj = null;
		}
		return requestObj;
	}

	@Override
	protected void onPostExecute(InterstitialAd result) {
		// AsyncTask runs this on the main thread, where the helper accepts only non-null ads.
		FunctionLibrary.onNewInterstitialAdComplete(result);
	}
}
