/*
 * Full-screen splash that makes sure five runtime permissions are granted, then opens MainActivity
 * and finishes. Below Android 6.0, or when nothing is missing, it waits 2 s through mhandler. When
 * permissions are requested, the result callback either opens MainActivity at once or sends the
 * user to this app's settings page and closes. onDestroy drops any pending delayed start.
 */
package com.obrerio.gxzz.vivo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SActivity extends Activity{
	private static final int ENTER_HOME = 0;
	/**
	 * Any message starts MainActivity; only ENTER_HOME is ever posted.
	 */
	private Handler mhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			backhome();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_s);
		checkPermission();
	}
	private void checkPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			mhandler.sendEmptyMessageDelayed(ENTER_HOME, 2000);
		}
	}
	@TargetApi(28)
    public void checkAndRequestPermission() {
        // Gathers each of the five permissions not yet granted; the repeated SDK check is always
        // true here because only the Android 6.0+ branch calls this method.
        List<String> lackedPermission = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
        	 // Even with everything granted the 2 s splash delay still applies.
        	 mhandler.sendEmptyMessageDelayed(ENTER_HOME, 2000);

		} else {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Request code 0x400 must match the check in onRequestPermissionsResult.
				requestPermissions(requestPermissions, 0x400);
			}
		}
    }
	private boolean hasAllPermissionsGranted(
			int[] grantResults) {
		// Returns false at the first denial; an empty array, which Android delivers when the
		// request is interrupted, counts as all granted.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The granted path skips the 2 s delay. Any other request code or a single denial shows a
		// toast, opens the app details settings for this package and finishes the splash.
		if (requestCode == 0x400 && hasAllPermissionsGranted(grantResults)) {
			backhome();
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
					Toast.LENGTH_LONG).show();
			Intent  localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			localIntent
					.setData(Uri.parse(
							"package:" + getPackageName()));
			startActivity(localIntent);
			finish();
		}
	}



	@Override
	protected void onDestroy() {
		// 闪屏关闭后（如等待中按返回键）不再打开主页面
		mhandler.removeMessages(ENTER_HOME);
		super.onDestroy();
	}

	//进入主页面
	private void backhome() {
			// finish removes the splash from the back stack, so Back from MainActivity does not
			// return here.
			Intent home = new Intent(SActivity.this,MainActivity.class);
			startActivity(home);
			finish();
		
	}

}
