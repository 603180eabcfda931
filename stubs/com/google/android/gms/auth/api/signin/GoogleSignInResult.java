// Stand-in for a sign-in result: successful when it holds an account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
	private final GoogleSignInAccount m_account;

	public GoogleSignInResult(GoogleSignInAccount account) {
		m_account = account;
	}

	public boolean isSuccess() {
		return m_account != null;
	}

	public GoogleSignInAccount getSignInAccount() {
		return m_account;
	}
}
