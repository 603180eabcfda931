// Stand-in for a finished task of the services' task library: its listeners are called on the
// main thread.
package c.d.b.c.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i<T> {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final boolean m_successful;
	private final T m_result;

	public i(boolean successful, T result) {
		m_successful = successful;
		m_result = result;
	}

	public boolean e() {
		return m_successful;
	}

	public T b() {
		if (!m_successful)
			throw new IllegalStateException("the task failed");
		return m_result;
	}

	public i<T> a(Activity activity, d_2<T> listener) {
		MAIN.post(() -> listener.onComplete(this));
		return this;
	}

	public i<T> a(f<T> listener) {
		if (m_successful)
			MAIN.post(() -> listener.onSuccess(m_result));
		return this;
	}
}
