package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;
import com.google.android.gms.ads.p;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInitTask extends AsyncTask<Void, Integer, Void> {
	/**
	 * If there is no activity, or the call throws, FunctionLibrary.onInitializationComplete is
	 * never reached.
	 */
	protected Void doInBackground(Void... params) {
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				p.a(activity, new c_2() {
					@Override
					public void onInitializationComplete(b_2 initializationStatus) {
						FunctionLibrary.onInitializationComplete();
					}
				});
			}
		}
		catch (Exception e) {}

		return null;
	}
}
