/*
 * Follows FunctionLibrary through the activity's life: launch must install the activity, the three
 * helpers and sign code 1000, pause and resume must reach the banner, and either the full teardown
 * or onGameExit must return everything to its empty state, after which calls do nothing.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;

public class AppActivityTest extends AppTestBase {
	@Test
	public void startCreatesHelpersAndLifecycleReachesBanner() throws Exception {
		launch();
		assertSame(activity, FunctionLibrary.getAppActivity());
		assertNotNull(FunctionLibrary.m_firebaseHelper);
		assertNotNull(FunctionLibrary.m_gameservicesHelper);
		assertNotNull(FunctionLibrary.m_admobHelper);
		assertEquals(1000, FunctionLibrary.getSignCode());

		FunctionLibrary.initializeAD();
		waitFor(() -> banner() != null);
		AdView banner = banner();
		controller.pause();
		assertTrue(banner.paused);
		controller.resume();
		assertFalse(banner.paused);

		// Destroying through the controller must clear exactly as onGameExit does.
		controller.pause().stop().destroy();
		assertCleared();
	}

	@Test
	public void gameExitClearsEverything() throws Exception {
		launch();
		FunctionLibrary.initializeAD();
		waitFor(FunctionLibrary::isRewardedAdLoaded);
		FunctionLibrary.onGameExit();
		assertCleared();
	}

	private void assertCleared() throws Exception {
		assertNull(FunctionLibrary.getAppActivity());
		assertNull(FunctionLibrary.m_firebaseHelper);
		assertNull(FunctionLibrary.m_gameservicesHelper);
		assertNull(FunctionLibrary.m_admobHelper);
		assertEquals(0, FunctionLibrary.getSignCode());
		assertFalse(FunctionLibrary.isInterstitialAdLoaded());
		assertFalse(FunctionLibrary.isRewardedAdLoaded());

		// These calls come after clearing, so they must neither log nor reach the native side,
		// even once 100 ms of posted work has run.
		FunctionLibrary.logEvent("after_exit");
		FunctionLibrary.showRewardedAd();
		FunctionLibrary.fetchRemoteConfig();
		runFor(100);
		assertTrue(FirebaseAnalytics.events.isEmpty());
		assertTrue(org.cocos2dx.cpp.ShadowFunctionLibrary.calls.isEmpty());
	}
}
