/*
 * Draws one bitmap with its top-left corner at the stored point. The PointF is kept by reference,
 * so moving that point moves the drawing.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

public class Background {
	private PointF position;
	private Bitmap bitmap;

	public Background(PointF position, Bitmap bitmap) {
		this.position = position;
		this.bitmap = bitmap;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, position.x, position.y, null);
	}
}
