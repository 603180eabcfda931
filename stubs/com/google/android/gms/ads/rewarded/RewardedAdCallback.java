// Stand-in for a rewarded ad's show callback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public interface RewardedAdCallback {
	void onRewardedAdOpened();

	void onUserEarnedReward(RewardItem rewardItem);

	void onRewardedAdClosed();

	void onRewardedAdFailedToShow(AdError adError);
}
