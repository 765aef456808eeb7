package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * The arrow. position is its tip; status 1 is loaded on the bow, 2 is shot and flying. An arrow
 * that is not loaded flies (or falls) under gravity until ApplicationView reloads it.
 */
public class Arrow {
	// Per-frame steps for a 1280 px wide screen, scaled to the real width: a full draw (force 41)
	// carries the arrow across the screen.
	private static final float SPEED_PER_FORCE = 1.0f;
	private static final float GRAVITY = 0.5f;

	Bow bow;
	private PointF position;
	private Bitmap arrowImage;
	private float angle, preAngle;
	private float vx, vy;
	private int status;

	public Arrow(PointF position, Bitmap arrowImage, Bitmap arrowspt) {
		this.position = position;
		this.arrowImage = arrowImage;
	}

	/**
	 * Puts the arrow's tail on the bow's string, pointing along the bow's angle.
	 */
	public void positionAccordingBow() {
		angle = bow.getAngle();
		PointF thread = bow.getThreadCenterPoint();
		position.x = thread.x + arrowImage.getWidth() * (float) Math.cos(angle);
		position.y = thread.y + arrowImage.getWidth() * (float) Math.sin(angle);
	}

	public void calculateAndSetSpeed(float force) {
		float speed = force * SPEED_PER_FORCE * ApplicationView.displayW / 1280f;
		vx = speed * (float) Math.cos(angle);
		vy = speed * (float) Math.sin(angle);
	}

	public void update() {
		if (status == 1) {
			return;
		}
		preAngle = angle;
		position.x += vx;
		position.y += vy;
		vy += GRAVITY * ApplicationView.displayW / 1280f;
		angle = (float) Math.atan2(vy, vx);
	}

	public void draw(Canvas canvas) {
		float tailX = position.x - arrowImage.getWidth() * (float) Math.cos(angle);
		float tailY = position.y - arrowImage.getWidth() * (float) Math.sin(angle);
		Matrix matrix = new Matrix();
		matrix.setTranslate(tailX, tailY - arrowImage.getHeight() / 2);
		matrix.postRotate((float) Math.toDegrees(angle), tailX, tailY);
		canvas.drawBitmap(arrowImage, matrix, null);
	}

	public PointF getPosition() {
		return position;
	}

	public float getPreAngle() {
		return preAngle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
