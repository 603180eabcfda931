// Stand-in for the ad service's initialization status and its listener.
package com.google.android.gms.ads;

public class e {
	public static class b_2 {
	}

	public interface c_2 {
		void onInitializationComplete(b_2 initializationStatus);
	}
}
