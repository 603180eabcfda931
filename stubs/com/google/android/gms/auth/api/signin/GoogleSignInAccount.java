// Stand-in for a signed-in account of the sign-in service.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	public final String name;

	public GoogleSignInAccount(String name) {
		this.name = name;
	}
}
