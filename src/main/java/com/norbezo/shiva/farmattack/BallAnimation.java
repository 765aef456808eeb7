/*
 * Moves a small animated sprite along a simple projectile path and steps it through a five-frame
 * horizontal sprite sheet. The three-argument int constructor picks a random launch direction.
 * After that, projectile_loop advances the position one step per call and fcounterMethod advances
 * the frame. block turns the current position and frame into source and destination rectangles for
 * drawing.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Random;

public class BallAnimation {

    public static boolean isAnimation;
    public float currX, currY;
    private float velocity_x, velocity_y;
    static Random ranNo = new Random();
    private int angle;
    private float theta1;
    Rect fb_sourceRect, fb_destRect;
    int fb_sheetW, fb_SheetH;
    public Bitmap img;
    int fb_currentFrame = 0, fb_internal_counter = 0;
    private float Scale_x, Scale_y;
    public int animx, animy;
    private int power = 15;
    static int index;
    int counter = 0;
    Rect rset;

    BallAnimation(int x, int y, int in) {
        isAnimation = true;
        index = in;
        valuesformation(x, y);
        animx = x;
        animy = y;
    }

    public BallAnimation(Bitmap img2, float x, float y) {
        this.img = img2;
        animx = (int) x;
        animy = (int) y;
    }

    public BallAnimation(Bitmap img2, int x, int y) {
        this.img = img2;
        animx = x;
        animy = y;
    }

    public void valuesformation(int x, int y) {

        currX = x;
        currY = y;

        // The angle is 0 to 179 degrees, so the launch points sideways or upward; speed 15 is
        // split by cos and sin, e.g. 90 degrees gives about (0, 15).
        angle = ranNo.nextInt(180);
        theta1 = (float) ((Math.PI * angle) / 180);

        Scale_x = (float) Math.cos(theta1);
        Scale_y = (float) Math.sin(theta1);

        velocity_x = Scale_x * power;
        velocity_y = Scale_y * power;
    }

    public void projectile_loop() {
        animx = (int) (currX + (velocity_x));
        animy = (int) (currY - (velocity_y));

        currX = animx;
        currY = animy;
        // Gravity: the vertical speed drops by 1.5 per step, and y is decreased because screen y
        // grows downward; a straight-up launch rises 15, 13.5, 12 and so on, peaking after 10
        // steps.
        velocity_y = (float) (velocity_y - 1.5);
    }

    public void block() {

        int destX = animx;
        int destY = animy;


        fb_sheetW = img.getWidth() / 5;
        fb_SheetH = img.getHeight();

        fb_sourceRect = new Rect(0, 0, fb_sheetW, fb_SheetH);
        fb_sourceRect.left = fb_currentFrame * fb_sheetW;
        fb_sourceRect.right = fb_sourceRect.left + fb_sheetW;
        fb_destRect = new Rect(destX, destY, destX + (int) ApplicationView.blockH, destY
                + (int) ApplicationView.blockH);

    }

    public void fcounterMethod() {
        fb_internal_counter++;

        // Each frame lasts three calls; on the 15th call the frame would become 5, so both
        // counters reset and the loop runs frames 0 to 4.
        if (fb_internal_counter % 3 == 0) {
            fb_currentFrame++;
            if (fb_currentFrame >= 5) {
                fb_currentFrame = 0;
                fb_internal_counter = 0;

            }
        }
    }
}
