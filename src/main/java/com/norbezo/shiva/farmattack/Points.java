/*
 * Animates a score number flying in a straight line from its start toward a point near the
 * top-left corner. The constructor derives the value, its colour and a heading in whole degrees.
 * Each display call draws the number one speed step further along that heading. angleCalculation
 * sets the static isLeftRotation flag, and signInverse reads it and clears it.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Points {
	double x1,y1;
	int value;
	double angle,theta;
	int rad=0,speed;
	static boolean isLeftRotation=false;
	int index;
	int tempX,tempY;
	Rotate rr=new Rotate();
	int delayCounter=0,framecount,totalframe=8;
	
//***********************************************************************************************************
	
	Points(int x,int y,int i) {
		this.x1=x;
		this.y1=y;
		// With i=23 the index is 3 and the value 30; a multiple of 10 gives index 0 and value 10.
		int val=i%10;value=val*10;if(value==0)value=10;
		index=val;
		tempX=x;tempY=y;
		angle=angleCalculation(tempX, tempY, 0, (int) (.08f*ApplicationView.displayH));
		// Pixels per frame, truncated before doubling: a width of 1280 gives 8*2 = 16.
		speed=(int) (.00625f*ApplicationView.displayW)*2;
	}
	
// --------------------------* MAIN METHODS *-------------------------------	
	public void display(Canvas c)
	{
		Paint textPainting = new Paint();
		textPainting.setTextSize((ApplicationView.displayH)/20);
		textPainting.setAntiAlias(true);
		textPainting.setSubpixelText(true);
		
		color(index, textPainting);
		theta = angle * 0.017453292519943295;
		tempX = (int) (x1 + rad* Math.cos(theta));
		tempY = (int) (y1 + rad* Math.sin(theta));		
		c.drawText(String.valueOf(value), tempX, tempY, textPainting);
		rad=rad+speed;
		if(ApplicationView.isUpdate) {
			delayCounter++;
			if(delayCounter%3==0){
				framecount++ ;
			}
			if(framecount==totalframe)framecount=0;
		}
	}
	public double aTan2(double y,double x)
	{
		double coeff_1 = Math.PI / 4d;
        double coeff_2 = 3d * coeff_1;
        double abs_y = Math.abs(y);
        double angle;
        if (x >= 0d)
        {
            double r = (x - abs_y) / (x + abs_y);
            angle = coeff_1 - coeff_1 * r;
        }
        else
        {
            double r = (x + abs_y) / (abs_y - x);
            angle = coeff_2 - coeff_1 * r;
        }
        return y < 0d ? -angle : angle;
        
	}
	public static double angleCalculation(int x,int y,int x1,int y1)
	{
		if(x1-x<0) isLeftRotation=true;
		int dx=x-x1,dy=y-y1;
		double distance=Math.sqrt(dx*dx+dy*dy);
		// The argument is the sine of the heading in screen coordinates, where y grows downward; a
		// target equal to the start gives NaN, so the heading is 0.
		return signInverse((y1-y)/distance);
	}

	/**
	 * Looks num up in a table of sines at whole degrees. Leftward headings search the falling
	 * stretch 90..269, so 0.6 gives 143. Others take the first rising bucket, so 0.6 gives 36 and
	 * negative values land in 270..359. No match, such as exactly 1, returns 0.
	 */
	public static double signInverse(double num)
	{
		int i,j,flag=0;double angle=0;
		double[] rot=new double[361];
		for(i=0,j=0;i<=360;i++,j++)
		{
			rot[i]=Math.sin(Math.toRadians(j));
		}
		if(isLeftRotation==true) {
			for(j=90;j<270;j++)
			{
				if(num<=rot[j] && num > rot[j+1])
				{
					angle=j;
					flag=1;
					break;
				}
				else flag=0;
			}
			isLeftRotation=false;
		}
		else
		{
			for(i=0;i<360;i++)
			{
				if(num >= rot[i] && num < rot[i+1])
				{
					angle=i;
					flag=1;
					break;
				}
			}}
		if(flag==1) return angle;
		else return 0;	
	}
	/**
	 * Indices 2 and 3 share green; 8 and 9 match no branch, so the paint keeps its default colour.
	 */
	protected void color(int i,Paint textPainting) {
		
		
		if(i==0)
		{
			textPainting.setColor(Color.RED);
		}
		else if(i==1)
		{
			textPainting.setColor(Color.YELLOW);
		}
		else if(i==2)
		{
			textPainting.setColor(Color.GREEN);
		}
		else if(i==3)
		{
			textPainting.setColor(Color.GREEN);
		}
		else if(i==4)
		{
			textPainting.setColor(Color.BLUE);
		}
		else if(i==5)
		{
			textPainting.setColor(Color.CYAN);
		}
		else if(i==6)
		{
			textPainting.setColor(Color.WHITE);
		}
		else if(i==7)
		{
			textPainting.setColor(Color.BLACK);
		}
	}
}
