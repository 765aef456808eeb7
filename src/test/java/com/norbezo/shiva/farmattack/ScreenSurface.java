package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's surface: its holder's lockCanvas gives a Canvas on a screen-sized Bitmap, about
 * 60 times a second, so the view's own render thread can draw.
 */
@Implements(SurfaceView.class)
public class ScreenSurface extends ShadowSurfaceView {
	private final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Override
	public Holder getFakeSurfaceHolder() {
		return holder;
	}

	public static class Holder extends FakeSurfaceHolder {
		final Bitmap screen = Bitmap.createBitmap(Player.W, Player.H, Bitmap.Config.ARGB_8888);
		volatile int frames;

		@Override
		public Canvas lockCanvas() {
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return null;
			}
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}

		/** Creates the surface, lets the render thread draw some frames, then destroys it. */
		Bitmap show(int frameCount) throws InterruptedException {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, 0, Player.W, Player.H);
			}
			while (frames < frameCount) {
				Thread.sleep(10);
			}
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
			return screen;
		}
	}
}
