// Stand-in for a rewarded ad. An ad is shown once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
	/** Test switches: how many of the next loads fail; a show closed before the reward; a show that fails. */
	public static int failLoads = 0;
	public static boolean skipReward = false;
	public static boolean failShow = false;
	/** How many loads were requested. */
	public static int loads = 0;
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private boolean m_loaded = false;
	private boolean m_shown = false;

	public RewardedAd(Context context, String adUnitId) {
	}

	public boolean isLoaded() {
		return m_loaded;
	}

	public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
		loads++;
		MAIN.post(() -> {
			if (failLoads > 0) {
				failLoads--;
				callback.onRewardedAdFailedToLoad(new LoadAdError());
			} else {
				m_loaded = true;
				callback.onRewardedAdLoaded();
			}
		});
	}

	public void show(Activity activity, RewardedAdCallback callback) {
		MAIN.post(() -> {
			if (failShow || m_shown || !m_loaded) {
				callback.onRewardedAdFailedToShow(new AdError());
				return;
			}
			m_shown = true;
			m_loaded = false;
			// Open, reward and close run in one pass here; the real ad waits on the user between
			// them.
			callback.onRewardedAdOpened();
			if (!skipReward)
				callback.onUserEarnedReward(new RewardItem());
			callback.onRewardedAdClosed();
		});
	}
}
