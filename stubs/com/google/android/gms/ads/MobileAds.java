// Stand-in for the mobile ads service's entry point: a plain stand-in, no ad network. Every
// callback of the ad stand-ins reaches its caller on the main thread, as the real library's do.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
	static final Handler MAIN = new Handler(Looper.getMainLooper());

	/** Initializes the ads, then hands the listener an initialization status. */
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
	}
}
