// Stand-in for the sign-in service: a plain stand-in that remembers the last signed-in account.
// Nobody is signed in until a test sets account or a sign-in result brings one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignIn {
	/** The sign-in screen's action, and the extra of its result Intent that names the account. */
	public static final String ACTION_SIGN_IN = "stubs.signin.SIGN_IN";
	public static final String EXTRA_ACCOUNT = "account";
	/** The last signed-in account, or null. */
	public static GoogleSignInAccount account = null;

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return account;
	}

	/** Whether the account may be used: one with a name. */
	public static boolean hasPermissions(GoogleSignInAccount signInAccount) {
		// Only a non-empty name is checked; the real hasPermissions checks the account's granted
		// scopes.
		return signInAccount != null && !signInAccount.name.isEmpty();
	}

	/** A sign-in client. */
	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}
}
