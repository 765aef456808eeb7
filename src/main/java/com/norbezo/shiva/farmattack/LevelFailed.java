/*
 * Runs the level-failed panel. onlevelFailed dims the screen and draws a sliding panel with a
 * title, the best and current fruit counts, and home and retry buttons, while onTouchDown and
 * onTouchUp hit-test those buttons. A press only lights a button; a release inside one starts an
 * exit slide and may show an interstitial ad. Once that slide ends, the next onlevelFailed call
 * checks the stored release point and either sends the game home or restarts the level. It then
 * resets the shared ApplicationView flags and its own slide state so the panel can be used again.
 */
package com.norbezo.shiva.farmattack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
    /**
     * pp draws the black outline and wspp the white fill for each text line.
     */
    Paint paint=new Paint(),pp=new Paint(),wspp=new Paint();
    RectF rectBack=new RectF();
    Paint ppaint=new Paint(),stpaint=new Paint();
    
    /**
     * The hit areas of the two buttons, rebuilt on each handled touch from the current slideY.
     * They stay null until the first touch, and the final check runs only after a release inside
     * one has set them.
     */
    Rect home,retry;
    /**
     * The last touch point, kept so the home-or-retry choice can be applied after the exit slide
     * ends.
     */
    int x,y;
    /**
     * While isFirstSliding is true, the panel slides in or rests. While isSecondSliding is true,
     * the exit slide runs. When both are false, the exit is done and the choice is applied.
     */
    boolean isFirstSliding=true,isSecondSliding;
    int failedCounter=0;
    /**
     * An offset subtracted from every y on the panel. Positive values put the panel higher; zero
     * is its resting place.
     */
    int slideY=0;
    Activity activityRef;
    public LevelFailed()
    {
        // the panel starts above the screen and slides down into view
        slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
    }
    /**
     * This constructor leaves slideY at 0, so a panel built this way starts at rest without
     * sliding in.
     */
    public LevelFailed(Activity activityRef)
    {
        this.activityRef=activityRef;
    }
    public void onlevelFailed(Canvas canvas)
    {
        System.out.println("On levelFailed");
        paint.setColor(Color.BLACK);
        paint.setAlpha(150);
        // A dark translucent layer over the whole game. A second one is drawn below with ppaint,
        // so the dimming stacks.
        canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH),paint);

        paint.setColor(Color.WHITE);
        paint.setAlpha(150);
        stpaint.setStyle(Paint.Style.STROKE);
        stpaint.setStrokeWidth(3);
        stpaint.setColor(Color.BLUE);
        if(isFirstSliding)
            if(slideY>0)
            {
                // Each step is 1/32 of screen height, and slideY is an int, so it can end slightly
                // below zero. For example, with height 1280 and a 500 px panel, it starts at 628
                // and goes 588, 548, … 28, -12, then stops.
                slideY-=(ApplicationView.displayH*0.03125f);
            }
        if(isSecondSliding)
            if(slideY>-(LoadImage.levelcomp.getHeight()+(ApplicationView.blockH*1.5)))
            {
                slideY-=(ApplicationView.displayH*0.03125f);
            }
            else
            if(isSecondSliding)
            {
            isSecondSliding=false;
            }
        ppaint.setColor(Color.BLACK);
                ppaint.setAlpha(150);
        canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH),ppaint);

        // The panel's top is at 10% of screen height minus slideY, so at the starting offset it
        // sits just above the top edge.
        canvas.drawBitmap(LoadImage.levelcomp,ApplicationView.displayW*0.1f,(float) (ApplicationView.displayH*0.1-slideY),null);
        pp.setTextSize(ApplicationView.displayH / 15);
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(2);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        wspp.setTextSize(ApplicationView.displayH / 15);
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);
        pp.setColor(Color.BLACK);
        pp.setTextSize(ApplicationView.displayH / 15);
        wspp.setTextSize(ApplicationView.displayH /15);
        wspp.setTypeface(AppActivity.text);

        pp.setTypeface(AppActivity.text);
        // Titles over 18 characters get a smaller size, for example 48 instead of 80 on a 1200 px
        // tall screen.
        if (ApplicationView.ctx.getString(R.string.LevelComplted).length()>18) {
            pp.setTextSize(ApplicationView.displayH / 25);
            wspp.setTextSize(ApplicationView.displayH / 25);
       }
        // Each line is centred by subtracting half its measured width from the middle of the
        // screen.
        canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),(int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted))*.5),(float) (ApplicationView.displayH*0.3-slideY),pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),(int)(ApplicationView.displayW*0.5-wspp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted))*.5),(float) (ApplicationView.displayH*0.3-slideY),wspp);
        pp.setTextSize(ApplicationView.displayH / 20);
        wspp.setTextSize(ApplicationView.displayH / 20);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+ AppActivity.highestFruit,(int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+ AppActivity.highestFruit)*.5),(float) (ApplicationView.displayH*0.45-slideY),pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+ AppActivity.highestFruit,(int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+ AppActivity.highestFruit)*.5),(float) (ApplicationView.displayH*0.45-slideY),wspp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum,(int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ ApplicationView.fruitNum)*.5),(float) (ApplicationView.displayH*0.55-slideY),pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum,(int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ ApplicationView.fruitNum)*.5),(float) (ApplicationView.displayH*0.55-slideY),wspp);
        // The pressed image shows while the flag set in onTouchDown is on. Home's right edge sits
        // at 45% of width and retry's left edge at 55%, leaving a tenth of the width between them.
        if(!ApplicationView.isMenuBtnPressed) {
            canvas.drawBitmap(LoadImage.home, ApplicationView.displayW * 0.45f - LoadImage.home.getWidth(), (float) (ApplicationView.displayH * 0.6 - slideY), null);
        }
        else
        {
            // The x uses the normal image's width, so the pressed image starts at the same x.
            canvas.drawBitmap(LoadImage.home1, ApplicationView.displayW * 0.45f - LoadImage.home.getWidth(), (float) (ApplicationView.displayH * 0.6 - slideY), null);
        }
        if(!ApplicationView.isRetryBtnPressed) {
            canvas.drawBitmap(LoadImage.retry, ApplicationView.displayW*0.55f,(float) (ApplicationView.displayH*0.6-slideY), null);
        }else
        {
            canvas.drawBitmap(LoadImage.retry1, ApplicationView.displayW*0.55f,(float) (ApplicationView.displayH*0.6-slideY), null);

        }
        // This is reached only after a release on a button has finished the exit slide. The stored
        // point still lies inside the rect built at that release, so the choice made then is
        // applied here once.
        if(!isSecondSliding&&!isFirstSliding)
        {
            if(home.contains(x,y))
            {
                // Home leaves play mode, shows the home page, and restores the slide-in state so
                // this object can show again on the next failure.
                ApplicationView.isLevelFailed=false;
                ApplicationView.resetGameLevel=true;
                ApplicationView.isTouchEnable=true;
                ApplicationView.isPlayingMode=false;
                ApplicationView.ishomepage=true;
                ApplicationView.backmove=false;

                slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
                isFirstSliding=true;
                isSecondSliding=false;
            }
            else if(retry.contains(x,y))
            {
                // Retry does the same reset but leaves play mode and the home page flag alone, so
                // the level starts over.
                ApplicationView.isLevelFailed=false;
                ApplicationView.resetGameLevel=true;
                ApplicationView.backmove=false;
                ApplicationView.isTouchEnable=true;
                slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
                isFirstSliding=true;
                isSecondSliding=false;
            }

        }

    }

    public void onTouchDown(int x,int y)
    {
        // Touches count only until a button has been released; during the exit slide they are
        // ignored.
        if(isFirstSliding&&!isSecondSliding) {
            this.x = x;
            this.y = y;
            // The rects match the drawing positions in onlevelFailed at the current slideY, so
            // touches during the slide-in hit the buttons where they are shown.
            home = new Rect((int)(ApplicationView.displayW * .45f - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY), (int)(ApplicationView.displayW * 0.45f), (int)(ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());
            retry = new Rect((int)(ApplicationView.displayW*0.55f),(int)(ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.55f+ LoadImage.retry.getWidth()),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());

            if(home.contains(x,y))
            {
                ApplicationView.isMenuBtnPressed=true;

            }else if(retry.contains(x,y))
            {
                ApplicationView.isRetryBtnPressed=true;
            }

        }

    }

    public void onTouchUp(int x,int y)
    {
        if(isFirstSliding&&!isSecondSliding) {
            this.x = x;
            this.y = y;
            home = new Rect((int)(ApplicationView.displayW * .45f - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY), (int)(ApplicationView.displayW * 0.45f), (int)(ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());
            retry = new Rect((int)(ApplicationView.displayW*0.55f),(int)(ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.55f+ LoadImage.retry.getWidth()),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());

            // This is set on every handled release, whether inside a button or not.
            ApplicationView.backmove=true;


            // This clears the pressed look only. The release point below, not the pressed button,
            // decides the action.
            if(ApplicationView.isRetryBtnPressed)
            {
                ApplicationView.isRetryBtnPressed=false;


            }else if(ApplicationView.isMenuBtnPressed)
            {

                ApplicationView.isMenuBtnPressed=false;
            }

            // A release outside both rects leaves the panel open in its current phase.
            if (home.contains(x, y)) {

                // Starts the exit slide. From here on, touches are ignored until the slide ends
                // and the state is reset.
                isFirstSliding = false;
                isSecondSliding = true;

                // Ad errors are swallowed, so the exit slide goes ahead either way.
                try {
                    if (AppActivity.isInterstitalAdsAvailable()) {
                        AppActivity.showInterstitial();
                    }
                } catch (Exception e) {

                }
                // Only the home release plays mPlayer, and only when sound is on.
                if(ApplicationView.mPlayer!=null&&ApplicationView.isSoundOn)
                    ApplicationView.mPlayer.start();
            } else if (retry.contains(x, y))
            {

                 isFirstSliding = false;
               isSecondSliding = true;
              try {
                  if (AppActivity.isInterstitalAdsAvailable()) {
                      AppActivity.showInterstitial();
                  }
              } catch (Exception e) {

              }
            }

        }

    }
}
