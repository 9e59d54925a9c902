/*
 * Drives each screen under Robolectric and checks how each one hands off to the next. The terms
 * screen must open dialogs from its links, refuse to go on until the check box is ticked, and
 * store the agreement flag. Later launches, and the notice dialog, must lead to SActivity.
 * SActivity must either request permissions or wait two seconds before opening MainActivity.
 * Screens are started through launch, and each move on is checked with assertOpens, which first
 * runs main-looper work that is due. Robolectric gives each test a fresh application, so a flag
 * stored by one test does not reach another.
 */
package com.obrerio.gxzz.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 从启动器开始的各个页面：条款 -> 提示 -> 闪屏 -> 游戏 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * These are the five runtime permissions the splash screen is expected to ask for. Result
	 * arrays below are built with this length, and index 2 is fine location.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};
	/**
	 * The test application, used for its package manager, its preferences and its granted
	 * permissions.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup runs create, start and resume, so onCreate has already run when this returns,
	 * including any dialog it shows.
	 */
	private static <T extends Activity> T launch(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static void assertOpens(Activity from, Class<?> next) {
		// Runs posted main-thread work that is due without moving the clock, so a start posted
		// from a handler is seen by the check.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity also removes the intent from the recorded queue, so each start
		// can be asserted only once.
		assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		assertTrue(from.isFinishing());
	}

	@Test
	public void launcherShowsConsentScreen() {
		// Resolves the launcher intent from the manifest, so the test fails if a different screen
		// becomes the launcher.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, launcher).setup().get();
		assertEquals(TermsActivity.class.getName(), launcher.getComponent().getClassName());
		// isShown needs the view and all its parents to be visible and attached, so each of the
		// four controls must really be on screen.
		for (int id : new int[] {R.id.tv_Terms, R.id.tv_privacy, R.id.CB_Terms, R.id.Bt_startgame}) {
			assertTrue(terms.findViewById(id).isShown());
		}
		// With no agreement stored, the consent screen must stay open and wait for input.
		assertFalse(terms.isFinishing());
	}

	@Test
	public void termsAndPrivacyOpenDialogsThatOnlyOkCloses() {
		TermsActivity terms = launch(TermsActivity.class);
		// Each pair holds a link view id and the string its dialog should show. The dialog's text
		// view uses the same id as the link.
		int[][] links = {{R.id.tv_Terms, R.string.terms_text}, {R.id.tv_privacy, R.string.privacy_text}};
		for (int[] link : links) {
			terms.findViewById(link[0]).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			TextView text = dialog.findViewById(link[0]);
			assertEquals(terms.getString(link[1]), text.getText().toString());
			assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
			// Back and outside taps must not close the dialog, so only the ok button can.
			assertFalse(shadowOf(dialog).isCancelable());
			dialog.findViewById(R.id.button_ok).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void startNeedsTheCheckBoxThenSavesAgreement() {
		TermsActivity terms = launch(TermsActivity.class);
		terms.findViewById(R.id.Bt_startgame).performClick();
		// Without the check box ticked, a click only shows this toast: no screen starts and the
		// screen stays open.
		assertEquals("请阅读并勾选同意《使用条款》和《隐私政策》!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(terms).getNextStartedActivity());
		assertFalse(terms.isFinishing());

		((CheckBox) terms.findViewById(R.id.CB_Terms)).setChecked(true);
		// The second click, now with the box ticked, must both store the agreement flag and open
		// the notice screen.
		terms.findViewById(R.id.Bt_startgame).performClick();
		assertTrue(Preutils.getboolean(app, GlobalContants.AGREE, false));
		assertOpens(terms, DialogActivity.class);
	}

	@Test
	public void laterLaunchGoesStraightToSplash() {
		// Agreement is stored before launch, so TermsActivity must move on by itself during
		// launch, with no click.
		Preutils.putboolean(app, GlobalContants.AGREE, true);
		assertOpens(launch(TermsActivity.class), SActivity.class);
	}

	@Test
	public void noticeLeadsToSplash() {
		DialogActivity notice = launch(DialogActivity.class);
		// DialogActivity shows its dialog while it is being created, so the dialog is already the
		// latest one when launch returns.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(notice.getString(R.string.notice), shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// Clicks the positive button as a user would, which runs the listener that starts the
		// splash screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertOpens(notice, SActivity.class);
	}

	@Test
	public void splashAsksForMissingPermissionsThenOpensGame() {
		SActivity splash = launch(SActivity.class);
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		// The splash screen must use this request code, and onRequestPermissionsResult below is
		// called with the same code.
		assertEquals(0x400, request.requestCode);
		// Robolectric grants no permission by default, so all five count as missing and all five
		// are requested.
		assertEquals(PERMISSIONS.length, request.requestedPermissions.length);

		// A new int array is all zeros, which equals PERMISSION_GRANTED, so this reports every
		// permission as granted.
		int[] granted = new int[PERMISSIONS.length];
		splash.onRequestPermissionsResult(0x400, PERMISSIONS, granted);
		assertOpens(splash, MainActivity.class);
	}

	@Test
	public void deniedPermissionOpensAppSettings() {
		SActivity splash = launch(SActivity.class);
		int[] results = new int[PERMISSIONS.length];
		// A single denial among otherwise granted results is enough to send the user to the app's
		// settings page and close the splash screen.
		results[2] = PackageManager.PERMISSION_DENIED;
		splash.onRequestPermissionsResult(0x400, PERMISSIONS, results);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
		Intent settings = shadowOf(splash).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:" + app.getPackageName(), settings.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void nothingMissingOpensGameAfterTwoSeconds() {
		// With all five already granted, the splash screen has nothing to request and takes the
		// timed path instead.
		shadowOf(app).grantPermissions(PERMISSIONS);
		// The clock is read before launch so that the idle below stops exactly 1 ms short of two
		// seconds, however much time setup used. For example, with start 100 and the clock at 100
		// after setup, it idles 1999 ms to 2099, and the next idle reaches 2100.
		long start = SystemClock.uptimeMillis();
		SActivity splash = launch(SActivity.class);
		assertNull(shadowOf(splash).getLastRequestedPermission());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
		// peek does not consume the intent, so an early start would be caught here.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertOpens(splash, MainActivity.class);
	}

	@Test
	public void gameScreenHostsUnityPlayer() {
		MainActivity game = launch(MainActivity.class);
		ViewGroup content = game.findViewById(android.R.id.content);
		// The Unity player must be the first child of the content frame, that is, the view passed
		// to setContentView.
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// Building the player records the activity in the static currentActivity field.
		assertSame(game, UnityPlayer.currentActivity);
	}
}
