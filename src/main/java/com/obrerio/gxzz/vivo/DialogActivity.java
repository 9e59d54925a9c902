/*
 * Shows a notice dialog that Back and outside taps cannot dismiss, so its single button is the
 * only way on: it starts SActivity.
 */
package com.obrerio.gxzz.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * 首次同意后的一次性提示：说明接下来要申请的权限，确定后进入闪屏页。
 */
public class DialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this)
				.setMessage(R.string.notice)
				.setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(DialogActivity.this, SActivity.class));
						// Finishing drops this screen from the back stack, so Back from the splash
						// does not return here.
						finish();
					}
				})
				.show();
	}
}
