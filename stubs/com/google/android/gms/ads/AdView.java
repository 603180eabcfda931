// Stand-in for the banner view: once loaded it shows as one plain solid block of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	/** Set by pause(), cleared by resume(). */
	public boolean paused = false;
	public AdSize size = AdSize.BANNER;
	private AdListener m_listener = new AdListener() {
	};
	private boolean m_loaded = false;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The id is ignored; the real view's loadAd throws unless id and size are set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		size = adSize;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	/** Loads an ad: the banner fills with a solid colour. */
	public void loadAd(AdRequest request) {
		MobileAds.MAIN.post(() -> {
			m_loaded = true;
			setBackgroundColor(Color.DKGRAY);
			requestLayout();
			m_listener.onAdLoaded();
		});
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(m_loaded ? Math.round(size.width * density) : 0,
				m_loaded ? Math.round(size.height * density) : 0);
	}
}
