// Stand-in for the remote config's settings and their builder. The stand-in's server is reached
// on every fetch, so the minimum fetch interval is taken and has no effect.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
	public static class Builder {
		public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalSeconds) {
			return this;
		}

		public FirebaseRemoteConfigSettings build() {
			// Built settings hold no values, unlike the library's.
			return new FirebaseRemoteConfigSettings();
		}
	}
}
