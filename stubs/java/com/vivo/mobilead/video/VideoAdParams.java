/* 替身：vivo 广告 SDK 的广告参数，这里不记录广告位。 */
package com.vivo.mobilead.video;

public class VideoAdParams {
	public static class Builder {
		/**
		 * This stub drops posId, which the SDK uses to request ads.
		 */
		public Builder(String posId) {
		}

		public VideoAdParams build() {
			return new VideoAdParams();
		}
	}
}
