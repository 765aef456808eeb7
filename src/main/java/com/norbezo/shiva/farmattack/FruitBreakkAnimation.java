/*
 * One piece of a broken fruit, thrown off on a random arc. The constructor picks the launch
 * direction, and each paintBox1 call draws the piece and then moves it one frame.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class FruitBreakkAnimation {

    public static boolean isAnimation;
    public Bitmap img;
    public float currX, currY;
    private float Scale_y, Scale_x, velocity_x, velocity_y;
    private float theta1;
    private int angle;
    private int power = 30;
    public int animx,animy;
    static Random ranNo = new Random();

    FruitBreakkAnimation(int startx, int starty, int index, Bitmap img) {
        valuesformation(startx, starty);
        animx=startx;
        animy=starty;
        this.img=img;
    }

    // Draws the half at its point, then moves it one step along its throw.
    public void paintBox1(Canvas canvas) {
        canvas.drawBitmap(img, animx, animy, null);
        projectile_loop();
    }

    public void valuesformation(int startx, int starty) {
        currX = startx;
        currY = starty;
        angle = ranNo.nextInt(360);
        // Dividing by 360 maps the random 0–359 onto just under 0 to 180 degrees, so the sine is
        // never negative and every piece starts upward. For example, 90 gives 45 degrees, about
        // 7.07 sideways and 21.2 up.
        theta1 = (float) (Math.PI * angle / 360);
        Scale_x = (float) Math.cos(theta1);
        Scale_y = (float) Math.sin(theta1);
        velocity_x=Scale_x*10;
        velocity_y = Scale_y * power;
    }

    public void projectile_loop() {
        animx = (int) (currX + velocity_x);
        // Screen y grows downward, so a positive velocity_y lifts the piece. It loses 3 each
        // frame, so a piece starting at 30 peaks after 10 frames.
        animy = (int) (currY - velocity_y);
        currX = animx;
        currY = animy;
        velocity_y-=3f;
    }
}
