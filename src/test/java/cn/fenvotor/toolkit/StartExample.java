/*
 * Walks one session through the calls the native game makes, printing each screen started and what
 * the services recorded. Order matters: the sign-in result must be fed before the leaderboards
 * screen can be printed, the ads must be loaded before they are shown, and onGameExit comes last
 * since it clears FunctionLibrary.
 */
package cn.fenvotor.toolkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: launches AppActivity and calls FunctionLibrary as the native game does, then prints
 * what each call led to. Run it with: mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppTestBase {
	@Test
	public void start() throws Exception {
		launch();
		ShadowActivity screen = shadowOf(activity);
		FunctionLibrary.initializeAD();
		FunctionLibrary.logEvent("game_start");
		FunctionLibrary.logEventSS("level_end", "mode", "classic");
		FunctionLibrary.fetchRemoteConfig();

		FunctionLibrary.showLeaderboard();
		// peek leaves the intent queued, so printStarted can still take it.
		waitFor(() -> screen.peekNextStartedActivity() != null);
		Intent signIn = printStarted();
		System.out.println("player signs in as player@example.com");
		screen.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "player@example.com"));
		// Prints the leaderboards screen that the signed-in result opened.
		printStarted();
		FunctionLibrary.submitScore(1, 1200);
		FunctionLibrary.submitScore(2, 800);
		FunctionLibrary.submitScore(3, 450);

		waitFor(() -> FunctionLibrary.isInterstitialAdLoaded() && FunctionLibrary.isRewardedAdLoaded());
		System.out.println("ads loaded: banner " + (banner() != null) + " at " + banner().size.width + " dp");
		FunctionLibrary.showInterstitialAd();
		runFor(50);
		// Prints false: the show clears the loaded flag until the reload finishes.
		System.out.println("interstitial shown, still loaded: " + FunctionLibrary.isInterstitialAdLoaded());
		FunctionLibrary.showRewardedAd();
		// Waits for the reward to reach the native side before moving on.
		waitFor(() -> ShadowFunctionLibrary.calls.contains("onGetVideoReward"));

		FunctionLibrary.doRate();
		printStarted();
		FunctionLibrary.doSendEmail();
		printStarted();
		FunctionLibrary.doVibrate(200);
		System.out.println("vibrated for " + shadowOf(activity.getSystemService(android.os.Vibrator.class))
				.getMilliseconds() + " ms on " + Build.MODEL);
		System.out.println("events logged: " + FirebaseAnalytics.events);
		System.out.println("scores kept: " + LeaderboardsClient.scores);
		System.out.println("native game received: " + ShadowFunctionLibrary.calls);

		FunctionLibrary.onGameExit();
		// Prints null, since onGameExit has dropped the activity.
		System.out.println("after onGameExit, the activity is " + FunctionLibrary.getAppActivity());
	}

	private Intent printStarted() throws Exception {
		// Expects a start within 50 ms; for the mail chooser the wrapped mail intent is printed
		// too, and for other intents inner is null.
		runFor(50);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println("intent started: " + intent.getAction() + " " + intent.getDataString()
				+ (inner == null ? "" : " around " + inner.getAction() + " " + inner.getDataString() + " "
						+ inner.getStringExtra(Intent.EXTRA_SUBJECT) + " " + inner.getStringExtra(Intent.EXTRA_TEXT)));
		return intent;
	}
}
