// Stand-in for the game server's entry point.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class b_2 {
	/** The leaderboards client of that account. */
	public static f_2 a(Activity activity, GoogleSignInAccount account) {
		return new f_2();
	}
}
