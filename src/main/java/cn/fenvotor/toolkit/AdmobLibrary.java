/*
 * Manages one adaptive banner, one interstitial and one rewarded ad on top of the game activity,
 * keeping load state in flags that callers poll. init fills in the unit IDs and must come first,
 * because every ID starts empty. initializeAD checks the device model and starts AdmobInitTask.
 * After that, onInitializationComplete creates the banner and starts background creation of both
 * full-screen ad objects. Once those objects reach onNewInterstitialAdComplete and
 * onNewRewardedAdComplete, loads are scheduled through FunctionLibrary after 2000 ms. A failed
 * load is retried up to MAX_RELOAD_TIMES times, and each show clears the ready flags.
 */
package cn.fenvotor.toolkit;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobLibrary {
	/**
	 * Caps retries after consecutive failed loads of one ad type. With 3, the fourth failure in a
	 * row stops scheduling reloads until a success or a new ad object resets the counter.
	 */
	private final int MAX_RELOAD_TIMES = 3;

	private String m_unitID = "";
	private String m_bannerID = "";
	private String m_interstitialID = "";
	private String m_rewardedID = "";
	private AdView m_banner = null;
	private InterstitialAd m_interstitalAd = null;
	private int m_interstitialAdReloadTimes = 0;
	/**
	 * Set by the load listener and cleared on show or reset, so isInterstitialAdLoaded answers
	 * without asking the SDK object.
	 */
	private boolean m_isInterstitialAdLoaded = false;
	private RewardedAd m_rewardedAd = null;
	private int m_rewardedAdReloadTimes = 0;
	private boolean m_isRewardedAdLoaded = false;
	/**
	 * Records whether onUserEarnedReward fired during the current show; it is read when the ad
	 * closes.
	 */
	private boolean m_userEarnedReward = false;
	/**
	 * Stops loadRewardedAd from starting a second request while one is in flight; both load
	 * callbacks clear it.
	 */
	private boolean m_isRewardedAdLoading = false;

	/**
	 * Adds the banner at bottom centre over the activity's existing content and starts its first
	 * load. If anything throws, m_banner is set back to null so that onPause and onResume skip it.
	 */
	private void createBanner() {
		try {
			Activity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				m_banner = new AdView(activity);
				if (m_banner != null) {
					FrameLayout.LayoutParams FLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					FLP.gravity = Gravity.CENTER | Gravity.BOTTOM;
					activity.addContentView(m_banner, FLP);
					// Devices listed in isHWACCAllowed get a software layer for this view.
					if (!isHWACCAllowed()) {
						m_banner.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					}
					m_banner.setAdUnitId(m_bannerID);
					// Unit ID and size must both be set before loadAd.
					m_banner.setAdSize(getAdSize());
					m_banner.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {}

						@Override
						public void onAdFailedToLoad(LoadAdError adError) {}

						@Override
						public void onAdOpened() {}

						@Override
						public void onAdClicked() {}

						@Override
						public void onAdLeftApplication() {}

						@Override
						public void onAdClosed() {}
					});
					m_banner.loadAd(new AdRequest.Builder().build());
				}
			}
		}
		catch (Exception e) {
			m_banner = null;
		}
	}

	/**
	 * Converts the screen width from pixels to density-independent units and asks for an anchored
	 * adaptive banner of that width. For example, 1080 px at density 2.75 gives (int)392.7 = 392.
	 * Without an activity, or on any exception, it falls back to the fixed BANNER size.
	 */
	private AdSize getAdSize() {
		AdSize result = AdSize.BANNER;
		try {
			Activity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				Display display = activity.getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);
				float widthPixels = outMetrics.widthPixels;
				float density = outMetrics.density;
				int adWidth = (int)(widthPixels / density);
				result = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
			}
		}
		catch (Exception e) {}

		return result;
	}

	// Ads are disabled on these device models
	private boolean isAllowAd() {
		// The model is trimmed and upper-cased so it matches the upper-case entries exactly. If
		// reading it throws, the model matches no entry and ads stay allowed.
		String model = "";
		try {
			model = Build.MODEL.trim().toUpperCase();
		}
		catch (Exception e) {}

		String[] disableAD_models = new String[] {
			"DRA-LX5", "AMN-LX9",
			"AMN-LX1", "AMN-LX2", "AMN-LX3",
			"DUA-L22", "MYA-L22",
			"Y560-U02", "Y520-U22", "LND-AL30", "LND-AL40",
			"AUM-L41", "LND-L29",
			"AUM-AL00IN", "AUM-TL20", "AUM-AL00", "AUM-AL20", "AUM-L29", "AUM-L33",
			"DRA-AL00", "DRA-LX1", "DRA-LX2", "DRA-LX3", "DRA-LX4", "DRA-L21", "DRA-L01", "DRA-TL00",
			"A7 WF"
		};

		for (String model2 : disableAD_models) {
			if (model2.equals(model)) {
				return false;
			}
		}

		return true;
	}

	// The banner is drawn in software on these devices
	private boolean isHWACCAllowed() {
		// Unlike the model check, the device name is only upper-cased, not trimmed, before the
		// exact comparison.
		String device = "";
		try {
			device = Build.DEVICE.toUpperCase();
		}
		catch (Exception e) {}

		String[] disableHWACC_devices = new String[] {
			"BALI", "HWMRD-M1",
			"HWJAT-M",
			"INFINIX-X5515F",
			"HWKSA-M",
			"BLACKJACK",
			"CLOVER",
			"BV5500PRO",
			"HWAMN-M",
			"MMH4"
		};

		for (String device2 : disableHWACC_devices) {
			if (device2.equals(device)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Must run before initializeAD, since createBanner, onNewInterstitialAdComplete and both
	 * NewRewardedAdTask launches read these IDs.
	 */
	public void init() {
		m_unitID = "ca-app-pub-0000000000000000~0000000000";
		m_bannerID = "ca-app-pub-0000000000000000/0000000001";
		m_interstitialID = "ca-app-pub-0000000000000000/0000000002";
		m_rewardedID = "ca-app-pub-0000000000000000/0000000003";
	}

	public void initializeAD() {
		// On listed models the SDK is never initialized, so no banner or full-screen ad is ever
		// created.
		if (!isAllowAd()) {
			return;
		}
		AdmobInitTask task = new AdmobInitTask();
		task.execute();
	}

	public boolean isInterstitialAdLoaded() {
		return m_isInterstitialAdLoaded;
	}

	public boolean isRewardedAdLoaded() {
		return m_isRewardedAdLoaded;
	}

	/**
	 * Requests a load only when an ad object exists and it is neither loading nor already loaded,
	 * so repeated reload calls do no harm.
	 */
	public void loadInterstitialAd() {
		try {
			if (m_interstitalAd != null && !m_interstitalAd.isLoading() && !m_interstitalAd.isLoaded()) {
				m_interstitalAd.loadAd(new AdRequest.Builder().build());
			}
		}
		catch (Exception e) {}
	}

	public void loadRewardedAd() {
		try {
			// Uses its own in-flight flag rather than an SDK query.
			if (m_rewardedAd != null && !m_rewardedAd.isLoaded() && !m_isRewardedAdLoading) {
				RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
					@Override
					public void onRewardedAdLoaded() {
						m_rewardedAdReloadTimes = 0;

						m_isRewardedAdLoaded = true;
						m_isRewardedAdLoading = false;
					}

					@Override
					public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
						m_isRewardedAdLoading = false;
						// For example, after the third failure in a row the counter is 3 and a
						// retry is scheduled in 2000 ms; after the fourth it is 4 and loading
						// stops.
						m_rewardedAdReloadTimes++;
						if (m_rewardedAdReloadTimes <= MAX_RELOAD_TIMES) {
							FunctionLibrary.reloadRewardedAd(2 * 1000);
						}
					}
				};

				m_isRewardedAdLoading = true;
				m_rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
			}
		}
		catch (Exception e) {}
	}

	/**
	 * Only drops references; the banner view is left in the layout.
	 */
	public void onDestroy() {
		m_interstitalAd = null;
		m_rewardedAd = null;

		if (m_banner != null) {
			m_banner = null;
		}
	}

	/**
	 * Order matters only in that the banner is created first; the two full-screen ad objects are
	 * then built by background tasks, and the rewarded one receives its unit ID.
	 */
	public void onInitializationComplete() {
		createBanner();

		NewInterstitialAdTask newInterstitialAdTask = new NewInterstitialAdTask();
		newInterstitialAdTask.execute();

		NewRewardedAdTask newRewardedAdTask = new NewRewardedAdTask();
		newRewardedAdTask.execute(new String[] { m_rewardedID });
	}

	/**
	 * Installs a fresh interstitial object. It resets the counters, wires a listener that tracks
	 * readiness and retries, and schedules the first load in 2000 ms.
	 */
	public void onNewInterstitialAdComplete(InterstitialAd result) {
		if (result != null) {
			try {
				m_interstitialAdReloadTimes = 0;
				m_isInterstitialAdLoaded = false;

				m_interstitalAd = result;
				m_interstitalAd.setAdUnitId(m_interstitialID);
				m_interstitalAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						m_isInterstitialAdLoaded = true;
						m_interstitialAdReloadTimes = 0;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						m_interstitialAdReloadTimes++;
						if (m_interstitialAdReloadTimes <= MAX_RELOAD_TIMES) {
							FunctionLibrary.reloadInterstitialAd(2 * 1000);
						}
					}

					@Override
					public void onAdOpened() {}

					@Override
					public void onAdClicked() {}

					@Override
					public void onAdLeftApplication() {}

					@Override
					public void onAdClosed() {
						// Each closed interstitial schedules the next load; showInterstitialAd has
						// already reset the counter.
						FunctionLibrary.reloadInterstitialAd(2 * 1000);
					}
				});

				FunctionLibrary.reloadInterstitialAd(2 * 1000);
			}
			catch (Exception e) {
				// Any failure while wiring leaves no interstitial object, so the load and show
				// calls do nothing.
				m_interstitalAd = null;
				m_interstitialAdReloadTimes = 0;
				m_isInterstitialAdLoaded = false;
			}
		}
	}

	/**
	 * Takes a fresh rewarded ad object, clears all rewarded state and schedules its first load in
	 * 2000 ms.
	 */
	public void onNewRewardedAdComplete(RewardedAd result) {
		if (result != null) {
			try {
				m_rewardedAdReloadTimes = 0;
				m_isRewardedAdLoaded = false;
				m_userEarnedReward = false;
				m_isRewardedAdLoading = false;

				m_rewardedAd = result;
				FunctionLibrary.reloadRewardedAd(2 * 1000);
			}
			catch (Exception e) {
				m_rewardedAd = null;
				m_rewardedAdReloadTimes = 0;
				m_isRewardedAdLoaded = false;
				m_userEarnedReward = false;
				m_isRewardedAdLoading = false;
			}
		}
	}

	public void onPause() {
		if (m_banner != null) {
			m_banner.pause();
		}
	}

	public void onResume() {
		if (m_banner != null) {
			m_banner.resume();
		}
	}

	public void showInterstitialAd() {
		if (m_interstitalAd != null) {
			try {
				if (m_interstitalAd.isLoaded()) {
					// Clearing the flag before show makes isInterstitialAdLoaded report false
					// while the ad is on screen.
					m_isInterstitialAdLoaded = false;
					m_interstitialAdReloadTimes = 0;
					m_interstitalAd.show();
				}
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Each rewarded object is used for one show. After it closes or fails to show, it is discarded
	 * and a new one is created with the same unit ID, which then goes through
	 * onNewRewardedAdComplete.
	 */
	public void showRewardedAd() {
		AppActivity activity = FunctionLibrary.getAppActivity();
		if (activity != null && m_rewardedAd != null) {
			try {
				if (m_rewardedAd.isLoaded()) {
					m_isRewardedAdLoaded = false;
					m_userEarnedReward = false;
					m_rewardedAdReloadTimes = 0;
					m_isRewardedAdLoading = false;

					RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
						@Override
						public void onRewardedAdClosed() {
							// The reward outcome is reported before the state reset below wipes
							// m_userEarnedReward.
							FunctionLibrary.onRewardedAdClosed(m_userEarnedReward);

							m_rewardedAd = null;
							m_rewardedAdReloadTimes = 0;
							m_isRewardedAdLoaded = false;
							m_isRewardedAdLoading = false;
							m_userEarnedReward = false;

							NewRewardedAdTask newRewardedAdTask = new NewRewardedAdTask();
							newRewardedAdTask.execute(new String[] { m_rewardedID });
						}

						// A failed show still grants the reward
						@Override
						public void onRewardedAdFailedToShow(AdError adError) {
							m_userEarnedReward = true;
							FunctionLibrary.onRewardedAdClosed(m_userEarnedReward);

							m_rewardedAd = null;
							m_rewardedAdReloadTimes = 0;
							m_isRewardedAdLoaded = false;
							m_isRewardedAdLoading = false;
							m_userEarnedReward = false;

							NewRewardedAdTask newRewardedAdTask = new NewRewardedAdTask();
							newRewardedAdTask.execute(new String[] { m_rewardedID });
						}

						@Override
						public void onRewardedAdOpened() {}

						@Override
						public void onUserEarnedReward(RewardItem rewardItem) {
							// Only sets the flag; the result is reported once, when the ad closes.
							m_userEarnedReward = true;
						}
					};

					m_rewardedAd.show(activity, rewardedAdCallback);
				}
			}
			catch (Exception e) {}
		}
	}
}
