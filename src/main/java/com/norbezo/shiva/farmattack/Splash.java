/*
 * Full-screen splash activity that shows the logo stretched to the display and fills a progress
 * bar from a background thread. The thread sleeps 25 ms per step up to 200 steps, about 5 seconds,
 * and posts each value to the UI thread through handler. Afterwards it starts AppActivity unless
 * isDestroy is set, then finishes. onPause and the back key set isDestroy, which stops the loop
 * early and skips the launch; onResume clears it.
 */
package com.norbezo.shiva.farmattack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class Splash extends Activity {

	private ProgressBar progressBar;
	private int progressStatus = 0;
	private Handler handler = new Handler();
	boolean isDestroy=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// keeps the application screen on.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.splash);
		
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		float width = displaymetrics.widthPixels;
		float height = displaymetrics.heightPixels;

		Bitmap img = BitmapFactory.decodeResource(getResources(),
				R.drawable.logo);
		// Scaled to the exact pixel size of the display, so the logo's aspect ratio is not kept.
		img = Bitmap.createScaledBitmap(img, (int) width, (int) height, true);
		ImageView splashscreen = findViewById(R.id.splashscreen);
		splashscreen.setImageBitmap(img);


		progressStatus = 0;
		progressBar = findViewById(R.id.progressBar1);
		// The bounds are saved and reapplied so the replacement drawable draws at the same size as
		// the old one.
		Rect bounds = progressBar.getProgressDrawable().getBounds();
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress));
		progressBar.getProgressDrawable().setBounds(bounds);
		
		threadCalling();
	}

	public void threadCalling() {
		Thread splashthread= new Thread(new Runnable() {
			public void run() {
				// Runs on the background thread until 200 steps pass or the activity pauses.
				while (!isDestroy&&progressStatus < 200) {
					progressStatus = sleep();
					// View changes must happen on the UI thread. The runnable reads progressStatus
					// when it runs, so it may show a later value than the one posted.
					handler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressStatus);
						}
					});
				}
				// Posted whether the loop ended by count or by isDestroy. AppActivity is started
				// only in the first case, but the splash is always finished.
				handler.post(new Runnable() {
					public void run() {
						if(!isDestroy)
						 {
							Intent i = new Intent(Splash.this, AppActivity.class);
							startActivity(i);
						}
						progressBar.setVisibility(View.INVISIBLE);
						finish();
					}
				});
			}

			private int sleep() {
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
				}
				// Pre-increment returns the new value, and run assigns it back, so each loop
				// advances the progress by exactly one.
				return ++progressStatus;
			};
		});
		
		splashthread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("inSpalash Back");
		// Only the first back press acts, not key repeats; setting isDestroy stops the thread and
		// prevents the launch.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			isDestroy=true;
			System.out.println("inSpalash Back Destroy");
			return true;
		} 
		if(keyCode==KeyEvent.KEYCODE_POWER)
		{
			// Calls onPause directly so that isDestroy is set as it would be for a real pause.
			onPause();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();


		// Clearing the flag lets a loop that is still running go on to completion and launch.
		isDestroy=false;

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing ends the loop, after which the posted runnable finishes the splash without
		// starting AppActivity.
		isDestroy=true;
	}
	}
