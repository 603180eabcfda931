// Stand-in for an interstitial ad. Showing opens and closes it; it may then be loaded again.
package com.google.android.gms.ads;

import android.content.Context;

public class l {
	/** Test switch: how many of the next loads fail. */
	public static int failLoads = 0;
	/** How many loads were requested. */
	public static int loads = 0;
	private c_2 m_listener = new c_2() {
	};
	private boolean m_loading = false;
	private boolean m_loaded = false;

	public l(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(c_2 listener) {
		m_listener = listener;
	}

	public void a(e_2 request) {
		loads++;
		m_loading = true;
		p.MAIN.post(() -> {
			m_loading = false;
			if (failLoads > 0) {
				failLoads--;
				m_listener.onAdFailedToLoad(new m());
			} else {
				m_loaded = true;
				m_listener.onAdLoaded();
			}
		});
	}

	public boolean b() {
		return m_loaded;
	}

	public boolean c() {
		return m_loading;
	}

	public void d() {
		if (!m_loaded)
			return;
		m_loaded = false;
		p.MAIN.post(() -> {
			m_listener.onAdOpened();
			m_listener.onAdClosed();
		});
	}
}
