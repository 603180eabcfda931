// Stand-in for the mobile ads service's entry point: a plain stand-in, no ad network. Every
// callback of the ad stand-ins reaches its caller on the main thread, as the real library's do.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class p {
	static final Handler MAIN = new Handler(Looper.getMainLooper());

	/** Initializes the ads, then hands the listener an initialization status. */
	public static void a(Context context, e.c_2 listener) {
		MAIN.post(() -> listener.onInitializationComplete(new e.b_2()));
	}
}
