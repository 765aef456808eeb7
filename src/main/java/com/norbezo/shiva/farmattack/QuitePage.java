/*
 * Draws a quit-confirmation overlay and handles its touches. drawexitbutton dims the whole screen
 * with a translucent rectangle, draws two button bitmaps centred at 35% and 50% of the display
 * height, then calls quiteTextDraw to put the prompt and both labels on top. exitTouch rebuilds
 * the same two rectangles, and on ACTION_DOWN sets the pressed flag that makes drawexitbutton swap
 * in menubar1. On ACTION_UP it acts on whichever rectangle holds the lift point: OK clears
 * isexitpage and calls AppActivity.exit(), while cancel returns to the home page and may show an
 * interstitial.
 */
package com.norbezo.shiva.farmattack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class QuitePage {
			/**
			 * Hit rectangles for the two buttons, rebuilt on every exitTouch call; they stay null
			 * until the first touch arrives.
			 */
			Rect cancle;
			Rect ok;
			Paint pp = new Paint();
			Paint wspp = new Paint();
			Paint ppaint = new Paint();
			Paint stpaint=new Paint();
			/**
			 * Last touch position, overwritten on both down and up events.
			 */
			int x=0;
			int yy=0;
			/**
			 * Set on ACTION_DOWN inside a button and cleared on ACTION_UP; drawexitbutton reads
			 * these flags to pick the pressed bitmap.
			 */
			boolean isOkBtnPressed=false;
			boolean isCancleBtnPressed=false;
		
			public QuitePage()
			{
				
			}
	
	
			public void drawexitbutton(Canvas canvas)
			{
				// An alpha of 220 out of 255 leaves the backdrop mostly opaque, so the screen
				// beneath shows only faintly.
				ppaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
				ppaint.setAlpha(220);
			
				stpaint.setStyle(Paint.Style.STROKE); 
				stpaint.setStrokeWidth(2); 
				stpaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.paincolor));
				stpaint.setColor(Color.BLUE);
				canvas.drawRect(new RectF(0, 0, ApplicationView.displayW, ApplicationView.displayH) , ppaint);
				
				// Centres the button horizontally; for example, displayW 800 and a bitmap width of
				// 300 give 400 - 150 = 250.
				float btn_x= ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()*0.5f;
			    
				// oK Button
				
				if(!isOkBtnPressed)
				{
					// The destination is 0.7 of the bitmap height, so the button is drawn squashed
					// vertically. Its top is at 35% of the display height, for example 168 when
					// displayH is 480, and it must match the ok rectangle in exitTouch or taps
					// will miss.
					canvas.drawBitmap(LoadImage.menubar,  
							new Rect(0, 0, LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
							new Rect((int)btn_x,(int)(ApplicationView.displayH*0.35) , (int)(btn_x+LoadImage.menubar.getWidth()), (int)(ApplicationView.displayH*0.35+LoadImage.menubar.getHeight()*0.7)), null);
				}else
				{
					canvas.drawBitmap(LoadImage.menubar1,  
							new Rect(0, 0, LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
							new Rect((int)btn_x,(int)(ApplicationView.displayH*0.35) , (int)(btn_x+LoadImage.menubar.getWidth()), (int)(ApplicationView.displayH*0.35+LoadImage.menubar.getHeight()*0.7)), null);
					
				}
				
				//Cancle Button
				
				if(!isCancleBtnPressed)
				{
				// The cancel button uses the same geometry at 50% of the display height; it must
				// stay in step with the cancle rectangle in exitTouch.
				canvas.drawBitmap(LoadImage.menubar,  
						new Rect(0, 0, LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
						new Rect((int)btn_x,(int)(ApplicationView.displayH*0.5) , (int)(btn_x+LoadImage.menubar.getWidth()), (int)(ApplicationView.displayH*0.5+LoadImage.menubar.getHeight()*0.7)), null);
				}else
				{
					canvas.drawBitmap(LoadImage.menubar1,  
							new Rect(0, 0, LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
							new Rect((int)btn_x,(int)(ApplicationView.displayH*0.5) , (int)(btn_x+LoadImage.menubar.getWidth()), (int)(ApplicationView.displayH*0.5+LoadImage.menubar.getHeight()*0.7)), null);
					
				}
			    // The text is drawn after the buttons so the labels sit on top of them.
			    quiteTextDraw(canvas);
			}
			
			public void quiteTextDraw(Canvas canvas)
			{
				// pp draws a stroked outline and wspp a filled white body; each string is drawn
				// with pp first and wspp second at the same spot, which gives outlined text.
				pp.setAntiAlias(true);
				pp.setSubpixelText(true);
				pp.setStyle(Paint.Style.STROKE); 
				pp.setStrokeWidth(3); 
				pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
				
				wspp.setAntiAlias(true);
				wspp.setSubpixelText(true);
				
				wspp.setTypeface(AppActivity.text);
				pp.setTypeface(AppActivity.text);
				wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
				float centerX=ApplicationView.displayW*0.5f;
				
				// The prompt is only shrunk when it is longer than 18 characters. Otherwise it
				// keeps pp's current size, which after the first frame is the displayH/22 set
				// below during the previous call.
				if(ApplicationView.ctx.getString(R.string.wanttoquite).length()>18)
				{
					pp.setTextSize(ApplicationView.displayH/32.0f);
					wspp.setTextSize(ApplicationView.displayH/32.0f);
				}
				
				// x is the centre minus half the measured width; a 300 px string on an 800 px
				// display starts at 250.
				canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float)(centerX-0.5*(pp.measureText(ApplicationView.ctx.getString(R.string.wanttoquite)))), (float)(ApplicationView.displayH*0.25), pp);
				canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float)(centerX-0.5*(wspp.measureText(ApplicationView.ctx.getString(R.string.wanttoquite)))), (float)(ApplicationView.displayH*0.250), wspp);
				
				wspp.setTextSize(ApplicationView.displayH/22.0f);
				pp.setTextSize(ApplicationView.displayH/22.0f);
				canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float)(centerX-0.5*(pp.measureText(ApplicationView.ctx.getString(R.string.ok)))), (float)(ApplicationView.displayH*0.42), pp);
				canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float)(centerX-0.5*(wspp.measureText(ApplicationView.ctx.getString(R.string.ok)))), (float)(ApplicationView.displayH*0.420), wspp);
				
				canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float)(centerX-0.5*(pp.measureText(ApplicationView.ctx.getString(R.string.cancle)))), (float)(ApplicationView.displayH*0.57), pp);
				canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float)(centerX-0.5*(wspp.measureText(ApplicationView.ctx.getString(R.string.cancle)))), (float)(ApplicationView.displayH*0.57), wspp);
				
			}
			
			/**
			 * Always returns true, so every event is consumed while the quit page is showing.
			 */
			public boolean exitTouch(MotionEvent event)
			{
				
				
				// Uses the same formulas as drawexitbutton so that the touch areas match the drawn
				// buttons.
				float btn_x= ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()*0.5f;
			    
				 ok=new Rect((int)btn_x,(int)(ApplicationView.displayH*0.35) , (int)(btn_x+LoadImage.menubar.getWidth()), (int)(ApplicationView.displayH*0.35+LoadImage.menubar.getHeight()*0.7));
				 cancle=new Rect((int)btn_x,(int)(ApplicationView.displayH*0.5) , (int)(btn_x+LoadImage.menubar.getWidth()), (int)(ApplicationView.displayH*0.5+LoadImage.menubar.getHeight()*0.7));
				
																
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					x=(int)event.getX();
					yy=(int)event.getY();
					// OK is tested first, so a point inside both rectangles counts as OK.
					if(ok!=null&&ok.contains(x, yy))
							{
								isOkBtnPressed=true;
							}else if(cancle!=null&&cancle.contains(x, yy))
							{
								isCancleBtnPressed=true;
							}
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
				
					x=(int)event.getX();
					yy=(int)event.getY();
					
					if(isOkBtnPressed)
					{
						isOkBtnPressed=false;
					}else if(isCancleBtnPressed)
					{
						isCancleBtnPressed=false;
					}
							
					// The action depends on where the finger lifts, not where it went down;
					// pressing OK and releasing over cancel triggers cancel.
					if(ok!=null&&ok.contains(x, yy))
					{
						ApplicationView.isexitpage=false;
						((AppActivity)ApplicationView.ctx).exit();
						
					}else if(cancle!=null&&cancle.contains(x, yy))
					{
						
						ApplicationView.isexitpage=false;
						ApplicationView.ishomepage=true;
						// Counts cancel presses; the interstitial is shown only when AppActivity
						// reports one is available.
						AppActivity.count++;
						if(AppActivity.isInterstitalAdsAvailable())
							AppActivity.showInterstitial();
					}
				}
				return true;
				
			}
}
