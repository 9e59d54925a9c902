/*
 * Starts MainActivity before each test so UnityPlayer.currentActivity is set. Each test then calls
 * PString and NativeBridge the way Unity would and checks the results through ShadowLog, reading
 * by tag. The UnityPlayer stub logs every message it is sent under the tag "Unity". clearLockCode
 * removes the gxzyk.lockcode system property after each test, so a code set by one test does not
 * reach later ones.
 */
package com.obrerio.gxzz.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** Unity 脚本对 PString、NativeBridge 的调用，MainActivity 已启动 */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
	/**
	 * The running game screen. The banner test uses it to find the content frame.
	 */
	private MainActivity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void clearLockCode() {
		System.clearProperty("gxzyk.lockcode");
	}

	private static List<ShadowLog.LogItem> logs(String tag) {
		return ShadowLog.getLogsForTag(tag);
	}

	/**
	 * Returns the newest message sent to Unity. get(-1) throws if nothing was sent.
	 */
	private static String lastSentToUnity() {
		List<ShadowLog.LogItem> sent = logs("Unity");
		return sent.get(sent.size() - 1).msg;
	}

	/**
	 * Advances the paused main looper's clock by millis and runs tasks that fall due, so delayed
	 * ad posts can be timed to the millisecond.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void buttonNamesReachUnity() {
		PString.sbe("Back");
		assertEquals("MyTT.sse()", lastSentToUnity());
		PString.sbe("Pause");
		assertEquals("MyTT.hhe()", lastSentToUnity());
		// sbe must also keep the last button name in the static lst_btn.
		assertEquals("Pause", PString.lst_btn);
		// ob must send the same message as the "Back" button.
		PString.ob();
		assertEquals("MyTT.sse()", lastSentToUnity());
	}

	@Test
	public void lockCodeZeroShowsInterstitialAndVideoAtOnce() {
		PString.adkaiguankongzhi(4);
		assertEquals(1, logs("广告展示成功").size());
		PString.adkaiguankongzhi(5);
		assertEquals("onVideoStart()", logs("视频广告：").get(0).msg);
		PString.adkaiguankongzhi(6);
		idle(2000);
		// After code 6 and two idle seconds there is still one display, so nothing further is
		// scheduled with lock code 0.
		assertEquals(1, logs("广告展示成功").size());
	}

	@Test
	public void lockCodeThreeSchedulesInterstitialAfterOneSecond() {
		// Set before the calls, since the code must be in place when they run. The @After method
		// clears it.
		System.setProperty("gxzyk.lockcode", "3");
		PString.adkaiguankongzhi(2);
		PString.adkaiguankongzhi(6);
		// Nothing shows at 999 ms, one ad shows at 1000 ms, and there is still one at 3000 ms, so
		// the delay is one second and the ad fires once.
		idle(999);
		assertTrue(logs("广告展示成功").isEmpty());
		idle(1);
		assertEquals(1, logs("广告展示成功").size());
		idle(2000);
		assertEquals(1, logs("广告展示成功").size());
	}

	@Test
	public void bannerSitsAtBottomOfContentUntilDestroyed() {
		PString.myBanner();
		ViewGroup content = game.findViewById(android.R.id.content);
		View ad = PString.myBannerView.getChildAt(0);
		// Lets posted main-thread work run before visibility and position are checked.
		idle(100);
		assertTrue(ad.isShown());
		int[] adAt = new int[2], contentAt = new int[2];
		ad.getLocationOnScreen(adAt);
		content.getLocationOnScreen(contentAt);
		// The bottom edges must match: the ad's top plus its height equals the content's top plus
		// the content's height.
		assertEquals(contentAt[1] + content.getHeight(), adAt[1] + ad.getHeight());
		// The second log under this tag must be the show callback, which the stub fires when the
		// view is attached.
		assertEquals("onAdShow()", logs("Banner广告").get(1).msg);
		PString.destroyBanner();
		// destroyBanner must detach the ad view from its parent.
		assertNull(ad.getParent());
	}

	@Test
	public void interstitialShowsWhenReady() {
		PString.chaping();
		// One ready log and one shown log: a single chaping call must both load the interstitial
		// and show it.
		assertEquals(1, logs("广告准备完成").size());
		assertEquals(1, logs("广告展示成功").size());
	}

	@Test
	public void videoPlaysOnceLoadedAndNoneIsLogged() {
		// With the static video ad cleared, playVideoAd has nothing to show and must only log.
		PString.mVivoVideoAd = null;
		PString.playVideoAd();
		assertEquals("本地没有广告", logs("视频广告").get(0).msg);
		// shiping must get a video started, which the stub does only after loadAd has run.
		PString.shiping();
		assertEquals("onVideoStart()", logs("视频广告：").get(0).msg);
	}

	@Test
	public void nativeLibraryAnswersLockCode() {
		assertTrue(NativeBridge.loadLibrary());
		NativeBridge.test();
		// The third and fourth logs under "====>" must hold the two test results.
		assertEquals("re:1", logs("====>").get(2).msg);
		assertEquals("re2:0", logs("====>").get(3).msg);
		// Setting the property to 2 makes getLockCode return 2, so here the property decides the
		// code.
		System.setProperty("gxzyk.lockcode", "2");
		assertEquals(2, NativeBridge.getLockCode());
	}

	@Test
	public void settingsStoreKeepsEachTypeInConfig() {
		Application app = RuntimeEnvironment.getApplication();
		Preutils.putboolean(app, "b", true);
		Preutils.putstring(app, "s", "vivo");
		Preutils.putint(app, "i", 7);
		assertTrue(Preutils.getboolean(app, "b", false));
		assertEquals("vivo", Preutils.getstring(app, "s", null));
		// Reads the raw "config" preferences file, showing that Preutils stores its values there.
		assertEquals(7, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("i", 0));
		Preutils.remove(app, "i");
		// The default -1 comes back after remove, so the key is gone rather than set to zero.
		assertEquals(-1, Preutils.getint(app, "i", -1));
	}

	@Test
	public void gpsEchoesTag() {
		assertEquals("MyTT", PString.gps("MyTT"));
	}
}
