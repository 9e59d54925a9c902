/*
 * Links the Unity game to the vivo ad SDK. It takes screen or button names and ad slot numbers,
 * answers by sending messages to the Unity object MyTT, and loads banner, interstitial and video
 * ads on UnityPlayer.currentActivity. sbe routes a name to he or se. adkaiguankongzhi reads
 * NativeBridge.getLockCode() and, for each slot, either shows an ad at once or posts a delayed
 * message to mhandler, whose handler calls chaping. All state is static and shared, so each new ad
 * replaces the one held in its field.
 */
package com.obrerio.gxzz.vivo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class PString {
	/**
	 * Message code posted to mhandler; handleMessage never checks it, so any message on that
	 * handler leads to an interstitial.
	 */
	private static final int SHOW_CHAPING=0x001;
	private static RelativeLayout mContainer;
	public static RelativeLayout myBannerView,mywillV,willaddView;
	private static ActivityBridge mActivityBridge ;
	private static VivoInterstitialAd mVivoInterstitialAd;
	public static RelativeLayout mNativeAppDownloadAdView;
	public static LinearLayout mNativeWebSiteAdView;
	public static View aaview;
	public static RelativeLayout myyuanshengView=null;
	public static View view = null;
	public static int lockNumber = 0;
	public static LinearLayout mLayout;
	public static boolean isFalsePoint=false;
	public static boolean isGone=false;
	public static VivoBannerAd mVivoBanner;
	public static VivoVideoAd mVivoVideoAd;
	public static int mRawX;
	public static int mRawY;
	public static final String TAG = "MainActivity";
	/**
	 * Built during class initialization with the no-argument constructor, so handleMessage runs on
	 * the looper of the thread that first initializes PString; every message results in one
	 * chaping call.
	 */
	private static Handler mhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			chaping();
		}
	};
	
	/**
	 * Back triggers se, and every other name, including Loading, triggers he; the later name
	 * checks post runnables to the UI thread, and the name is finally stored in lst_btn. A null
	 * name throws at the first equals call.
	 */
	public static void sbe(String daiMaName) {
		BTN(daiMaName);
		Log.i("unity1", daiMaName);
        if (daiMaName.equals("Loading")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
			he();
		} else if(daiMaName.equals("Back"))
		{
			se();
		}else{
			he();
		}
		
		if (daiMaName.equals("Pause")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		if (daiMaName.equals("Quit")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		if (daiMaName.equals("Settings")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}

		if (daiMaName.equals("Yes:Restart")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		if (daiMaName.equals("Arcade")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		if (daiMaName.equals("TimeTrial")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}

		if (daiMaName.equals("Track selection")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		if (daiMaName.equals("Accelerator")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		if (daiMaName.equals("ValidateCars")) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
		// Stored after all routing, so once sbe returns lst_btn holds this call's name.
		lst_btn = daiMaName;
	}

	public static void BTN(String daiMaName) {

	}
	//开关控制，根据锁定码和传入的编号决定是否展示广告
	public static void adkaiguankongzhi(final int i){
		// The lock code picks the policy. With 0, slot 4 loads an interstitial and slot 5 a video
		// at once. With 1, 2 or 3, only slots 6 to 9 act, by posting a delayed SHOW_CHAPING. Any
		// other code or slot does nothing.
		Log.e("====>", "re2:"+NativeBridge.getLockCode());



			int lockcode =NativeBridge.getLockCode();

			Log.i("abc=",""+i);
			Log.i("lockNumber=",""+lockcode);

			if (lockcode==0) {
				Log.i("lockcode","0000000");
				switch (i) {
					case 4:
						chaping();
						break;
					case 5:
						shiping();
						break;
				}
			}

			if (lockcode==1) {

				Log.i("lockcode","1111111");
				switch (i) {
					case 1:
						break;
					case 6:
						// 1+Math.random()*9 lies in [1,10), so the cast gives 1 to 9 with equal
						// odds; five listed values make the chance 5/9, e.g. a=3 posts the message
						// and a=2 does not.
						int a=(int)(1+Math.random()*(9));
						if (a==1||a==3||a==8||a==5||a==6) {
							Log.i("22222","222222");
							// Each passing call posts another message and none are ever removed,
							// so quick repeated calls queue several interstitial loads.
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 700);
						}
						break;
					case 7:
						int b=(int)(1+Math.random()*(9));
						if (b==1||b==8||b==4||b==9||b==7) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 700);
						}
						break;
					case 8:
						int c=(int)(1+Math.random()*(9));
						if (c==1||c==9||c==4||c==8||c==5) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 700);
						}
						break;
					case 9:
						int d=(int)(1+Math.random()*(9));
						if (d==2||d==8||d==4||d==9||d==3) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 700);
						}
						break;
				}
			}
			if (lockcode==2) {
				Log.i("lockcode","222222");
				switch (i) {
					case 1:
						break;
					case 6:
						int a=(int)(1+Math.random()*(9));
						// Eight of nine values pass, so the chance here is 8/9 (only a=2 skips),
						// and the delay is 1000 ms instead of 700.
						if (a==1||a==3||a==8||a==5||a==6||a==4||a==9||a==7) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						}
						break;
					case 7:
						int b=(int)(1+Math.random()*(9));
						if (b==1||b==8||b==4||b==9||b==6||b==5||b==2||b==7) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						}
						break;
					case 8:
						int c=(int)(1+Math.random()*(9));
						if (c==1||c==9||c==4||c==8||c==6||c==5||c==3||c==7) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						}
						break;
					case 9:
						int d=(int)(1+Math.random()*(9));
						if (d==2||d==8||d==4||d==9||d==6||d==3||d==5||d==7) {
							Log.i("22222","222222");
							mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						}
						break;
				}
			}
			if (lockcode==3) {
				Log.i("lockcode","33333");
				switch (i) {
					case 1:
						break;
					case 6:
						// Under code 3 the interstitial is scheduled unconditionally before the
						// roll; the roll below only decides whether a log line is written.
						mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						int a=(int)(1+Math.random()*(9));
						if (a==1||a==3||a==8||a==5||a==6||a==4) {
							Log.i("22222","222222");
						}
						break;
					case 7:
						mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						int b=(int)(1+Math.random()*(9));
						if (b==1||b==8||b==4||b==9||b==6||b==5) {
							Log.i("22222","222222");
						}
						break;
					case 8:
						mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						int c=(int)(1+Math.random()*(9));
						if (c==1||c==9||c==4||c==8||c==6||c==5) {
							Log.i("22222","222222");
						}
						break;
					case 9:
						mhandler.sendEmptyMessageDelayed(SHOW_CHAPING, 1000);
						int d=(int)(1+Math.random()*(9));
						if (d==2||d==8||d==4||d==9||d==6||d==3) {
							Log.i("22222","222222");
						}
						break;
				}
			}

	}
		/**
		 * Returns tag unchanged, null included.
		 */
		public static String gps(String tag){

		return tag;
		}
	
	/**
	 * Name most recently passed to sbe; empty until the first call.
	 */
	public static String lst_btn = ""; 	    

	   /**
	    * UnitySendMessage calls the method hhe, with an empty string argument, on scripts attached
	    * to the GameObject named MyTT.
	    */
	   public static void he() {
		   Log.d(TAG, "he:]");
		   UnityPlayer.UnitySendMessage("MyTT", "hhe", "");

			}

			public static void se() {
		Log.d(TAG, "se: []");
				UnityPlayer.UnitySendMessage("MyTT", "sse", "");

			}
	
	   public static void ob(){
		   se();
	   }
	   /**
	    * Creates a banner that rotates every 30 seconds and, only when the SDK returns a view,
	    * docks it at the bottom. An inflated activity_banner layout is placed bottom-aligned in a
	    * new full-width RelativeLayout added over the content, and the ad view goes into its
	    * my_banner container. Each call adds another wrapper and replaces mVivoBanner.
	    */
	   public static void myBanner(){
		   BannerAdParams.Builder builder =
				   new BannerAdParams.Builder("1c6b229fab214ca0b2feed0fdf74356f");
           builder.setRefreshIntervalSeconds(30); // 设置广告轮播时间，单位为s
		   // 创建广告条
		   mVivoBanner =
				   new VivoBannerAd(UnityPlayer.currentActivity, builder.build(), new IAdListener() {
				@Override
				public void onAdShow() {
					// 广告曝光回调
					Log.i("Banner广告","onAdShow()");
				}
				@Override
				public void onAdReady() {
					// 广告加载完成
					Log.i("Banner广告","onAdReady()");
				}
				@Override
				public void onAdClick() {
					// 广告被用户点击回调
					Log.i("Banner广告","onAdClick()");
				}
				@Override
				public void onAdClosed() {
					// 广告被用户关闭
					Log.i("Banner广告","onAdClosed()");
				}
				@Override
				public void onAdFailed(VivoAdError vivoAdError) {
					// 广告获取失败/加载超时
					Log.i("Banner广告",""+vivoAdError);
				}
		    });
		   
		   	View adView = mVivoBanner.getAdView();
		    // When getAdView returns null, nothing is added to the screen and only the listener
		    // logs.
		    if (adView != null) {
		    	   aaview = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.activity_banner, null);
		    	   myBannerView = aaview.findViewById(R.id.my_banner);
		    	   
		    	   RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		                   ViewGroup.LayoutParams.MATCH_PARENT,
		                   ViewGroup.LayoutParams.WRAP_CONTENT);
		    	   params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    	   
		    	   willaddView = new RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());
		    	   UnityPlayer.currentActivity.addContentView(willaddView, new ViewGroup.LayoutParams(
		                   ViewGroup.LayoutParams.MATCH_PARENT,
		                   ViewGroup.LayoutParams.WRAP_CONTENT));
		    	   
		    	   willaddView.addView(aaview, params);
		    	   
		    	   myBannerView.addView(adView);
		       }

	   }


	/**
	 * Destroys the current banner if one was ever created; the views added by myBanner stay in the
	 * layout and the field keeps its reference.
	 */
	public static void destroyBanner(){
		if (mVivoBanner != null){
			mVivoBanner.destroy();
		}
	}
	/**
	 * Builds a fresh interstitial, stores it in mVivoInterstitialAd and starts loading; showing
	 * happens only in onAdReady. The field is set before load, so the callback finds it, but if
	 * chaping runs again before the first ad is ready, onAdReady shows whichever ad the field
	 * holds by then.
	 */
	public static void chaping() {
		InterstitialAdParams.Builder builder =
				new InterstitialAdParams.Builder("7b5cad1de12b452da3e88de986799b1e");
		mVivoInterstitialAd = new VivoInterstitialAd(UnityPlayer.currentActivity, builder.build(),
				new IAdListener() {
					@Override
					public void onAdReady() {
						Log.i("广告准备完成","插屏广告");
						// 广告准备完毕后立即展示
						if (mVivoInterstitialAd != null) {
							mVivoInterstitialAd.showAd();
						}
					}

					@Override
					public void onAdShow() {
						Log.i("广告展示成功","插屏广告");
					}

					@Override
					public void onAdClick() {
						Log.i("广告被点击","插屏广告");
						// 广告被用户点击时回调
					}

					@Override
					public void onAdClosed() {
						// 广告关闭回调
						Log.i("广告关闭","插屏广告");
					}

					@Override
					public void onAdFailed(VivoAdError vivoAdError) {
						// 广告加载失败
						Log.i("广告加载失败"+vivoAdError.getErrorMsg(),"插屏广告");
					}
				});
		// 加载广告
		mVivoInterstitialAd.load();
	}
	   
	   /**
	    * Loads a video ad into mVivoVideoAd; onAdLoad plays it through playVideoAd, and every
	    * other callback only logs, completion included.
	    */
	   public static void shiping() {
		   VideoAdParams.Builder builder =
				   new VideoAdParams.Builder("77843efaad5444559225f5ef7cc9a946");
		   
		   // 创建视频广告
		   mVivoVideoAd =
				   new VivoVideoAd(UnityPlayer.currentActivity, builder.build(), new VideoAdListener() {
					   @Override
					   public void onAdLoad() {
						   playVideoAd();
					   }
					   
					   @Override
					   public void onRequestLimit() {
					   }
					   
					   @Override
					   public void onAdFailed(String msg) {
						   Log.i("视频广告","广告请求失败：" + msg);
					   }
					   
					   @Override
					   public void onVideoStart() {
						   Log.i("视频广告：","onVideoStart()");
					   }
					   
					   @Override
					   public void onVideoCompletion() {
						   Log.i("视频广告：","视频播放完成");
					   }
					   
					   @Override
					   public void onVideoClose(int flag) {
						   Log.i("视频广告：","视频播放被用户中断");
					   }
					   
					   @Override
					   public void onVideoCloseAfterComplete() {
						   Log.i("视频广告：", "视频播放完成，回到游戏界面, 开始发放奖励");
					   }
					   
					   @Override
					   public void onVideoError(String msg) {
						   Log.i("视频广告","视频播放错误：" + msg);
					   }
					   
					   @Override
					   public void onNetError(String msg) {
						   Log.i("视频广告","onNetError" + msg);
					   }
					   
					   @Override
					   public void onFrequency() {
						   Log.i("视频广告","广告请求过于频繁");
					   }
				   });
		   mVivoVideoAd.loadAd();
	   }
	   /**
	    * Shows whatever mVivoVideoAd holds on the current activity, or logs when shiping has never
	    * run.
	    */
	   public static void playVideoAd() {
		   // 视频广告对象存在时展示
		   if(mVivoVideoAd != null){
			   // 展示视频广告
			   mVivoVideoAd.showAd(UnityPlayer.currentActivity);
		   }else {
			   Log.i("视频广告","本地没有广告");
		   }
	   }
}
