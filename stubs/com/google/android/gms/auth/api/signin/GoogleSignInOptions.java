// Stand-in for the sign-in options; g asks for the games sign-in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions g = new GoogleSignInOptions();
}
