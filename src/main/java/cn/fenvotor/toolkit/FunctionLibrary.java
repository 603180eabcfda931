/*
 * Bridges the native game to Android services through static entry points: init stores a weak
 * reference to the game activity and builds the Firebase, game-services and AdMob helpers, and
 * every later call goes through those shared static fields. Calls that touch Android UI or the
 * services are posted with runOnUiThread, and calls back into native code are posted with
 * runOnGLThread. Ad reloads wait on a Timer and then hop to the UI thread. After onDestroy, the
 * fields are null and each entry point quietly does nothing.
 */
package cn.fenvotor.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

public class FunctionLibrary {
	/**
	 * Weak, so holding the activity here does not keep it alive; every helper looks the activity
	 * up again through getAppActivity instead of caching it.
	 */
	public static WeakReference<AppActivity> m_activityRef = null;
	public static FirebaseLibrary m_firebaseHelper = null;
	public static GameServicesLibrary m_gameservicesHelper = null;
	public static AdmobLibrary m_admobHelper = null;

	/**
	 * Implemented in native code; this class calls each of these only from runnables posted with
	 * runOnGLThread.
	 */
	public static native void onGetVideoReward();

	public static native void onCancelVideoReward();

	public static native void remoteUseNewDrop(boolean flag);

	/**
	 * Returns null if init never stored a reference, after onDestroy cleared it, or once the
	 * activity has been garbage-collected.
	 */
	public static final AppActivity getAppActivity() {
		try {
			if (m_activityRef != null)
				return m_activityRef.get();
		} catch (Exception e) {
		}
		return null;
	}

	public static void init(AppActivity activity) {
		if (activity != null) {
			try {
				m_activityRef = new WeakReference<AppActivity>(activity);
			} catch (Exception e) {
				m_activityRef = null;
			}
		}
		// A null activity keeps any earlier reference; if none was stored, no helpers are built
		// and every other entry point stays a no-op.
		if (m_activityRef == null)
			return;
		// 初始化工具
		m_firebaseHelper = new FirebaseLibrary();
		m_firebaseHelper.init();

		m_gameservicesHelper = new GameServicesLibrary();
		m_gameservicesHelper.init();

		m_admobHelper = new AdmobLibrary();
		m_admobHelper.init();
	}

	public static void onGameExit() {
		onDestroy();
	}

	/**
	 * Only the AdMob helper gets a teardown call; the others are simply dropped, so runnables
	 * already queued find null fields and skip their work.
	 */
	public static void onDestroy() {
		m_activityRef = null;
		m_firebaseHelper = null;
		m_gameservicesHelper = null;
		if (m_admobHelper != null) {
			m_admobHelper.onDestroy();
			m_admobHelper = null;
		}
	}

	public static void onPause() {
		if (m_admobHelper != null) {
			m_admobHelper.onPause();
		}
	}

	public static void onResume() {
		if (m_admobHelper != null) {
			m_admobHelper.onResume();
		}
	}

	/**
	 * Returns 0 when no helper exists, otherwise the request code (1000) that startSignInIntent
	 * passes to startActivityForResult.
	 */
	public static int getSignCode() {
		if (m_gameservicesHelper != null)
			return m_gameservicesHelper.getSignCode();
		return 0;
	}

	public static void onSignInResult(Intent intent) {
		if (m_gameservicesHelper != null)
			m_gameservicesHelper.onSignInResult(intent);
	}

	public static void showLeaderboard() {
		AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		// Without a usable account this starts sign-in instead; GameServicesLibrary.onSignInResult
		// then opens the leaderboard after a successful sign-in.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_gameservicesHelper != null) {
					if (m_gameservicesHelper.hasValidAccount())
						m_gameservicesHelper.showLeaderboard();
					else
						m_gameservicesHelper.startSignInIntent();
				}
			}
		});
	}

	public static void submitScore(final int type, final int score) {
		AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_gameservicesHelper != null) {
					m_gameservicesHelper.submitScore(type, score);
				}
			}
		});
	}

	public static void logEvent(String event) {
		if (m_firebaseHelper != null) {
			m_firebaseHelper.logEvent(event);
		}
	}

	public static void logEventSS(String event, String name, String value) {
		if (m_firebaseHelper != null) {
			m_firebaseHelper.logEventSS(event, name, value);
		}
	}

	public static void fetchRemoteConfig() {
		AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_firebaseHelper != null) {
					m_firebaseHelper.fetchRemoteConfig();
				}
			}
		});
	}

	public static void updateRemoteConfig(final boolean flag) {
		AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		// Posted to the GL thread because remoteUseNewDrop runs native game code.
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				remoteUseNewDrop(flag);
			}
		});
	}

	public static void doRate() {
		final AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					String packageName = activity.getPackageName();
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
					activity.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
	}

	public static void doSendEmail() {
		final AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Uri uri = Uri.parse("mailto:feedback@studio.example");
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Block Puzzle Jewel");
					// The body carries the device model and Android release in the form "(model,
					// release)".
					intent.putExtra(Intent.EXTRA_TEXT, "(" + Build.MODEL + ", " + Build.VERSION.RELEASE + ")");
					activity.startActivity(Intent.createChooser(intent, ""));
				} catch (Exception e) {
				}
			}
		});
	}

	public static void doVibrate(int ms) {
		Activity activity = getAppActivity();
		if (activity == null)
			return;

		try {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(ms);
		} catch (Exception e) {
		}
	}

	// 刷新插页式广告
	public static void reloadInterstitialAd(long delayMillis) {
		// Each call makes its own Timer; the task fires on the timer's thread and then posts the
		// load to the UI thread. For example, a delay of 5000 runs loadInterstitialAd about five
		// seconds later, but only if the activity and helper still exist then.
		Timer timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				AppActivity activity = getAppActivity();
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (m_admobHelper != null) {
								m_admobHelper.loadInterstitialAd();
							}
						}
					});
				}
			}
		};
		timer.schedule(timerTask, delayMillis);
	}

	// 刷新激励式广告
	public static void reloadRewardedAd(long delayMillis) {
		Timer timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				AppActivity activity = getAppActivity();
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (m_admobHelper != null) {
								m_admobHelper.loadRewardedAd();
							}
						}
					});
				}
			}
		};
		timer.schedule(timerTask, delayMillis);
	}

	public static void initializeAD() {
		Activity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_admobHelper != null) {
					m_admobHelper.initializeAD();
				}
			}
		});
	}

	public static void onInitializationComplete() {
		if (m_admobHelper != null) {
			m_admobHelper.onInitializationComplete();
		}
	}

	/**
	 * Reached from NewInterstitialAdTask.onPostExecute; a null ad from a failed build is dropped
	 * here.
	 */
	public static void onNewInterstitialAdComplete(InterstitialAd ad) {
		if (m_admobHelper != null && ad != null)
			m_admobHelper.onNewInterstitialAdComplete(ad);
	}

	public static void onNewRewardedAdComplete(RewardedAd ad) {
		if (m_admobHelper != null && ad != null)
			m_admobHelper.onNewRewardedAdComplete(ad);
	}

	public static boolean isInterstitialAdLoaded() {
		if (m_admobHelper != null) {
			return m_admobHelper.isInterstitialAdLoaded();
		}
		return false;
	}

	public static boolean isRewardedAdLoaded() {
		if (m_admobHelper != null) {
			return m_admobHelper.isRewardedAdLoaded();
		}
		return false;
	}

	public static void showInterstitialAd() {
		AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_admobHelper != null) {
					m_admobHelper.showInterstitialAd();
				}
			}
		});
	}

	public static void showRewardedAd() {
		AppActivity activity = getAppActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_admobHelper != null) {
					m_admobHelper.showRewardedAd();
				}
			}
		});
	}

	/**
	 * A true succ runs onGetVideoReward and a false one runs onCancelVideoReward, both on the GL
	 * thread; nothing runs if the activity is gone.
	 */
	public static void onRewardedAdClosed(final boolean succ) {
		Cocos2dxActivity activity = getAppActivity();
		if (activity != null)
			activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (succ) {
							onGetVideoReward();
						} else {
							onCancelVideoReward();
						}
					} catch (Exception e) {
					}
				}
			});
	}
}
