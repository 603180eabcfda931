// Stand-in for a banner's size, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class f_2 {
	/** The standard banner. */
	public static final f_2 a = new f_2(320, 50);

	public final int width;
	public final int height;

	private f_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** A banner as wide as widthDp. */
	public static f_2 a(Context context, int widthDp) {
		return new f_2(widthDp, 50);
	}
}
