// Stand-in for the sign-in API: it reads the sign-in screen's result Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
	/** A result naming an account succeeds and that account becomes the last signed-in one. */
	public GoogleSignInResult getSignInResultFromIntent(Intent data) {
		String name = data.getStringExtra(GoogleSignIn.EXTRA_ACCOUNT);
		if (name == null || name.isEmpty())
			return new GoogleSignInResult(null);
		GoogleSignInAccount account = new GoogleSignInAccount(name);
		GoogleSignIn.account = account;
		return new GoogleSignInResult(account);
	}
}
