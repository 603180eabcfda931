// Stand-in for the game server's leaderboards: a plain stand-in that keeps each leaderboard's
// best score.
package com.google.android.gms.games;

import android.content.Intent;

import c.d.b.c.g.i;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
	/** The leaderboards screen's action. */
	public static final String ACTION_LEADERBOARDS = "stubs.games.SHOW_LEADERBOARDS";
	/** The best score submitted to each leaderboard, by its id. */
	public static final Map<String, Integer> scores = new HashMap<String, Integer>();

	public i<Intent> h() {
		return new i<Intent>(true, new Intent(ACTION_LEADERBOARDS));
	}

	public void a(String leaderboardId, int score) {
		scores.merge(leaderboardId, score, Math::max);
	}
}
