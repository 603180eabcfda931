// Stand-in for the remote config's settings and their builder.
package com.google.firebase.remoteconfig;

public class g {
	public final long minimumFetchIntervalSeconds;

	private g(long minimumFetchIntervalSeconds) {
		this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
	}

	public static class a_2 {
		private long m_interval = 0;

		public a_2 a(long seconds) {
			m_interval = seconds;
			return this;
		}

		public g a() {
			return new g(m_interval);
		}
	}
}
