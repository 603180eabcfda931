package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.l;

import org.cocos2dx.cpp.AppActivity;

/**
 * Builds the ad object off the UI thread and hands it back on the UI thread. The result is null on
 * failure.
 */
public class NewInterstitialAdTask extends AsyncTask<Void, Integer, l> {
	@Override
	protected l doInBackground(Void... param) {
		l requestObj = null;
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				requestObj = new l(activity);
			}
		} catch (Exception e) {
			requestObj = null;
		}
		return requestObj;
	}

	@Override
	protected void onPostExecute(l result) {
		FunctionLibrary.onNewInterstitialAdComplete(result);
	}
}
