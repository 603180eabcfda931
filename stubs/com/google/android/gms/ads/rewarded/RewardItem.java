// Stand-in for a rewarded ad's reward item.
package com.google.android.gms.ads.rewarded;

/**
 * No type or amount, unlike the real item.
 */
public class RewardItem {
}
