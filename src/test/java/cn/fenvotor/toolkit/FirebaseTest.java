/*
 * Checks that analytics events and remote config values pass through FunctionLibrary only once
 * launch has created its helper, and that each successful fetch answers the native side once.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;

import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Test;

public class FirebaseTest extends AppTestBase {
	@Test
	public void eventsAreLoggedWithTheirParameterOnlyAfterInit() {
		// Logged before launch, so it must be dropped, not queued.
		FunctionLibrary.logEvent("before_init");
		launch();
		FunctionLibrary.logEvent("game_start");
		FunctionLibrary.logEventSS("level_end", "mode", "classic");
		assertEquals(Arrays.asList("game_start", "level_end mode=classic"), FirebaseAnalytics.events);
	}

	@Test
	public void remoteConfigSendsDefaultThenFetchedValue() throws Exception {
		launch();
		FunctionLibrary.fetchRemoteConfig();
		// With nothing on the server, the fetch reports the default true.
		waitFor(() -> ShadowFunctionLibrary.calls.size() == 1);
		FirebaseRemoteConfig.server.put("use_new_drop", "false");
		FunctionLibrary.fetchRemoteConfig();
		waitFor(() -> ShadowFunctionLibrary.calls.size() == 2);
		assertEquals(Arrays.asList("remoteUseNewDrop(true)", "remoteUseNewDrop(false)"), ShadowFunctionLibrary.calls);
	}

	@Test
	public void failedFetchOrNoHelperSendsNothing() throws Exception {
		FunctionLibrary.fetchRemoteConfig();
		launch();
		// The fetch before launch found no helper; this one fails, and neither may call the native
		// side.
		FirebaseRemoteConfig.fetchFails = true;
		FunctionLibrary.fetchRemoteConfig();
		runFor(100);
		assertTrue(ShadowFunctionLibrary.calls.isEmpty());
	}
}
