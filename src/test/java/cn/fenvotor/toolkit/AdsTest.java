/*
 * Checks the ad flow behind initializeAD: a bottom banner appears first, both full-screen ads load
 * about 2 s later, each reloads after being shown, failed loads are retried a bounded number of
 * times, and reward outcomes reach ShadowFunctionLibrary.calls. Tests read the load counters and
 * failure switches that AppTestBase resets.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Arrays;

import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

public class AdsTest extends AppTestBase {
	/**
	 * Tests that show an ad start here, since a show before both ads report loaded would find
	 * nothing to show.
	 */
	private void startAds() throws Exception {
		launch();
		FunctionLibrary.initializeAD();
		waitFor(() -> FunctionLibrary.isInterstitialAdLoaded() && FunctionLibrary.isRewardedAdLoaded());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void initializeAdPutsBannerAtBottomAndLoadsAdsLater() throws Exception {
		launch();
		FunctionLibrary.initializeAD();
		waitFor(() -> banner() != null);
		long created = System.currentTimeMillis();
		AdView banner = banner();
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The qualifiers give a 360 dp wide screen, and the banner must span all of it.
		assertEquals(360, banner.size.width);
		assertEquals(View.LAYER_TYPE_NONE, banner.getLayerType());
		// No full-screen ad has asked for a load when the banner appears.
		assertEquals(0, InterstitialAd.loads + RewardedAd.loads);
		waitFor(() -> FunctionLibrary.isInterstitialAdLoaded() && FunctionLibrary.isRewardedAdLoaded());
		// The loads came at least 1.9 s after the banner was seen, leaving 100 ms slack under the
		// 2 s delay.
		assertTrue(System.currentTimeMillis() - created >= 1900);
		assertEquals(1, InterstitialAd.loads);
		assertEquals(1, RewardedAd.loads);
	}

	@Test
	public void blockedModelCreatesNoAds() throws Exception {
		// This padded, lower-case model must still count as blocked.
		ShadowBuild.setModel(" dra-lx5 ");
		launch();
		FunctionLibrary.initializeAD();
		runFor(2500);
		assertNull(banner());
		assertEquals(0, InterstitialAd.loads + RewardedAd.loads);
	}

	@Test
	public void listedDeviceDrawsBannerInSoftware() throws Exception {
		ShadowBuild.setDevice("bali");
		launch();
		FunctionLibrary.initializeAD();
		waitFor(() -> banner() != null);
		assertEquals(View.LAYER_TYPE_SOFTWARE, banner().getLayerType());
	}

	@Test
	public void interstitialShowsAndReloadsAfterClose() throws Exception {
		startAds();
		FunctionLibrary.showInterstitialAd();
		runFor(50);
		// The show clears the loaded flag at once; the reload starts only after the ad closes.
		assertFalse(FunctionLibrary.isInterstitialAdLoaded());
		waitFor(FunctionLibrary::isInterstitialAdLoaded);
		assertEquals(2, InterstitialAd.loads);
	}

	@Test
	public void failedLoadsRetryThreeTimesThenStop() throws Exception {
		// Worked case: the interstitial fails its first load and three retries, 4 loads, then
		// stops; the rewarded ad fails three times and its fourth load succeeds, also 4 loads.
		InterstitialAd.failLoads = 4;
		RewardedAd.failLoads = 3;
		launch();
		FunctionLibrary.initializeAD();
		waitFor(() -> FunctionLibrary.isRewardedAdLoaded() && InterstitialAd.loads == 4);
		assertEquals(4, RewardedAd.loads);
		runFor(2500);
		assertEquals(4, InterstitialAd.loads);
		assertFalse(FunctionLibrary.isInterstitialAdLoaded());
	}

	@Test
	public void earnedRewardReachesNativeGameAndNewAdLoads() throws Exception {
		startAds();
		FunctionLibrary.showRewardedAd();
		waitFor(() -> !ShadowFunctionLibrary.calls.isEmpty());
		assertEquals(Arrays.asList("onGetVideoReward"), ShadowFunctionLibrary.calls);
		assertFalse(FunctionLibrary.isRewardedAdLoaded());
		waitFor(FunctionLibrary::isRewardedAdLoaded);
		assertEquals(2, RewardedAd.loads);
	}

	@Test
	public void skippedShowCancelsAndFailedShowGrantsReward() throws Exception {
		startAds();
		RewardedAd.skipReward = true;
		FunctionLibrary.showRewardedAd();
		waitFor(() -> ShadowFunctionLibrary.calls.size() == 1);
		// The second show must wait for the reload, so that it is failShow that makes it fail.
		waitFor(FunctionLibrary::isRewardedAdLoaded);
		RewardedAd.failShow = true;
		FunctionLibrary.showRewardedAd();
		waitFor(() -> ShadowFunctionLibrary.calls.size() == 2);
		// A show closed without the reward cancels, while a failed show still pays the reward.
		assertEquals(Arrays.asList("onCancelVideoReward", "onGetVideoReward"), ShadowFunctionLibrary.calls);
		waitFor(FunctionLibrary::isRewardedAdLoaded);
	}
}
