/*
 * Draws the in-game status readout near the top right: an arrow icon with the arrow count, then
 * the fruit count and the target score. Every value is read from ApplicationView's static fields
 * on each call. Both Paints are set up again on every call, so a change in display size or
 * typeface shows on the next frame.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawString {
    public float blockH;
    public float blockW;
    Paint lp=new Paint();
    Paint wslp=new Paint();
    public void drawlevelandmovetext(Canvas canvas)
    {
        // The grid sizes are copied from ApplicationView on each call, so they follow any change
        // made there.
        blockW= ApplicationView.blockW;
        blockH= ApplicationView.blockH;
        lp.setTypeface(AppActivity.text);
        wslp.setTypeface(AppActivity.text);
        lp.setAntiAlias(true);
        lp.setSubpixelText(true);
        lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.black));
        // lp is the stroke paint that gives the black outline. Its text size is a 24th of screen
        // height, for example about 53 px on a 1280 px tall screen.
        lp.setStyle(Paint.Style.STROKE);
        lp.setStrokeWidth(2);
        lp.setTextSize(ApplicationView.displayH / 24);
        wslp.setTextSize(ApplicationView.displayH / 24);
        wslp.setAntiAlias(true);
        wslp.setSubpixelText(true);
        wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

        // each text is drawn twice: black outline first, then white fill on top
        canvas.drawBitmap(LoadImage.arrowImage, (int) (ApplicationView.displayW * .78), ApplicationView.displayH * 0.15f, null);
        // The count text starts at the arrow bitmap's right edge, with its baseline at 18% of
        // screen height, a little below the icon's top at 15%.
        canvas.drawText(": "+ApplicationView.arrowsNum,(int) (ApplicationView.displayW * .78) + LoadImage.arrowImage.getWidth(), (float) (ApplicationView.displayH * 0.18), lp);
        canvas.drawText(": "+ApplicationView.arrowsNum,(int) (ApplicationView.displayW * .78) + LoadImage.arrowImage.getWidth(), (float) (ApplicationView.displayH * 0.18), wslp);

        // The x moves left by half the width of the number alone, measured with the stroke paint,
        // so the line drifts left as the count gains digits. For example, at width 1000 with a 40
        // px wide number, the line starts at 780.
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) + ": " + ApplicationView.fruitNum, (int) (ApplicationView.displayW * .8 - lp.measureText(""+ApplicationView.fruitNum)*0.5), (float) (ApplicationView.displayH * 0.28), lp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) + ": " + ApplicationView.fruitNum, (int) (ApplicationView.displayW * .8 - lp.measureText(""+ApplicationView.fruitNum)*0.5), (float) (ApplicationView.displayH * 0.28), wslp);

        // Here the shift is the full width of the number, so per digit this line moves left twice
        // as fast as the fruit line.
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruittarget) + ": " + ApplicationView.targetScore, (int) (ApplicationView.displayW * .8 - lp.measureText(""+ApplicationView.targetScore)), (float) (ApplicationView.displayH * 0.38), lp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruittarget) + ": " + ApplicationView.targetScore, (int) (ApplicationView.displayW * .8 - lp.measureText(""+ApplicationView.targetScore)), (float) (ApplicationView.displayH * 0.38), wslp);
    }

}
