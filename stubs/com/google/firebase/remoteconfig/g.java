// Stand-in for the remote config's settings and their builder. The stand-in's server is reached
// on every fetch, so the minimum fetch interval is taken and has no effect.
package com.google.firebase.remoteconfig;

public class g {
	public static class a_2 {
		public a_2 a(long minimumFetchIntervalSeconds) {
			return this;
		}

		public g a() {
			return new g();
		}
	}
}
