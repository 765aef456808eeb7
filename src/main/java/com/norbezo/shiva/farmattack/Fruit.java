/*
 * A flying fruit sprite driven by simple projectile physics. The constructor turns a launch angle
 * in degrees and a speed into x and y velocity. Each draw call advances position and velocity by
 * one fixed step and paints the bitmap. Positions are kept with y measured upward from the screen
 * bottom and are flipped to screen coordinates only when drawn.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public  class Fruit
{
    Paint paint;
    float x_cor,y_cor;
    int count;
    double vx,vy,ax;
    double speed;
    double ay;
    int index;
    Rect fruitRect;
    double angle;

    boolean isActive;
    public Fruit(float x_cor,float y_cor,int index,double angle, double speed,boolean isActive)
    {
        this.x_cor=x_cor;
        this.y_cor=y_cor;
        this.index=index;
        this.angle=angle;
        this.speed=speed;
        this.isActive=isActive;
        // For example, angle 90 and speed 100 give a vx near 0 and a vy of 100, a straight upward
        // throw.
        double thetaRad = Math.PI/180 * angle;
        vx = Math.cos(thetaRad) * speed;
        vy = Math.sin(thetaRad) * speed;
        paint=new Paint();
        paint.setColor(Color.parseColor("#CD5C5C"));
    }
    double time=0,deltaTime=.03;

    {
        // This block runs before the constructor body. ay is a constant downward pull, so with
        // deltaTime .03, vy drops by 0.384 each frame.
        ay=-12.8;
        ax=0;
        time=0;
    }

    public void draw(Canvas canvas)
    {
        Matrix mat = new Matrix();
        mat.setTranslate(x_cor,ApplicationView.displayH-y_cor);
        if(!ApplicationView.isBackButtonPress)
            if(isActive&&!ApplicationView.isLevelFailed)
            {
                // Position moves with the old velocity before the velocity is updated. Motion
                // pauses while back is pressed, after the level has failed, or while the fruit is
                // inactive, but the fruit is still drawn.
                time+=deltaTime;
                x_cor+=vx*deltaTime;
                y_cor+=vy*deltaTime;
                vx+=ax*deltaTime;
                vy+=ay*deltaTime;
            }
        // This is the bitmap's bounding box at its new screen position, rebuilt every frame.
        fruitRect=new Rect((int)x_cor,(int)(ApplicationView.displayH-y_cor),(int)x_cor+LoadImage.fruit[index].getWidth(),(int)(ApplicationView.displayH-y_cor)+LoadImage.fruit[index].getHeight());
        canvas.drawBitmap(LoadImage.fruit[index],mat,null);
    }





}
