// Stand-in for the sign-in service: a plain stand-in that remembers the last signed-in account.
// Nobody is signed in until a test sets account or a sign-in result brings one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class a_2 {
	/** The sign-in screen's action, and the extra of its result Intent that names the account. */
	public static final String ACTION_SIGN_IN = "stubs.signin.SIGN_IN";
	public static final String EXTRA_ACCOUNT = "account";
	/** The last signed-in account, or null. */
	public static GoogleSignInAccount account = null;

	public static GoogleSignInAccount a(Context context) {
		return account;
	}

	/** Whether the account may be used: one with a name. */
	public static boolean a(GoogleSignInAccount signInAccount) {
		return signInAccount != null && !signInAccount.name.isEmpty();
	}

	/** A sign-in client. */
	public static a_2 a(Activity activity, GoogleSignInOptions options) {
		return new a_2();
	}

	/** The sign-in screen's Intent. */
	public Intent h() {
		return new Intent(ACTION_SIGN_IN);
	}
}
