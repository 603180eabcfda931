// Stand-in for an interstitial ad. Showing opens and closes it; it may then be loaded again.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	/** Test switch: how many of the next loads fail. */
	public static int failLoads = 0;
	/** How many loads were requested. */
	public static int loads = 0;
	private AdListener m_listener = new AdListener() {
	};
	private boolean m_loading = false;
	private boolean m_loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	public void loadAd(AdRequest request) {
		loads++;
		m_loading = true;
		MobileAds.MAIN.post(() -> {
			m_loading = false;
			if (failLoads > 0) {
				failLoads--;
				m_listener.onAdFailedToLoad(new LoadAdError());
			} else {
				m_loaded = true;
				m_listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return m_loaded;
	}

	public boolean isLoading() {
		return m_loading;
	}

	public void show() {
		if (!m_loaded)
			return;
		m_loaded = false;
		// Opened and closed fire together here; the real ad closes only when the user dismisses
		// it.
		MobileAds.MAIN.post(() -> {
			m_listener.onAdOpened();
			m_listener.onAdClosed();
		});
	}
}
