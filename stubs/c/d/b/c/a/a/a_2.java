// Stand-in for the sign-in API's entry point: j reads the sign-in screen's result Intent.
package c.d.b.c.a.a;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.e;

public class a_2 {
	public static final a_2 j = new a_2();

	/** A result naming an account succeeds and that account becomes the last signed-in one. */
	public e a(Intent data) {
		String name = data.getStringExtra(com.google.android.gms.auth.api.signin.a_2.EXTRA_ACCOUNT);
		if (name == null || name.isEmpty())
			return new e(null);
		GoogleSignInAccount account = new GoogleSignInAccount(name);
		com.google.android.gms.auth.api.signin.a_2.account = account;
		return new e(account);
	}
}
