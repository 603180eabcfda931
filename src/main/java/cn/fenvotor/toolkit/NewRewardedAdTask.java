/*
 * Builds a RewardedAd in the background for the ad unit id given to execute, then passes the
 * result to FunctionLibrary.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.cocos2dx.cpp.AppActivity;

public class NewRewardedAdTask extends AsyncTask<String, Integer, RewardedAd> {
	@Override
	protected RewardedAd doInBackground(String... param) {
		RewardedAd requestObj = null;
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				// The caller must pass at least one string; its first one is the ad unit id.
				String adUnitId = param[0];
				requestObj = new RewardedAd(activity, adUnitId);
			}
		} catch (Exception e) {
			requestObj = null;
		}
		return requestObj;
	}

	@Override
	protected void onPostExecute(RewardedAd result) {
		FunctionLibrary.onNewRewardedAdComplete(result);
	}
}
