/*
 * Draws and runs the pause overlay: a dimmed screen with a panel that slides down into view
 * carrying a title, a continue bar and a home bar. drawbutton is called every frame and moves the
 * panel. backtouch takes touches, records where they land and, on release over a bar, switches the
 * panel to its slide-out phase. When slide-out ends, the next drawbutton call tests the stored
 * release point against the bar rectangles that backtouch built. It then either resumes play or
 * goes to the home page by setting ApplicationView flags, and rearms the slide-in for the next
 * pause.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackButtonPress {
    Paint pp = new Paint();
    Paint wspp = new Paint();
    Paint ppaint = new Paint();
    RectF rectBack;
    /**
     * The pressed flags select the menubar1 artwork for a bar between ACTION_DOWN and ACTION_UP.
     */
    boolean isHomeBtnPressed = false, isResumeBtnPressed = false;
    boolean isLevelBtnPressed = false;
    static boolean isBackResume;
    /**
     * Last touch position from backtouch; it is kept after release so drawbutton can tell which
     * bar was chosen once the slide-out finishes.
     */
    int px = 0, py = 0;
    /**
     * Stays true for the whole time the panel is shown, not just while it moves in; backtouch
     * accepts touches only in this phase.
     */
    boolean isFirstSliding = true;
    /**
     * Offset subtracted from every y on the panel. It starts at panel height plus 10% of the
     * screen height, putting the panel's bottom edge at y = 0; e.g. a 300 px panel on an 800 px
     * screen gives 380, so the panel top is drawn at 80 - 380 = -300.
     */
    int slideY = (int) ((LoadImage.levelcomp.getHeight()) + (ApplicationView.displayH * .1f));
    boolean isSecondSliding;
    /**
     * Hit rectangles of the two bars, rebuilt by backtouch from the current slideY; static so
     * drawbutton can test them.
     */
    static Rect resume, home, retry;
    Paint stpaint = new Paint();

    //Draw Back Buttons Start
    public void drawbutton(Canvas canvas) {
        // Slide-in moves the panel down by 1/32 of the screen height per frame while slideY is
        // positive; in the 800 px example that is 25 px per frame, taking 380 to -20 after 16
        // frames.
        if (isFirstSliding && slideY > 0)
            slideY -= ApplicationView.displayH * 0.03125f;

        // Slide-out keeps moving the panel down at the same speed until slideY passes minus (panel
        // height plus 1.5 blocks), then ends the phase so the action check below can run.
        if (isSecondSliding && slideY > -(LoadImage.levelcomp.getHeight() + (1.5 * ApplicationView.blockH)))
            slideY -= ApplicationView.displayH * 0.03125f;
        else if (isSecondSliding)
            isSecondSliding = false;

        ppaint.setColor(Color.BLACK);
        ppaint.setAlpha(150);

        // Semi-transparent black over the whole screen dims the paused game behind the panel.
        canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), ppaint);
        canvas.drawBitmap(
                LoadImage.levelcomp,
                (ApplicationView.displayW * .5f)
                        - LoadImage.levelcomp.getWidth() / 2,
                (ApplicationView.displayH * .1f) - slideY, null);

        // Both bars are centred horizontally and drawn full width at 70% of the bitmap height, at
        // 35% and 50% of the screen height shifted by slideY, matching the rectangles backtouch
        // builds.
        float xaxis = (ApplicationView.displayW * .5f)
                - (LoadImage.menubar.getWidth() * .5f);

        if (!isResumeBtnPressed) {
            canvas.drawBitmap(
                    LoadImage.menubar,
                    new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
                            .getHeight()),
                    new Rect((int) (xaxis), (int) ((ApplicationView.displayH * 0.35) - slideY),
                            (int) (xaxis + (LoadImage.menubar.getWidth())),
                            (int) (((ApplicationView.displayH * 0.35) + (LoadImage.menubar.getHeight() * 0.7))) - slideY),
                    null);
        } else {
            // Pressed variant of the continue bar, drawn into the same rectangle.
            canvas.drawBitmap(
                    LoadImage.menubar1,
                    new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
                            .getHeight()),
                    new Rect((int) (xaxis), (int) ((ApplicationView.displayH * 0.35) - slideY),
                            (int) (xaxis + (LoadImage.menubar.getWidth())),
                            (int) (((ApplicationView.displayH * 0.35) + (LoadImage.menubar.getHeight() * 0.7))) - slideY),
                    null);
        }

        if (!isHomeBtnPressed) {
            canvas.drawBitmap(
                    LoadImage.menubar,
                    new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
                            .getHeight()),
                    new Rect((int) (xaxis), (int) ((ApplicationView.displayH * 0.5) - slideY),
                            (int) (xaxis + LoadImage.menubar.getWidth()),
                            (int) (((ApplicationView.displayH * 0.5) + (LoadImage.menubar.getHeight()) * 0.7)) - slideY),
                    null);
        } else {
            canvas.drawBitmap(
                    LoadImage.menubar1,
                    new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
                            .getHeight()),
                    new Rect((int) (xaxis), (int) ((ApplicationView.displayH * 0.5) - slideY),
                            (int) (xaxis + LoadImage.menubar.getWidth()),
                            (int) (((ApplicationView.displayH * 0.5) + LoadImage.menubar.getHeight() * 0.7)) - slideY),
                    null);
        }

        backtdraw(canvas);

        // Buttons act only when neither phase is active, which happens only after backtouch has
        // started a slide-out, so resume and home have been built by then.
        if (isSecondSliding || isFirstSliding) {

        } else {
            if (resume.contains(px, py)) {
                // Continue: clears the pause state, re-enables touch and updates, and rearms the
                // slide-in for the next pause.
                ApplicationView.backmove = false;
                ApplicationView.isBackButtonPress = false;
                ApplicationView.isTouchEnable = true;
                ApplicationView.isUpdate = true;

                slideY = (int) ((LoadImage.levelcomp.getHeight()) + (ApplicationView.displayH * 0.1f));
                isFirstSliding = true;
                isSecondSliding = false;

            } else if (home.contains(px, py)) {
                // Home: clears the win and fail states, asks for a level reset, leaves playing
                // mode for the home page, and plays the button sound when sound is on and a player
                // exists.
                ApplicationView.islevelCleared = false;
                ApplicationView.isLevelFailed = false;

                ApplicationView.resetGameLevel = true;
                ApplicationView.isBackButtonPress = false;
                ApplicationView.isTouchEnable = true;
                ApplicationView.isPlayingMode = false;
                ApplicationView.ishomepage = true;
                ApplicationView.backmove = false;
                ApplicationView.isUpdate = true;

                slideY = (int) ((LoadImage.levelcomp.getHeight()) + (ApplicationView.displayH * 0.1f));
                isFirstSliding = true;
                isSecondSliding = false;

                // Play sound effect of btn press
                if (ApplicationView.isSoundOn) {
                    if (ApplicationView.mPlayer != null) {
                        ApplicationView.mPlayer.start();
                    }
                }
            }
        }

    }

    //Draw button labels
    private void backtdraw(Canvas canvas) {
        // Each label is drawn twice at the same spot, first as an outline with pp in stroke style,
        // then filled with wspp on top. It is centred by subtracting half its measured width from
        // the screen middle.
        pp.setTextSize(ApplicationView.displayH / 15);
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(3);
        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        wspp.setTextSize(ApplicationView.displayH / 15);
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(
                R.color.strokeColor));
        wspp.setTypeface(AppActivity.text);
        pp.setTypeface(AppActivity.text);

        canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) ((ApplicationView.displayW * 0.5f)
                        - (pp.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5)),
                (float) ((ApplicationView.displayH * 0.3) - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) ((ApplicationView.displayW * 0.5f)
                        - (wspp.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5)),
                (float) ((ApplicationView.displayH * 0.3) - slideY), wspp);

        // For the bar labels the colours swap, giving a strokeColor outline with white fill; pp
        // keeps its stroke style from above.
        wspp.setTextSize(ApplicationView.displayH / 22);
        pp.setTextSize(ApplicationView.displayH / 22);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(
                R.color.white));
        pp.setColor(ApplicationView.ctx.getResources().getColor(
                R.color.strokeColor));

        // Heights of 0.42 and 0.57 of the screen put the labels over the bars at 0.35 and 0.5, and
        // they move with slideY.
        canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),
                (float) ((ApplicationView.displayW * 0.5f) - (pp
                        .measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5)),
                (float) ((ApplicationView.displayH * 0.42) - slideY), pp);

        canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),
                (float) ((ApplicationView.displayW * 0.5f) - (wspp
                        .measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5)),
                (float) ((ApplicationView.displayH * 0.42) - slideY), wspp);

        canvas.drawText(ApplicationView.ctx.getString(R.string.home),
                (float) (((ApplicationView.displayW * 0.5) - (pp.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5))),
                (float) ((ApplicationView.displayH * 0.57) - slideY), pp);

        canvas.drawText(ApplicationView.ctx.getString(R.string.home),
                (float) (((ApplicationView.displayW * 0.5) - (wspp.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5))),
                (float) ((ApplicationView.displayH * 0.57) - slideY), wspp);
    }

    //Touch for Buttons Start
    public boolean backtouch(MotionEvent event) {
        float xaxis = (ApplicationView.displayW * .5f)
                - (LoadImage.menubar.getWidth() * .5f);

        // Touches count only while the panel is shown and not sliding out; the rectangles are
        // rebuilt on each event so they match the drawn bars even during slide-in.
        if (isFirstSliding && !isSecondSliding) {
            resume = new Rect((int) (xaxis), (int) ((ApplicationView.displayH * 0.35) - slideY),
                    (int) (xaxis + (LoadImage.menubar.getWidth())),
                    (int) ((ApplicationView.displayH * 0.35) + (LoadImage.menubar.getHeight() * 0.7)) - slideY);

            home = new Rect((int) (xaxis), (int) ((ApplicationView.displayH * 0.5) - slideY),
                    (int) (xaxis + (LoadImage.menubar.getWidth())),
                    (int) ((ApplicationView.displayH * 0.5) + (LoadImage.menubar.getHeight() * 0.7)) - slideY);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                px = (int) event.getX();
                py = (int) event.getY();

                if (resume.contains(px, py)) {
                    isResumeBtnPressed = true;
                } else if (home.contains(px, py)) {
                    isHomeBtnPressed = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {

                px = (int) event.getX();
                py = (int) event.getY();

                // Release clears one pressed flag, then the bar under the release point, not the
                // press point, starts the slide-out.
                if (isHomeBtnPressed) {
                    isHomeBtnPressed = false;
                } else if (isResumeBtnPressed) {
                    isResumeBtnPressed = false;
                } else if (isLevelBtnPressed) {
                    isLevelBtnPressed = false;
                }

                if (resume.contains(px, py)) {

                    isFirstSliding = false;
                    isSecondSliding = true;

                } else if (home.contains(px, py)) {

                    isFirstSliding = false;
                    isSecondSliding = true;

                    // Releasing on home also shows an interstitial ad when AppActivity reports one
                    // available.
                    if (AppActivity.isInterstitalAdsAvailable())
                        AppActivity.showInterstitial();
                }
            }
        }
        // Every event is reported as consumed.
        return true;
    }
}
