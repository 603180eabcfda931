package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.i.b_2;

import org.cocos2dx.cpp.AppActivity;

public class NewRewardedAdTask extends AsyncTask<String, Integer, b_2> {
	@Override
	protected b_2 doInBackground(String... param) {
		b_2 requestObj = null;
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				// param[0] is the ad unit id. Executing with no argument throws here, and the
				// exception is caught, so the result is null.
				String adUnitId = param[0];
				requestObj = new b_2(activity, adUnitId);
			}
		} catch (Exception e) {
			requestObj = null;
		}
		return requestObj;
	}

	@Override
	protected void onPostExecute(b_2 result) {
		FunctionLibrary.onNewRewardedAdComplete(result);
	}
}
