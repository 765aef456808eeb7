package com.norbezo.shiva.farmattack;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop: while running, each frame is drawn by the view on the holder's canvas and posted.
 */
public class AppThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private ApplicationView view;
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas == null) {
				continue;
			}
			try {
				synchronized (surfaceHolder) {
					view.onDraw(canvas);
				}
			} finally {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
