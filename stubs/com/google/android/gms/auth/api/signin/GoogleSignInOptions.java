// Stand-in for the sign-in options; DEFAULT_GAMES_SIGN_IN asks for the games sign-in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
