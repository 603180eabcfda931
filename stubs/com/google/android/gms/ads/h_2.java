// Stand-in for the banner view: once loaded it shows as one plain solid block of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class h_2 extends View {
	/** Set by b(), cleared by c(). */
	public boolean paused = false;
	public f_2 size = f_2.a;
	private c_2 m_listener = new c_2() {
	};
	private boolean m_loaded = false;

	public h_2(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(f_2 adSize) {
		size = adSize;
	}

	public void setAdListener(c_2 listener) {
		m_listener = listener;
	}

	/** Loads an ad: the banner fills with a solid colour. */
	public void a(e_2 request) {
		p.MAIN.post(() -> {
			m_loaded = true;
			setBackgroundColor(Color.DKGRAY);
			requestLayout();
			m_listener.onAdLoaded();
		});
	}

	public void b() {
		paused = true;
	}

	public void c() {
		paused = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(m_loaded ? Math.round(size.width * density) : 0,
				m_loaded ? Math.round(size.height * density) : 0);
	}
}
