// Stand-in for an ad's load error.
package com.google.android.gms.ads;

/**
 * No code or message, unlike the real error.
 */
public class LoadAdError {
}
