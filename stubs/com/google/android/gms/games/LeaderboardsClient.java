// Stand-in for the game server's leaderboards: a plain stand-in that keeps each leaderboard's
// best score.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	/** The leaderboards screen's action. */
	public static final String ACTION_LEADERBOARDS = "stubs.games.SHOW_LEADERBOARDS";
	/** The best score submitted to each leaderboard, by its id. */
	public static final Map<String, Integer> scores = new HashMap<String, Integer>();

	public Task<Intent> getAllLeaderboardsIntent() {
		return Tasks.forResult(new Intent(ACTION_LEADERBOARDS));
	}

	public void submitScore(String leaderboardId, int score) {
		// Always keeps the higher score; real leaderboards can rank lower as better.
		scores.merge(leaderboardId, score, Math::max);
	}
}
