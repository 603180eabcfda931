/*
 * Gives each test a fresh AppActivity and helpers that drive the main looper against the wall
 * clock. Static counters and switches in the service classes are reset before each test and
 * FunctionLibrary is torn down after it, because static state would otherwise carry from one test
 * into the next. Tests call launch, then FunctionLibrary, then waitFor or runFor to let posted
 * work and timers run.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts AppActivity as Android does and waits for what the main thread and timers do. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Both stay null until launch, which is how tests reach FunctionLibrary with no activity.
	 */
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	@Before
	public void resetServices() {
		ShadowFunctionLibrary.calls.clear();
		FirebaseAnalytics.events.clear();
		FirebaseRemoteConfig.server.clear();
		FirebaseRemoteConfig.fetchFails = false;
		GoogleSignIn.account = null;
		LeaderboardsClient.scores.clear();
		InterstitialAd.failLoads = 0;
		InterstitialAd.loads = 0;
		RewardedAd.failLoads = 0;
		RewardedAd.loads = 0;
		RewardedAd.skipReward = false;
		RewardedAd.failShow = false;
	}

	/** Once the ads have started, lets their 2 s timers run out, so that none reaches the next test. */
	@After
	public void clearLibrary() throws InterruptedException {
		FunctionLibrary.onDestroy();
		// A test that never launched, or never started ads, has no timers left to run out.
		if (activity != null && banner() != null)
			runFor(2100);
	}

	protected AppActivity launch() {
		// setup runs the activity through create and resume, so FunctionLibrary.init has already
		// run on return.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	/** Runs the main thread until the condition holds, for at most 20 s. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// Checked after the idle pass, so a condition already true still drains the looper
			// once; one that never holds fails after 20 s.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Runs the main thread for the given time, so that timers due in it fire. */
	protected static void runFor(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Example: runFor(2500) keeps draining for 2.5 s; any millis over 20000 would fail with
		// timed out.
		waitFor(() -> System.currentTimeMillis() >= end);
	}

	protected AdView banner() {
		// Only direct children of the content view are searched; null before initializeAD or on a
		// blocked model.
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int index = 0; index < content.getChildCount(); index++) {
			View child = content.getChildAt(index);
			if (child instanceof AdView)
				return (AdView) child;
		}
		return null;
	}
}
