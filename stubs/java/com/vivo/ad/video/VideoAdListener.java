/* 替身：vivo 广告 SDK 的视频广告回调。 */
package com.vivo.ad.video;

public interface VideoAdListener {
	void onAdLoad();

	void onRequestLimit();

	void onAdFailed(String msg);

	void onVideoStart();

	void onVideoCompletion();

	void onVideoClose(int flag);

	void onVideoCloseAfterComplete();

	void onVideoError(String msg);

	void onNetError(String msg);

	void onFrequency();
}
