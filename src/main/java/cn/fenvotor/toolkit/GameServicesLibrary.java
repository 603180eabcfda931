/*
 * Wraps Google sign-in and leaderboards. A leaderboards client exists only while an account is
 * signed in: init takes it from the last signed-in account, and onSignInResult takes it from a
 * fresh sign-in. The m_isSigning flag stops startSignInIntent from launching a second sign-in
 * until onSignInResult clears it. Score submission and the leaderboard screen do nothing while the
 * client is null.
 */
package cn.fenvotor.toolkit;

import android.app.Activity;
import android.content.Intent;

import blockpuzzle.playcone10.jewelslegend.R;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;

import org.cocos2dx.cpp.AppActivity;

public class GameServicesLibrary {
	private final int RC_SIGN_IN = 1000;
	private final int RC_LEADERBOARD_UI = 9004;
	/**
	 * Set once the sign-in intent launches and cleared on any result, even a null one, so a failed
	 * attempt can be retried.
	 */
	private boolean m_isSigning = false;
	private GoogleSignInAccount m_signInAccount = null;
	private LeaderboardsClient m_leaderboardsClient = null;

	public int getSignCode() {
		return RC_SIGN_IN;
	}

	// 是否有效帐号
	public boolean hasValidAccount() {
		AppActivity activity = FunctionLibrary.getAppActivity();
		if (activity == null)
			return false;
		try {
			// An account counts as valid only when one is stored and GoogleSignIn.hasPermissions
			// accepts it.
			if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
				return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity));
			}
		} catch (Exception e) {
		}
		return false;
	}

	public void init() {
		// Without a stored account the client stays null until a sign-in started by
		// startSignInIntent succeeds.
		if (!hasValidAccount())
			return;
		try {
			AppActivity activity = FunctionLibrary.getAppActivity();
			if (activity != null) {
				m_signInAccount = GoogleSignIn.getLastSignedInAccount(activity);
				m_leaderboardsClient = Games.getLeaderboardsClient(activity, m_signInAccount);
			}
		} catch (Exception e) {
			m_signInAccount = null;
			m_leaderboardsClient = null;
		}
	}

	public void onSignInResult(Intent intent) {
		// Cleared before the null check so a cancelled sign-in that returns no intent still
		// unblocks the next attempt.
		m_isSigning = false;
		if (intent == null)
			return;
		try {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
			if (result.isSuccess()) {
				AppActivity activity = FunctionLibrary.getAppActivity();
				if (activity != null) {
					m_signInAccount = result.getSignInAccount();
					m_leaderboardsClient = Games.getLeaderboardsClient(activity, m_signInAccount);
					// Continues the request that started sign-in from
					// FunctionLibrary.showLeaderboard.
					showLeaderboard();
				}
			}
		} catch (Exception e) {
			m_signInAccount = null;
			m_leaderboardsClient = null;
		}
	}

	public void showLeaderboard() {
		if (m_leaderboardsClient != null)
			m_leaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
				public void onSuccess(Intent intent) {
					Activity activity = FunctionLibrary.getAppActivity();
					if (activity != null && intent != null) {
						try {
							activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
						} catch (Exception e) {
						}
					}
				}
			});
	}

	public void startSignInIntent() {
		AppActivity activity = FunctionLibrary.getAppActivity();
		if (activity == null)
			return;
		if (m_isSigning)
			return;
		try {
			activity.startActivityForResult(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent(),
					RC_SIGN_IN);
			m_isSigning = true;
		} catch (Exception e) {
		}
	}

	public void submitScore(int type, int score) {
		AppActivity activity = FunctionLibrary.getAppActivity();
		if (activity == null)
			return;
		if (m_leaderboardsClient == null)
			return;
		// Types 1, 2 and 3 map to the classic, arcade and bomb leaderboard ids, and any other type
		// is ignored; for example, submitScore(2, 1500) posts 1500 to the arcade board.
		int resId = 0;
		switch (type) {
		case 1:
			resId = R.string.leaderboards_classic_id;
			break;
		case 2:
			resId = R.string.leaderboards_arcade_id;
			break;
		case 3:
			resId = R.string.leaderboards_bomb_id;
			break;
		default:
			return;
		}
		m_leaderboardsClient.submitScore(activity.getString(resId), score);
	}
}
