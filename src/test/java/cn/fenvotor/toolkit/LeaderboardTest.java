/*
 * Checks the path from showLeaderboard and submitScore through sign-in to the leaderboards screen:
 * without an account the sign-in screen starts once, its result reaches FunctionLibrary through
 * AppActivity, and only a successful result opens the leaderboards screen with request code 9004.
 * Scores go to one leaderboard per game type and need a signed-in account.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import blockpuzzle.playcone10.jewelslegend.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class LeaderboardTest extends AppTestBase {
	/** The next screen started for a result, which must be the given action with the given code. */
	private Intent started(String action, int requestCode) throws Exception {
		// Starts are posted, so 50 ms of draining comes before the next intent is taken off the
		// queue.
		runFor(50);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	private void assertNothingStarted() throws Exception {
		runFor(50);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void signInOnceThenShowsLeaderboards() throws Exception {
		launch();
		FunctionLibrary.showLeaderboard();
		Intent signIn = started(GoogleSignIn.ACTION_SIGN_IN, FunctionLibrary.getSignCode());
		// A second show while sign-in is pending starts nothing more.
		FunctionLibrary.showLeaderboard();
		assertNothingStarted();
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "player"));
		// The account in the result completes the pending show without calling showLeaderboard
		// again.
		started(LeaderboardsClient.ACTION_LEADERBOARDS, 9004);
	}

	@Test
	public void signedInAtStartShowsLeaderboardsAtOnce() throws Exception {
		GoogleSignIn.account = new GoogleSignInAccount("player");
		launch();
		FunctionLibrary.showLeaderboard();
		started(LeaderboardsClient.ACTION_LEADERBOARDS, 9004);
	}

	@Test
	public void scoresGoToTheirLeaderboardsAndOtherTypesAreIgnored() throws Exception {
		GoogleSignIn.account = new GoogleSignInAccount("player");
		launch();
		FunctionLibrary.submitScore(1, 10);
		FunctionLibrary.submitScore(2, 20);
		FunctionLibrary.submitScore(3, 30);
		// Worked case: types 1, 2 and 3 go to classic, arcade and bomb; 0 and 4 match no
		// leaderboard and are dropped.
		FunctionLibrary.submitScore(0, 40);
		FunctionLibrary.submitScore(4, 50);
		runFor(50);
		assertEquals(Map.of(activity.getString(R.string.leaderboards_classic_id), 10,
				activity.getString(R.string.leaderboards_arcade_id), 20,
				activity.getString(R.string.leaderboards_bomb_id), 30), LeaderboardsClient.scores);
	}

	@Test
	public void noClientForeignOrFailedResultsOpenNothing() throws Exception {
		launch();
		// With nobody signed in this score is dropped, as the empty scores check below shows.
		FunctionLibrary.submitScore(1, 10);
		FunctionLibrary.showLeaderboard();
		Intent signIn = started(GoogleSignIn.ACTION_SIGN_IN, 1000);
		Intent other = new Intent("other");
		activity.startActivityForResult(other, 7);
		started("other", 7);
		// An account under request code 7 is not a sign-in result, so it opens nothing.
		shadowOf(activity).receiveResult(other, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "player"));
		assertNothingStarted();
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
		assertNothingStarted();
		assertTrue(LeaderboardsClient.scores.isEmpty());
		// After the cancelled sign-in, a new show asks for sign-in again.
		FunctionLibrary.showLeaderboard();
		started(GoogleSignIn.ACTION_SIGN_IN, 1000);
	}
}
