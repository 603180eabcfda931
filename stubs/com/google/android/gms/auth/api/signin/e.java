// Stand-in for a sign-in result: successful when it holds an account.
package com.google.android.gms.auth.api.signin;

public class e {
	private final GoogleSignInAccount m_account;

	public e(GoogleSignInAccount account) {
		m_account = account;
	}

	public boolean b() {
		return m_account != null;
	}

	public GoogleSignInAccount a() {
		return m_account;
	}
}
