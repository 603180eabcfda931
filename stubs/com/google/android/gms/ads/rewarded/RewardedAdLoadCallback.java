// Stand-in for a rewarded ad's load callback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public interface RewardedAdLoadCallback {
	void onRewardedAdLoaded();

	void onRewardedAdFailedToLoad(LoadAdError loadAdError);
}
