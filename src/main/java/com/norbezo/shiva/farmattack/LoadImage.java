/*
 * Decodes the game's drawable resources and rescales each one to a size derived from the screen
 * dimensions held by ApplicationView. The results go into static fields so other code can read
 * them without keeping a LoadImage instance. loadBitmap copies ApplicationView's block and display
 * sizes at its start, so those must be set before it is called; the static image fields stay null
 * until it has run. Each resource is decoded at its own size and then replaced by a scaled copy,
 * so a field ends up holding only the scaled bitmap. Most sizes are fractions of display width
 * alone, so square icons stay square whatever the screen's aspect ratio.
 */
package com.norbezo.shiva.farmattack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class LoadImage {
    /**
     * Parallel to fruit: index i of slice and slice1 is decoded from the two slice drawables of
     * the same numbered ball as fruit[i], so code indexing one array with a fruit's index gets the
     * matching pieces.
     */
    public static Bitmap[] slice,slice1;
    /**
     * Static copies of ApplicationView.blockW and blockH, refreshed each time loadBitmap runs;
     * none of the sizes below are computed from them.
     */
    public static float blockW, blockH;
    public static Bitmap pause;
    public static Bitmap menubar;
    public static Bitmap menubar1;
    public static Bitmap progressbar1;
    public static Bitmap progressbar;
    public static Bitmap shivaBody;
    /**
     * Six frames decoded from arrow1 to arrow6, scaled to the same size as single.
     */
    public static Bitmap[] shivaHandSpt;

    // Returns a horizontally mirrored copy of the bitmap.
    private Bitmap getFillepedBitmap(Bitmap srcBitmap) {
        // A scale of -1 on x flips the image about its left edge, and createBitmap with this
        // matrix still returns a bitmap of the source's width and height; the final true asks for
        // filtering while transforming.
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
    }
    public static Bitmap single,arrowImage,bowImage,arrowspt;
    public static Bitmap bowImage1,motu,motutrance,levelcomp,okButton,closeButton,watchVideo;
    public static Bitmap[] fruit;
    public static Bitmap mainTrance,levelpage,homebg;
    public static Bitmap power,distanceShow,soundon,soundOff,help,leaderboard,acchivment;
    public static Bitmap play,play1,home,retry,home1,retry1,homeBtn,homeBtn1;
    /**
     * Instance fields, unlike the images, so they hold the sizes only for the LoadImage object
     * that ran loadBitmap.
     */
    public float displayW,displayH,screenHeight;
    /**
     * A resource that cannot be decoded makes decodeResource return null, and the following
     * createScaledBitmap then throws; a size that truncates to zero pixels also makes
     * createScaledBitmap throw, so very small displays would fail on the smallest fractions such
     * as arrowspt's height.
     */
    public void loadBitmap(Context context){
        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;
        slice = new Bitmap[5];
        slice1 = new Bitmap[5];
        fruit= new Bitmap[5];
        shivaHandSpt = new Bitmap[6];
        // One pixel is added to each reported dimension, so the full-screen backgrounds below come
        // out one pixel larger than the display, and every fraction is taken of the enlarged
        // value: a width of 1280 becomes 1281.
        displayW=ApplicationView.displayW+1;
        displayH =ApplicationView.displayH+1;
        progressbar = BitmapFactory.decodeResource(context.getResources(), R.drawable.prrogressbar);
        // Width is a quarter of display width and height five percent of display height, so this
        // bar stretches with the screen's aspect ratio; with 1281 by 721 it is 320 by 36 pixels.
        progressbar = Bitmap.createScaledBitmap(progressbar, (int) (displayW * 0.25), (int) (displayH * 0.05), true);
        progressbar1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.prrogressbar1);
        progressbar1 = Bitmap.createScaledBitmap(progressbar1, (int) (displayW * 0.25), (int) (displayH * 0.05), true);

        power=BitmapFactory.decodeResource(context.getResources(),R.drawable.power);
        // Square, but sized from display height rather than width: 721 gives 36 by 36.
        power=Bitmap.createScaledBitmap(power,(int)(displayH*0.05),(int)(displayH*0.05),true);
        shivaBody=BitmapFactory.decodeResource(context.getResources(),R.drawable.shivabody);
        // Both dimensions come from display width, keeping the 3:4 shape on any screen: 1281 gives
        // 230 by 307.
        shivaBody=Bitmap.createScaledBitmap(shivaBody,(int)(displayW*0.18F),(int)(displayW*0.24F),true);
        single=BitmapFactory.decodeResource(context.getResources(),R.drawable.singel);
        // single and the six hand frames share one size, so swapping between them while drawing at
        // the same position does not shift the figure.
        single=Bitmap.createScaledBitmap(single,(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        shivaHandSpt[0]=BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow1) ;
        shivaHandSpt[0]=Bitmap.createScaledBitmap(shivaHandSpt[0],(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        shivaHandSpt[1]=BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow2) ;
        shivaHandSpt[1]=Bitmap.createScaledBitmap(shivaHandSpt[1],(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        shivaHandSpt[2]=BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow3) ;
        shivaHandSpt[2]=Bitmap.createScaledBitmap(shivaHandSpt[2],(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        shivaHandSpt[3]=BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow4) ;
        shivaHandSpt[3]=Bitmap.createScaledBitmap(shivaHandSpt[3],(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        shivaHandSpt[4]=BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow5) ;
        shivaHandSpt[4]=Bitmap.createScaledBitmap(shivaHandSpt[4],(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        shivaHandSpt[5]=BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow6) ;
        shivaHandSpt[5]=Bitmap.createScaledBitmap(shivaHandSpt[5],(int)(displayW*0.162F),(int)(displayW*0.17F),true);
        mainTrance = BitmapFactory.decodeResource(context.getResources(), R.drawable.transmain);
        // Tall narrow strip, both sides from width: 1281 gives 102 by 435.
        mainTrance=Bitmap.createScaledBitmap(mainTrance,(int)(displayW*0.08F),(int)(displayW*0.34F),true);
        soundon = BitmapFactory.decodeResource(context.getResources(), R.drawable.soundon);
        // The sound, help, leaderboard and achievement icons are squares of 7.5 percent of width,
        // 96 pixels at 1281.
        soundon=Bitmap.createScaledBitmap(soundon,(int)(displayW*0.075),(int)(displayW*0.075),true);
        soundOff = BitmapFactory.decodeResource(context.getResources(), R.drawable.soundoff);
        soundOff=Bitmap.createScaledBitmap(soundOff,(int)(displayW*0.075),(int)(displayW*0.075),true);
        help = BitmapFactory.decodeResource(context.getResources(), R.drawable.help);
        help=Bitmap.createScaledBitmap(help,(int)(displayW*0.075),(int)(displayW*0.075),true);
        leaderboard = BitmapFactory.decodeResource(context.getResources(), R.drawable.leaderboard);
        leaderboard=Bitmap.createScaledBitmap(leaderboard,(int)(displayW*0.075),(int)(displayW*0.075),true);
        acchivment = BitmapFactory.decodeResource(context.getResources(), R.drawable.achivement);
        // Height uses 0.078 instead of 0.075, making this icon three pixels taller than its width
        // at 1281 (96 by 99).
        acchivment=Bitmap.createScaledBitmap(acchivment,(int)(displayW*0.075),(int)(displayW*0.078),true);
        bowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.bow1);
        // Both bow images get identical dimensions, 100 by 218 at 1281, so either can be drawn in
        // place of the other.
        bowImage = Bitmap.createScaledBitmap(bowImage, (int) (displayW * 0.07815625f), (int) (displayW * 0.170625f), true);
        bowImage1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bow2);
        bowImage1 = Bitmap.createScaledBitmap(bowImage1, (int) (displayW * 0.07815625f), (int) (displayW * 0.170625f), true);
        arrowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow);
        // Arrow is 156 by 33 at 1281; arrowspt below is wider and much thinner, 192 by 15.
        arrowImage = Bitmap.createScaledBitmap(arrowImage, (int) (displayW * 0.122f), (int) (displayW * 0.026f), true);
        arrowspt = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowspt);
        arrowspt=Bitmap.createScaledBitmap(arrowspt,(int)(displayW*0.15f),(int)(displayW*0.012f),true);
        motu = BitmapFactory.decodeResource(context.getResources(), R.drawable.motu);
        // The width is truncated to an int before the multiplication by 11, so it is always an
        // exact multiple of 11 and splits into 11 equal integer-width columns: 1281 times 0.06 is
        // 76.86, truncated to 76, giving 836.
        motu = Bitmap.createScaledBitmap(motu, (int) (displayW * 0.06f)*11,(int) (displayW * 0.19f), true);
        motutrance = BitmapFactory.decodeResource(context.getResources(), R.drawable.trans);
        motutrance = Bitmap.createScaledBitmap(motutrance, (int) (displayW * 0.28), (int) (displayW * 0.28f), true);

        levelcomp = BitmapFactory.decodeResource(context.getResources(), R.drawable.levelcomplete);
        // Eighty percent of each display dimension, so unlike most images its aspect ratio follows
        // the screen's.
        levelcomp = Bitmap.createScaledBitmap(levelcomp, (int) (displayW * 0.80), (int) (displayH * 0.80f), true);

        levelpage = BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg);
        // Full-screen backgrounds are scaled to the enlarged display size itself, which ignores
        // the resource's own proportions.
        levelpage = Bitmap.createScaledBitmap(levelpage, (int) displayW, (int) displayH, true);

        homebg = BitmapFactory.decodeResource(context.getResources(), R.drawable.homebg);
        homebg = Bitmap.createScaledBitmap(homebg, (int) displayW, (int) displayH, true);
        okButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.okbutton);
        // Same height fraction as the menu buttons but sized for the level-complete panel; at 1281
        // by 721 it is 320 by 108.
        okButton = Bitmap.createScaledBitmap(okButton, (int) (displayW * 0.25), (int) (displayH * 0.15), true);
        closeButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.close_button_normal);
        // Five percent of width as a square, 64 pixels at 1281; watchVideo below is twice that.
        closeButton = Bitmap.createScaledBitmap(closeButton, (int) (displayW * 0.05), (int) (displayW * 0.05f), true);
        watchVideo=BitmapFactory.decodeResource(context.getResources(),R.drawable.video);
        watchVideo = Bitmap.createScaledBitmap(watchVideo, (int) (displayW * 0.1f), (int) (displayW * 0.1f), true);
        fruit[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball1);
        // Every whole fruit and both of its slice halves use the same 7 percent square, 89 pixels
        // at 1281, so the halves line up with the fruit they replace.
        fruit[0] = Bitmap.createScaledBitmap(fruit[0], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        fruit[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball2);
        fruit[1] = Bitmap.createScaledBitmap(fruit[1], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        fruit[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball3);
        fruit[2] = Bitmap.createScaledBitmap(fruit[2], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        fruit[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball4);
        fruit[3] = Bitmap.createScaledBitmap(fruit[3], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        fruit[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball5);
        fruit[4] = Bitmap.createScaledBitmap(fruit[4], (int) (displayW * 0.07), (int) (displayW * 0.07), true);

        // First-half pieces, one per fruit index.
        slice[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball1slice1);
        slice[0] = Bitmap.createScaledBitmap(slice[0], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball2slice1);
        slice[1] = Bitmap.createScaledBitmap(slice[1], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball3slice1);
        slice[2] = Bitmap.createScaledBitmap(slice[2], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball4slice1);
        slice[3] = Bitmap.createScaledBitmap(slice[3], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball5slice1);
        slice[4] = Bitmap.createScaledBitmap(slice[4], (int) (displayW * 0.07), (int) (displayW * 0.07), true);

        // Second-half pieces, one per fruit index.
        slice1[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball1slice2);
        slice1[0] = Bitmap.createScaledBitmap(slice1[0], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice1[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball2slice2);
        slice1[1] = Bitmap.createScaledBitmap(slice1[1], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice1[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball3slice2);
        slice1[2] = Bitmap.createScaledBitmap(slice1[2], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice1[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball4slice2);
        slice1[3] = Bitmap.createScaledBitmap(slice1[3], (int) (displayW * 0.07), (int) (displayW * 0.07), true);
        slice1[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball5slice2);
        slice1[4] = Bitmap.createScaledBitmap(slice1[4], (int) (displayW * 0.07), (int) (displayW * 0.07), true);

        // menubar and homeBtn decode the same btn drawable, and menubar1 and homeBtn1 the same
        // btn1, but at different sizes: 25 by 15 percent of the screen versus 20 by 10 percent, so
        // each is a separate scaled bitmap.
        menubar = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn);
        menubar=Bitmap.createScaledBitmap(menubar,(int)(displayW*0.25),(int)(displayH*0.15),true);
        menubar1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn1);
        menubar1=Bitmap.createScaledBitmap(menubar1,(int)(displayW*0.25),(int)(displayH*0.15),true);
        homeBtn = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn);
        homeBtn=Bitmap.createScaledBitmap(homeBtn,(int)(displayW*0.20),(int)(displayH*0.10),true);
        homeBtn1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn1);
        homeBtn1=Bitmap.createScaledBitmap(homeBtn1,(int)(displayW*0.20),(int)(displayH*0.10),true);
        play = BitmapFactory.decodeResource(context.getResources(), R.drawable.play);
        // Play buttons are squares of 9 percent of width, 115 pixels at 1281, slightly larger than
        // the home and retry icons below.
        play=Bitmap.createScaledBitmap(play,(int)(displayW*0.09),(int)(displayW*0.09),true);
        play1=BitmapFactory.decodeResource(context.getResources(),R.drawable.play1);
        play1=Bitmap.createScaledBitmap(play1,(int)(displayW*0.09),(int)(displayW*0.09),true);
        home=BitmapFactory.decodeResource(context.getResources(),R.drawable.home);
        // home, home1, retry and retry1 share the 7.5 percent square of the sound and help icons.
        home=Bitmap.createScaledBitmap(home,(int)(displayW*0.075),(int)(displayW*0.075),true);
        home1=BitmapFactory.decodeResource(context.getResources(),R.drawable.home1);
        home1=Bitmap.createScaledBitmap(home1,(int)(displayW*0.075),(int)(displayW*0.075),true);
        retry = BitmapFactory.decodeResource(context.getResources(), R.drawable.retry);
        retry=Bitmap.createScaledBitmap(retry,(int)(displayW*0.075),(int)(displayW*0.075),true);
        retry1=BitmapFactory.decodeResource(context.getResources(),R.drawable.retry1);
        retry1=Bitmap.createScaledBitmap(retry1,(int)(displayW*0.075),(int)(displayW*0.075),true);

        pause = BitmapFactory.decodeResource(context.getResources(), R.drawable.pause);
        // Pause is the smallest button, a square of 5 percent of width.
        pause = Bitmap.createScaledBitmap(pause, (int) (displayW * 0.05), (int) (displayW * 0.05), true);


    }
}
