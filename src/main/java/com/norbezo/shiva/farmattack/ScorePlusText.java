/*
 * Shows a short text that drifts up and fades out. Each update moves it 1 px up and lowers alpha
 * by 0.04, so after about 25 updates alpha reaches zero and complete is set, which tells the
 * caller it can drop the text.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

public class ScorePlusText
{
    /**
     * The reference is kept, not copied, so update moves the caller's PointF as well.
     */
    private PointF position;
    private float alpha;     // 0.0f to 1.0f
    public boolean complete;

    private Paint paint;
    
    private String text;

   
    public ScorePlusText(PointF position,String text)
    {
        this.position = position;
        this.alpha = 1.0f;
        complete = false;
        this.text=text;

        paint = new Paint();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(30.0f);
        paint.setAntiAlias(true);
        paint.setColor(0xFF9C1903);
    }

    public void draw(Canvas canvas)
    {
    	// Maps alpha from 0..1 onto the Paint's 0..255 range, e.g. 0.5 gives 127.
    	paint.setAlpha((int)(alpha * 255f));
    	// The text is drawn 10 px left of the stored x, with position.y as the baseline.
    	canvas.drawText(text, (float)(position.x-10), position.y, paint);
    }

    public void update()
    {
        position.y -= 1.0f;
        alpha -= 0.04;

        if (alpha <= 0.0f)
            complete = true;
            
    }
}
