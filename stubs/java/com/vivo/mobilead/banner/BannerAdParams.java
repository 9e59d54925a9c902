/* 替身：vivo 广告 SDK 的广告参数，这里不记录广告位。 */
package com.vivo.mobilead.banner;

public class BannerAdParams {
	public static class Builder {
		public Builder(String posId) {
		}

		/**
		 * Interval ignored here, unlike the SDK.
		 */
		public Builder setRefreshIntervalSeconds(int seconds) {
			return this;
		}

		public BannerAdParams build() {
			return new BannerAdParams();
		}
	}
}
