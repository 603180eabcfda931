// Stand-in for a banner's size, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	/** The standard banner. */
	public static final AdSize BANNER = new AdSize(320, 50);

	public final int width;
	public final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** A banner as wide as widthDp. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
		// Always 50 tall; real height follows the screen.
		return new AdSize(widthDp, 50);
	}
}
