/*
 * Scrolls a bitmap endlessly by drawing two strips each frame. One strip is the image from offset
 * bgrScroll to its end, and the other is the start of a horizontally mirrored copy that fills the
 * gap left behind. When the offset reaches the full size it resets to zero and flips which image
 * leads. drawScrollingImage scrolls vertically, drawing LoadImage.levelpage sized by img;
 * rightToLeft scrolls horizontally and only advances while ApplicationView.isUpdate is true.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Random;

public class ScrollImage {
	    Bitmap img;
	    float speed;

	    /**
	     * Source and destination rectangles, rebuilt on every draw call.
	     */
	    Rect toRect1;
	    Rect fromRect1;

	    Rect toRect2;
	    Rect fromRect2;

	    int left;
	    int top;
	    /**
	     * The offset is an int, so adding a float speed truncates. A speed of 1.5 goes 0 → 1 → 2,
	     * an effective 1 px per frame, and a speed below 1 never advances.
	     */
	    private int bgrScroll;
	    private boolean reverseBackroundFirst;
	    Bitmap bgrrev;
	    Random random=new Random();
	    int index=0;

	    ScrollImage(Bitmap img, float speed, int left, int top) {
	        this.left = left;
	        this.top = top;

	        this.img = img;
	        this.speed = speed;
	        this.bgrScroll = 0; 
	        this.reverseBackroundFirst = false;
	       
	            // Mirrored copy made once here and used as the second strip in both scroll
	            // directions.
	            bgrrev=getFillepedBitmap(img)	;
	    }

	    /**
	     * Draws Scrolling background.
	     */
	    
	    public void drawScrollingImage(Canvas canvas) {
	    	
	        // Example: with a height of 400 and bgrScroll 100, source rows 100..400 fill
	        // top..top+300, and rows 0..100 of the other image fill top+300..top+400.
	        toRect1 = 	new Rect(left+0, top+0, 
	        		left+img.getWidth(), top+img.getHeight()-bgrScroll);
	        fromRect1 = new Rect(0, bgrScroll, 
	        		img.getWidth(), img.getHeight());

	        toRect2 = 	new Rect(left+0, top+img.getHeight()-bgrScroll, 
	        		left+img.getWidth(), top+img.getHeight());
	        fromRect2 = new Rect(0, 0, 
	        		img.getWidth(), bgrScroll);

	        // The lead image swaps each cycle, so the two copies alternate in which one leads.
	        if (reverseBackroundFirst == false) {
	            canvas.drawBitmap(LoadImage.levelpage, fromRect1, toRect1, null);
	            canvas.drawBitmap(bgrrev, fromRect2, toRect2, null);
	        } else {
	        	canvas.drawBitmap(LoadImage.levelpage, fromRect2, toRect2, null);
	        	canvas.drawBitmap(bgrrev, fromRect1, toRect1, null);
	        }

	        bgrScroll += speed;
	        if (bgrScroll >= img.getHeight()) {
	            bgrScroll = 0;
	            reverseBackroundFirst = !reverseBackroundFirst;
	        }
	    }
	    
	    /**
	     * Example: with a width of 500 and bgrScroll 120, source columns 120..500 fill
	     * left..left+380, and columns 0..120 of the other image fill left+380..left+500, so the
	     * content moves left as bgrScroll grows.
	     */
	    public void rightToLeft(Canvas canvas) {
	    	
	    	toRect1 = 	new Rect(left+0, top+0, 
	    			left+img.getWidth()-bgrScroll, top+img.getHeight());
	    	fromRect1 = new Rect(bgrScroll, 0, 
	    			img.getWidth(), img.getHeight());

	    	toRect2 = 	new Rect(left+img.getWidth()-bgrScroll, top, 
	    			left+img.getWidth(), top+img.getHeight());
	    	fromRect2 = new Rect(0, 0, 
	    			bgrScroll, img.getHeight());

	    	if (reverseBackroundFirst == false) {
	    		canvas.drawBitmap(img, fromRect1, toRect1, null);
	    		canvas.drawBitmap(bgrrev, fromRect2, toRect2, null);
	    	} else {
	    		canvas.drawBitmap(img, fromRect2, toRect2, null);
	    		canvas.drawBitmap(bgrrev, fromRect1, toRect1, null);
	    	}
	    	// When isUpdate is false the image is still drawn but stays at the same offset.
	    	if (ApplicationView.isUpdate) {
	    		bgrScroll += speed;
	    		if (bgrScroll >= img.getWidth()) {
	    			bgrScroll = 0;
	    			reverseBackroundFirst = !reverseBackroundFirst;
	    		}
	    	}
	    }
	    
	    private Bitmap getFillepedBitmap(Bitmap bitmap) {
	    	Matrix matrix = new Matrix();
	    	// A scale of -1 on x mirrors the image left to right; createBitmap applies the matrix
	    	// and returns a new bitmap of the same size.
	    	matrix.setScale(-1, 1);
	    	return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	    }
	}
