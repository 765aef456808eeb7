/*
 * Models the player's bow. rotateAndStretch turns a touch point into an aim angle and a pull
 * force. calculateThreadPoints then rotates the string ends and the pulled string centre about the
 * bow position. draw paints a helper sprite animation, the archer body and the rotated bow bitmap.
 * resetForNewShoot returns the string centre to rest and clears ApplicationView.slicelist.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class Bow {
	private float angle = 0.0f;
	private float force = 0.0f;
	private Paint paint = new Paint();
	private PointF threadCenterPoint = new PointF();
	private PointF position;
	private Bitmap bitmap;
	private PointF threadRightPoint = new PointF();
	private PointF threadLeftPoint = new PointF();
	int pX=0, pY=0;
	float stretchDistance;
	/**
	 * Static step from 1 to 5 set from the pull distance in rotateAndStretch.
	 */
	public static int handSptCount = 1;
	/**
	 * Index into the 11-frame motu sheet; it starts on the last frame.
	 */
	int framecount=10;
	int totalFrame = 11;
	int count = 0;
	protected Rect motuRect;

    public Bow(PointF position, Bitmap bowBitmap) {
		this.position = position;
		this.bitmap = bowBitmap;
		paint.setColor(Color.YELLOW);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		// Square centred at 85% of screen width and 75% of screen height, with a half side of 0.65
		// times the motu height.
		motuRect = new Rect(
				(int) ((ApplicationView.displayW * 0.85f) - (LoadImage.motu.getHeight() * 0.65f)),
				(int) ((ApplicationView.displayH * 0.75f) - (LoadImage.motu.getHeight() * 0.65f)),
				(int) ((ApplicationView.displayW * 0.85f) + (LoadImage.motu.getHeight() * 0.65f)),
				(int) ((ApplicationView.displayH * 0.75f) + (LoadImage.motu.getHeight() * 0.65f)));
		calculateThreadPoints();
	}

	private void calculateThreadPoints() {
		// Coordinates Of Bow For Line Position
		threadLeftPoint.x = position.x + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle) - (-LoadImage.bowImage.getHeight() / 2) * (float) Math.sin(angle);
		threadLeftPoint.y = position.y + (-LoadImage.bowImage.getHeight() / 2) * (float) Math.cos(angle) + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle);

		threadRightPoint.x = position.x + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle) - (LoadImage.bowImage.getHeight() / 2) * (float) Math.sin(angle);
		threadRightPoint.y = position.y + (LoadImage.bowImage.getHeight() / 2) * (float) Math.cos(angle) + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle);

		threadCenterPoint.x = position.x + (float) Math.cos(angle) * -(LoadImage.bowImage.getWidth() / 2 + force) - (float) Math.sin(angle) * 0f;
		threadCenterPoint.y = position.y + (float) Math.cos(angle) * 0f + (float) Math.sin(angle) * -(LoadImage.bowImage.getWidth() / 2 + force);
	}
	public void draw(Canvas canvas) {
		Matrix matrix = new Matrix();
		matrix.setTranslate(position.x-35, position.y-LoadImage.bowImage.getHeight()/2);
		matrix.postRotate((float) Math.toDegrees(angle), position.x-LoadImage.shivaBody.getWidth()/4, position.y);

		count++;
		canvas.drawBitmap(LoadImage.motu, new Rect(framecount * (LoadImage.motu.getWidth()/totalFrame), 0,
				(framecount+1) * (LoadImage.motu.getWidth()/totalFrame), LoadImage.motu.getHeight()),
				new Rect((int)(ApplicationView.displayW * 0.82f),
						(int)(ApplicationView.displayH*0.65f),
						(int)(ApplicationView.displayW * 0.82f) + LoadImage.motu.getWidth()/totalFrame,
						(int)(ApplicationView.displayH * 0.65f) + LoadImage.motu.getHeight()
						),
				null);

		if(ApplicationView.isThrough){
			if(!ApplicationView.isLevelFailed) {
				// While isThrough is set and the level has not failed, the frame steps backward
				// every third draw from 10 to 0; then isThrough is cleared and framecount returns
				// to 10.
				if (count % 3 == 0) {
					if (framecount > 0) {
						framecount--;
					} else {
						ApplicationView.isThrough = false;
						framecount = totalFrame - 1;
					}
				}
			}
		}
		// Draw order puts the sprite first, then the body, with the bow on top.
		canvas.drawBitmap(LoadImage.shivaBody,
				ApplicationView.displayW * 0.085f,
                ApplicationView.displayH * 0.56f,
				null);

		canvas.drawBitmap(bitmap, matrix, null);

	}

	public float getAngle() {
		return angle;
	}

	public float getForce() {
		return force;
	}

	public PointF getPosition() {
		return position;
	}

	public PointF getThreadCenterPoint() {
		return threadCenterPoint;
	}

	public void resetForNewShoot() {
		ApplicationView.slicelist.clear();
		force = 0;
		// Same centre formula as calculateThreadPoints with force 0, the rest position.
		threadCenterPoint.x = position.x + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle) - 0f * (float) Math.sin(angle);
		threadCenterPoint.y = position.y + 0f * (float) Math.cos(angle) + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle);
	}

	public void rotateAndStretch(float pX, float pY) {
		// Adding π gives the direction from the touch point to the bow, in the range (0, 2π].
		float newAngle = (float) Math.atan2(pY - position.y, pX - position.x)
				+ (float) Math.PI;

		double angle_up = newAngle;

		// Between 10 degrees and π the aim would point downward on screen, so the bow is fixed at
		// 0.155 rad with almost no force.
		if (angle_up > 0.174532925199433 && angle_up < Math.PI) {
			angle = 0.155f;
			force = 0.001f;
			calculateThreadPoints();
		} else {

			// Distance minus 25, clamped to 39–70; e.g. a touch 100 px away gives 75, then 70,
			// handSptCount 5 and force 41; a touch 60 px away gives 35, then 39, handSptCount 1
			// and force 10.
			stretchDistance = (float) Math.sqrt(Math.pow((pX - position.x), 2)
					+ Math.pow((pY - position.y), 2)) - 25;

			if (stretchDistance >= 70)
				stretchDistance = 70;

			if (stretchDistance <= 39)
				stretchDistance = 39;

			if (stretchDistance > 65)
				handSptCount = 5;
			else if (stretchDistance > 60)
				handSptCount = 4;
			else if (stretchDistance > 55)
				handSptCount = 3;
			else if (stretchDistance > 50)
				handSptCount = 2;
			else if (stretchDistance > 45)
				handSptCount = 1;
			else if (stretchDistance >= 39)
				handSptCount = 1;

			force = stretchDistance - 29;

			angle = newAngle;
			// Angles above π and below 300 degrees (5.236 rad) snap to 300 degrees.
			if (angle_up < 5.235987755982989 && angle_up > Math.PI)
				angle = 5.235988f;
			calculateThreadPoints();
		}
	}

	public void setAngle(float newAngle) {
		angle = newAngle;
	}

	public void setPosition(PointF position) {
		this.position = position;
	}
}
