// Stand-in for an ad's show error.
package com.google.android.gms.ads;

/**
 * No code or message, unlike the real error.
 */
public class AdError {
}
