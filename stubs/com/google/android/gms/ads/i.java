// Stand-in for a rewarded ad, its callbacks and its reward item. An ad is shown once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

public class i {
	public static class a_2 {
	}

	public static class b_2 {
		/** Test switches: how many of the next loads fail; a show closed before the reward; a show that fails. */
		public static int failLoads = 0;
		public static boolean skipReward = false;
		public static boolean failShow = false;
		/** How many loads were requested. */
		public static int loads = 0;
		private boolean m_loaded = false;
		private boolean m_shown = false;

		public b_2(Context context, String adUnitId) {
		}

		public boolean a() {
			return m_loaded;
		}

		public void a(e_2 request, d_2 callback) {
			loads++;
			p.MAIN.post(() -> {
				if (failLoads > 0) {
					failLoads--;
					callback.onRewardedAdFailedToLoad(new m());
				} else {
					m_loaded = true;
					callback.onRewardedAdLoaded();
				}
			});
		}

		public void a(Activity activity, c_2 callback) {
			p.MAIN.post(() -> {
				if (failShow || m_shown || !m_loaded) {
					callback.onRewardedAdFailedToShow(new com.google.android.gms.ads.a_2());
					return;
				}
				m_shown = true;
				m_loaded = false;
				callback.onRewardedAdOpened();
				if (!skipReward)
					callback.onUserEarnedReward(new a_2());
				callback.onRewardedAdClosed();
			});
		}
	}

	public interface c_2 {
		void onRewardedAdOpened();

		void onUserEarnedReward(a_2 rewardItem);

		void onRewardedAdClosed();

		void onRewardedAdFailedToShow(com.google.android.gms.ads.a_2 adError);
	}

	public interface d_2 {
		void onRewardedAdLoaded();

		void onRewardedAdFailedToLoad(m loadAdError);
	}
}
