/*
 * Draws the main menu and turns touches on it into game state changes. homepagedraw paints the
 * background, the play button and a column of side icons, and paints a dimmed help overlay while
 * the static help flag is set. homeTouch rebuilds hit rectangles at the same screen fractions and
 * reacts to presses and releases. Both methods read sizes from ApplicationView and LoadImage and
 * act on the game through ApplicationView's static flags and media player. menudraw and zoom draw
 * outlined text and a pulsing icon.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class MainPage {int ne_x,ne_y;
/**
 * Gates all button handling in homeTouch; when it is false, the only touch with an effect is a
 * release that closes the help overlay.
 */
static boolean isHomeTouch=true;
	int btnX;
	int btnY;
	Rect play1,acchivRect,leaderRect,soundRect,helpRect;
	/**
	 * Set by a press on the play button and cleared by the next release; homepagedraw shows the
	 * play1 bitmap while it is true.
	 */
	boolean isPlay1BtnPressed=false;
	Paint pp=new Paint(),wspp=new Paint();
	int dist=0;
	 /**
	  * zoomDelay counts zoom calls, framCount is the current scale, and isZoom is true while the
	  * icon grows and false while it shrinks.
	  */
	 int zoomDelay=1;
	 float framCount=1;
	 boolean isZoom=false;
	 /**
	  * Set by a release on the help button and cleared by the next release; homepagedraw checks it
	  * to paint the overlay after every button.
	  */
	 static boolean isHelpDraw=false;
	
//************************************************************************************************DocumentationStart*
//
//***Description***//
//	This method is used for draw main menu screen.
//***********************************************************************************************
	public void homepagedraw(Canvas canvas) {
		canvas.drawBitmap(LoadImage.homebg, 0, 0, null);	
		
		
		// Positions are fractions of the display, so on 1280x720 the play button sits at (550,
		// 345); homeTouch must use the same fractions or taps miss the drawn buttons.
		btnX=(int) (0.43*ApplicationView.displayW);
		btnY=(int) (0.48*ApplicationView.displayH);	
			if (!isPlay1BtnPressed) {
				canvas.drawBitmap(LoadImage.play,btnX,btnY,null);
			}
			else {
				canvas.drawBitmap(LoadImage.play1,btnX,btnY,null);
			}
			
//			*****TRANCEBAR********
			
			btnX=(int) (0.02*ApplicationView.displayW);
			btnY=(int) (0.2f*ApplicationView.displayH);	
			
			canvas.drawBitmap(LoadImage.mainTrance, btnX, btnY, null);
			
			btnX=(int) (0.02*ApplicationView.displayW);
			btnY=(int) (0.2f*ApplicationView.displayH);	
			
			// homeTouch sizes the sound hit area from the off icon, so the tap area matches this
			// drawing only while both icons share a size.
			if (ApplicationView.isSoundOn) canvas.drawBitmap(LoadImage.soundon, btnX, btnY, null);
			else canvas.drawBitmap(LoadImage.soundOff, btnX, btnY, null);
//			************HELP************
			
			btnX=(int) (0.02*ApplicationView.displayW);
			btnY=(int) (0.35f*ApplicationView.displayH);	
			
			canvas.drawBitmap(LoadImage.help, btnX, btnY, null);
//			********ACCHIVMENT********
			
			btnX=(int) (0.02*ApplicationView.displayW);
			btnY=(int) (0.5f*ApplicationView.displayH);	
			
			canvas.drawBitmap(LoadImage.acchivment, btnX, btnY, null);
//			****LEADERBOARD*******
			
			btnX=(int) (0.02*ApplicationView.displayW);
			btnY=(int) (0.65f*ApplicationView.displayH);	
			
			canvas.drawBitmap(LoadImage.leaderboard, btnX, btnY, null);
			
			if(isHelpDraw){
				drawHelpPage(canvas);
			}
			
	}
	/**
	 * Draws icon scaled by framCount about its own centre: a 100x100 icon at (0,0) with framCount
	 * 0.9 gets the destination (5,5)-(95,95). Each call also advances the pulse.
	 */
	void zoom(Canvas canvas, int x1, int y1, Bitmap icon) 
	{
		canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(),icon.getHeight()),
				new Rect(x1+icon.getWidth()/2- (int)(icon.getWidth()*framCount)/2, y1+icon.getHeight()/2-(int)(icon.getHeight()*framCount)/2,
						(int)(x1+icon.getWidth()/2 +icon.getWidth()*framCount)- (int)(icon.getWidth()*framCount)/2, (int)(y1+icon.getHeight()/2 +icon.getHeight()*framCount)-(int)(icon.getHeight()*framCount)/2), AppActivity.cls);
		// Every tenth call the scale moves by 1/32. It shrinks through 0.96875, 0.9375 and 0.90625
		// to 0.875, flips once it is at or below 0.9, then grows back to 1 and flips again, so one
		// pulse takes 80 calls.
		zoomDelay++;
		System.out.println("zooooooooooooooooooooom");		
		if(isZoom==false)
		{
			if(zoomDelay%10==0)
				framCount=framCount-0.03125f;
			if(framCount<=.9)
				isZoom=true;
		}
		else
		{
			if(zoomDelay%10==0)
				framCount=framCount+0.03125f;
			if(framCount>=1)
				isZoom=false;
		}
	}
	
//************************************************************************************************DocumentationStart*
//
//***Description***//
//	This method is used for handle main page touch.
//***********************************************************************************************
	public boolean homeTouch(MotionEvent event) {
		btnX=(int) (0.43*ApplicationView.displayW);
		btnY=(int) (0.48*ApplicationView.displayH);	
		
		dist=0;
		play1=new Rect(btnX, btnY, btnX+LoadImage.play.getWidth(), btnY+LoadImage.play.getHeight());
		
		btnX=(int) (0.02*ApplicationView.displayW);
		btnY=(int) (0.2f*ApplicationView.displayH);	
		soundRect=new Rect(btnX, btnY, btnX+LoadImage.soundOff.getWidth(), btnY+LoadImage.soundOff.getHeight());
		
		btnX=(int) (0.02*ApplicationView.displayW);
		btnY=(int) (0.35f*ApplicationView.displayH);	
		helpRect=new Rect(btnX, btnY, btnX+LoadImage.help.getWidth(), btnY+LoadImage.help.getHeight());
		
		btnX=(int) (0.02*ApplicationView.displayW);
		btnY=(int) (0.5f*ApplicationView.displayH);	
		acchivRect=new Rect(btnX, btnY, btnX+LoadImage.acchivment.getWidth(), btnY+LoadImage.acchivment.getHeight());
		
		btnX=(int) (0.02*ApplicationView.displayW);
		btnY=(int) (0.65f*ApplicationView.displayH);	
		leaderRect=new Rect(btnX, btnY, btnX+LoadImage.leaderboard.getWidth(), btnY+LoadImage.leaderboard.getHeight());
		
		// A press only marks the play button pressed; a release acts. While help is showing, a
		// press is ignored and any release just closes it and no button fires.
		if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_DOWN&&!isHelpDraw){
		if(isHelpDraw){
			isHelpDraw=false;
			System.out.println("ifpart");
		}else{
			System.out.println("else part");
		if (isHomeTouch&&!isHelpDraw) {
			

			// On a press only the play button reacts, by showing its pressed bitmap; the other
			// buttons wait for a release.
			if(event.getAction()== MotionEvent.ACTION_DOWN) {

				ne_x=(int) event.getX();
				ne_y=(int) event.getY();
				if(play1.contains(ne_x, ne_y)){
					isPlay1BtnPressed=true;
		
				}
		}
		if(event.getAction()==MotionEvent.ACTION_UP){
			ne_x=(int) event.getX();
			ne_y=(int) event.getY();
			if(isPlay1BtnPressed){
				isPlay1BtnPressed=false;
			}
			  // Any release clears the pressed look. Buttons are then tested in the order play,
			  // sound, help, achievement, leaderboard, and only the first hit acts; a release over
			  // play starts the game even if the press began elsewhere.
			  if(play1.contains(ne_x, ne_y)){
				// These flags tell ApplicationView to reset the level and enter play mode; the
				// menu music is paused if a player exists.
				ApplicationView.ishomepage = false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.isPlayingMode=true;
				System.out.println("play1");
				if (ApplicationView.mPlayer != null) {
					ApplicationView.mPlayer.pause();
				}
			}	  
			  else if(soundRect.contains(ne_x, ne_y)) {

					if(ApplicationView.isSoundOn) {
						ApplicationView.isSoundOn=false;
						if (ApplicationView.mPlayer != null) {
							ApplicationView.mPlayer.pause();
						}
					}
					else{ ApplicationView.isSoundOn=true;
					if (ApplicationView.mPlayer != null) {
						ApplicationView.mPlayer.start();}
					}
			  }else if(helpRect.contains(ne_x, ne_y)){
				  isHelpDraw=true;
			  }else if(acchivRect.contains(ne_x, ne_y)){
				  AppActivity activity=(AppActivity)ApplicationView.ctx;
			  }else if(leaderRect.contains(ne_x, ne_y)){
				  AppActivity activity=(AppActivity)ApplicationView.ctx;
				  
			  }
				
		}
		}
		}
		}
		return true;
	}
	/**
	 * Dims the whole screen with black at alpha 100 of 255, then draws a panel bitmap, a title
	 * centred horizontally and the body text. Text sizes scale with display height: on a 720-pixel
	 * display the title is 48 and the body is 24.
	 */
	private void drawHelpPage(Canvas canvas){
		Paint helpPaint=new Paint();
		helpPaint.setStyle(Style.FILL);
		helpPaint.setTextSize(ApplicationView.displayH/15);
		helpPaint.setAntiAlias(true);
		helpPaint.setTypeface(AppActivity.text);
		helpPaint.setColor(Color.BLACK);
		Rect helpPage=new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH);
		Paint paint=new Paint();
		paint.setColor(Color.BLACK);
		paint.setAlpha(100);
		canvas.drawRect(helpPage, paint);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW*0.1f, ApplicationView.displayH*0.15f, null);
		canvas.drawText(ApplicationView.ctx.getString(R.string.Help), (int)(ApplicationView.displayW*0.5-0.5*helpPaint.measureText(ApplicationView.ctx.getString(R.string.Help))),ApplicationView.displayH*0.3f,helpPaint);
		Paint textPaint=new Paint();
		textPaint.setStyle(Style.FILL);
		textPaint.setTextSize(ApplicationView.displayH/30);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(AppActivity.text);
		textPaint.setColor(Color.BLACK);
		String str= ApplicationView.ctx.getString(R.string.helptext);
		String st[] =str.split("9");
		// The body splits at each '9', one line per piece. With y at 0.3 of the height, the first
		// piece is drawn at y*1.25 (270 on 720 pixels). Each later piece adds one line height
		// (descent minus ascent) to y and is drawn at y*1.2, and the third piece is indented to
		// 31%.
		float y=ApplicationView.displayH*0.3f;
		canvas.drawText(st[0], (int)(ApplicationView.displayW*0.3),(float)(y*1.25), textPaint);
		for(int i = 1;i< st.length;i++){
			if(i==2){
				y=y+(-textPaint.ascent()+textPaint.descent());
			canvas.drawText(st[i], (int)(ApplicationView.displayW*0.31),(float)(y*1.2), textPaint);
			}
			else{
				y=y+(-textPaint.ascent()+textPaint.descent());
				canvas.drawText(st[i], (int)(ApplicationView.displayW*0.3),(float)(y*1.2), textPaint);}
		}
	}
	/**
	 * Draws the download string twice at the same spot: first as a 2-pixel white outline with pp,
	 * then filled in the stroke colour with wspp, which gives outlined lettering.
	 */
	public void menudraw(Canvas canvas)
	{
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Style.STROKE);
		pp.setStrokeWidth(2);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		pp.setTextSize(ApplicationView.displayH/20);
		wspp.setTextSize(ApplicationView.displayH/20);
		
		btnX= (int) (ApplicationView.displayW/2-(LoadImage.menubar.getWidth()/2));
		btnY= (int) (0.75*ApplicationView.displayH+(LoadImage.menubar.getHeight()*0.7));
		dist=0;
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.download), (float)(btnX-0.5*pp.measureText(ApplicationView.ctx.getString(R.string.download))),btnY+dist, pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.download), (float)(btnX-0.5*pp.measureText(ApplicationView.ctx.getString(R.string.download))),btnY+dist,wspp);
	}
	}
