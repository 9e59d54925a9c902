/*
 * Consent screen. If agreement was already stored under GlobalContants.AGREE it forwards to
 * SActivity. Otherwise the user can open the terms and privacy texts in non-cancelable dialogs
 * and, once the checkbox is ticked, the agreement is saved and DialogActivity opens.
 */
package com.obrerio.gxzz.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

public class TermsActivity extends Activity {

	public CheckBox CB_Terms;
	public TextView tv_terms,tv_terms1,tv_privacy1,tv_privacy;
	private Button Bt_startgame;
	private Button button_ok;
	private AlertDialog dialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms);
		   // There is no return after finish, so the rest of onCreate still runs and wires views
		   // and listeners on the finishing activity.
		   if (Preutils.getboolean(getApplicationContext(), GlobalContants.AGREE, false))   {
			    Intent intent = new Intent(TermsActivity.this, SActivity.class);
				startActivity(intent);
				finish();
		   }
		tv_terms = findViewById(R.id.tv_Terms);
		CB_Terms = findViewById(R.id.CB_Terms);
		tv_privacy = findViewById(R.id.tv_privacy);
		Bt_startgame = findViewById(R.id.Bt_startgame);
		
		tv_terms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		tv_privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		// Lets the text view scroll its own content when it is taller than the view.
		tv_terms.setMovementMethod(ScrollingMovementMethod.getInstance());
		// 点击显示隐私政策弹窗
		tv_privacy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(TermsActivity.this);
				final View view = View.inflate(TermsActivity.this, R.layout.privacy, null);
				button_ok = view.findViewById(R.id.button_ok);
				tv_privacy1 = view.findViewById(R.id.tv_privacy);
				tv_privacy1.setMovementMethod(ScrollingMovementMethod.getInstance());

				builder.setView(view);
				// dialog and button_ok are shared fields, so opening either popup replaces the
				// references held for the other; with setCancelable(false), only OK closes it.
				dialog = builder.create();
				dialog.setCancelable(false);
				dialog.show();

				button_ok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});
			}
		});
		// 点击显示使用条款弹窗
		tv_terms.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(TermsActivity.this);
				final View view = View.inflate(TermsActivity.this, R.layout.terms, null);
				button_ok = view.findViewById(R.id.button_ok);
				tv_terms1 = view.findViewById(R.id.tv_Terms);
				tv_terms1.setMovementMethod(ScrollingMovementMethod.getInstance());

				builder.setView(view);
				dialog = builder.create();
				dialog.setCancelable(false);
				dialog.show();

				button_ok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();

					}
				});
			}
		});
        
		// 勾选同意后记录并进入下一页面，否则提示
		Bt_startgame.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (CB_Terms.isChecked()) {

					// Saved before leaving, so the next launch passes straight through to
					// SActivity.
					Preutils.putboolean(TermsActivity.this, GlobalContants.AGREE, true);
					Intent intent = new Intent(TermsActivity.this, DialogActivity.class);
					startActivity(intent);
					finish();
				} else {

					Toast.makeText(TermsActivity.this, "请阅读并勾选同意《使用条款》和《隐私政策》!",
							Toast.LENGTH_LONG).show();
					
				}			
				
			}			
		});		
	}	
}
