// Stand-in for an ad's listener: each callback does nothing until overridden.
package com.google.android.gms.ads;

public abstract class c_2 {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(m adError) {
	}

	public void onAdOpened() {
	}

	public void onAdClicked() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
