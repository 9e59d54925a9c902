/* 替身：vivo 广告 SDK 的横幅广告，创建即就绪，视图是写着“广告”的纯色占位，显示时回调 onAdShow。 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
	private final TextView adView;

	public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
		adView = new TextView(activity);
		adView.setText("广告");
		adView.setGravity(Gravity.CENTER);
		adView.setTextColor(Color.WHITE);
		adView.setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
		adView.setMinHeight(120);
		adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				listener.onAdShow();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
			}
		});
		// Fires inside the constructor, before the object is returned; the SDK reports readiness
		// only after loading.
		listener.onAdReady();
	}

	public View getAdView() {
		return adView;
	}

	public void destroy() {
		if (adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
	}
}
