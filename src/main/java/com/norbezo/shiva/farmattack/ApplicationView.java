/*
 * Runs a bow-and-arrow shooting game on a SurfaceView. surfaceCreated starts an AppThread over
 * this view's holder. onDraw picks the home page, gameplay or exit page from static flags, and
 * gamePlay calls render, which draws the scene and, while no overlay is up, calls update to move
 * the arrow, test hits and spawn fruit. onTouchEvent routes touches to the page objects and,
 * during play, drags the bow while the arrow status is 1 and fires it (status 2) on release. Game
 * state lives mostly in static fields that these methods flip to switch overlays, and
 * resetGameLevel returns it to a fresh round.
 */
package com.norbezo.shiva.farmattack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements
		SurfaceHolder.Callback {
	/**
	 * Starts as a no-argument AppThread and is replaced in surfaceCreated; surfaceDestroyed stops
	 * and joins whichever instance is current.
	 */
	AppThread thread = new AppThread();

	private AppActivity appActivity;

	private boolean isGameOver;

	private int score;
	public static SurfaceHolder mSurfaceHolder;
	private SoundPool soundPool;
	/**
	 * True from the moment the arrow hits a fruit until it has left the screen and been reloaded;
	 * while true, update neither advances the arrow nor tests further hits.
	 */
	private boolean boardShooted = false;
	private boolean isPathDotBig = false;

	ArrayList<Fruit> arr;
	private Background background;
	private Bow bow;
	/**
	 * Each hit adds two animations here, one per slice bitmap of the struck fruit; render draws
	 * the list every frame while no overlay is showing.
	 */
	public static ArrayList<FruitBreakkAnimation> slicelist = new ArrayList<FruitBreakkAnimation>();

	LoadImage loadImage = new LoadImage();
	Paint paint;
	int count = 0;
	float down_x, down_y;
	float up_x, up_y;
	static int total_score = 0;
	/**
	 * Screen size in pixels from DisplayMetrics, set in the constructor; every position, spawn
	 * bound and off-screen test is a fraction of these.
	 */
	public static float displayW, displayH;
	public static float imageWidth, imageHeight;
	public static float blockW, blockH;
	static int totalCointCollected = 0;

	static int Density = 0;
	float speed;
	Random random;
	static int levelno = 15;
	static int downX = 0, downY = 0;
	Canvas playCanvas;
	static int distance = 0;
	static int upX = 0, upY = 0;
	static int jumpCounter = 0;
	static int dY = 0;
	static Context ctx;
	MainPage hp = new MainPage();
	QuitePage exitPage = new QuitePage();
	static boolean backmove = false;
	DrawString dt = new DrawString();
	Rect pause;
	static boolean isResetButton = false;
	static boolean goToNextLevel = false;
	static boolean isexitpage = false;
	static boolean isBackButtonPress = false;
	static boolean isReset = false;
	static boolean ishomepage = false;
	BackButtonPress bp;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	LevelFailed lf;
	static boolean islevelCleared = false;
	static boolean isLevelFailed = false;
	static boolean isNextBtnPressed = false;
	static boolean isSoundOn = true;
	static boolean isVideoPlayMode = false;
	static boolean ismotuDisplay = false;
	static boolean isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false;
	static boolean isUpdate = true;
	static boolean isNextPageAnimation = false;
	static int moves;
	public static float x_cor=0;
	public static float y_cor=0;
	/**
	 * Shots left: starts at 5 and drops by one per release. It gains one per hit made while the
	 * arrow is flying, three when the target panel's OK is pressed, and two from the watch-video
	 * button.
	 */
	public static int arrowsNum = 5;
	/**
	 * Hits this round; it selects the difficulty tier in update and is compared with targetScore
	 * in gamePlay.
	 */
	public static int fruitNum = 0;
	public static boolean isActive = false;
	public static boolean isArrowEnd = false;
	Rect boardRect;
	public static boolean isThrough=false;
	public static boolean isStress=false;
	/**
	 * Starts true so that the target popup shows and update stays frozen until the first touch-up
	 * dismisses it.
	 */
	static boolean ispopup=true;
	static int bannerId=0;
	public static boolean isTouchEnable = true;

	/**
	 * Display size is read before init and createFruit because the bow, arrow and spawn positions
	 * are fractions of it, and loadBitmap runs before both because they draw from LoadImage
	 * bitmaps. Density is truncated to int, so 1.5 becomes 1; with density 2 and width 1080, speed
	 * is 2*1080*0.05 = 108.
	 */
	public ApplicationView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.ctx = ctx;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		displayW = dm.widthPixels;
		displayH = dm.heightPixels;
		random = new Random();
		Density = (int) ctx.getResources().getDisplayMetrics().density;
		speed = Density * displayW * 0.05f;
		ishomepage = true;
		blockW = displayH / 11;
		blockH = blockW;
		paint = new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));
		loadImage.loadBitmap(ctx);
		arr = new ArrayList<Fruit>();
		init(this.ctx);
		lf = new LevelFailed();
		bp = new BackButtonPress();
		createFruit();
		// Three players: background music, the hit sound played in update and the release sound
		// played in onTouchEvent.
		mPlayer = MediaPlayer.create(ctx, R.raw.shiva);
		mPlayer1 = MediaPlayer.create(ctx, R.raw.pump);
		mPlayer2 = MediaPlayer.create(ctx, R.raw.arrowsound);
		if (mPlayer != null && ApplicationView.isSoundOn == true) {

			mPlayer.start();
		}

		// The completion listener restarts the music only while isSoundOn is set, so turning sound
		// off lets the current play-through end without repeating.
		if (mPlayer != null)
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				if (ApplicationView.isSoundOn) {

					mPlayer.start();
				}
			}
		});
	}

	/**
	 * Places the bow at 18% of the width and 75% of the height, links the arrow to that bow, and
	 * snaps the arrow onto it with status 0.
	 */
	private void init(Context context) {
		this.ctx = context;
		getHolder().addCallback(this);
		background = new Background(new PointF(0, 0),
				LoadImage.levelpage);
		bow = new Bow(new PointF(displayW * 0.18f, displayH * 0.75f),
				LoadImage.bowImage);
		arrow = new Arrow(new PointF(displayW * 0.18f, displayH * 0.70f),
				LoadImage.arrowImage, LoadImage.arrowspt);
		arrow.bow = bow;
		arrow.positionAccordingBow();
		arrow.setStatus(0);
		isPathDotBig=false;
	}

	Paint p2 = new Paint();
	Paint p1 = new Paint();
	int counter = 0;
	Paint p = new Paint();
	int countVedio = 0;

	/**
	 * count advances once per call and times fruit activation. The scale and translate use
	 * canvasScale, canvasX and canvasY, which onTouchEvent inverts. Drawing order is background,
	 * fruit, bow, then arrow, so later items paint over earlier ones.
	 */
	protected void render(Canvas canvas) {
		count++;
		if (canvas != null) {
			canvas.scale(canvasScale, canvasScale);
			canvas.translate(canvasX, canvasY);
			canvas.clipRect(new Rect(0, 0, (int) (displayW), (int) (displayH)));
			background.draw(canvas);
			playCanvas = canvas;
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).draw(canvas);
			}
			bow.draw(canvas);
			arrow.draw(canvas);
			// With any overlay up, the scene is still drawn but nothing moves or spawns.
			if (!(isBackButtonPress || isVideoPlayMode || ismotuDisplay
					|| ispopup)) {
				update();
				// count % 120 == 1 holds on calls 1, 121, 241 and so on, so the newest fruit is
				// activated once every 120 frames.
				if (count % 120 == 1) {
					if (arr.size() > 0) {
						arr.get(arr.size() - 1).isActive = true;
						isThrough = true;
					}
				}
				// A new fruit is spawned as soon as the newest one has moved left of 75% of the
				// width, or when none remain, and never after the level has failed.
				if (arr.size() > 0) {
					if (arr.get(arr.size() - 1).x_cor < displayW * .75
							&& !isLevelFailed) {
						createFruit();
					}
				}
				if (arr.size() == 0 && !isLevelFailed) {
					createFruit();
				}
				for (int i = 0; i < slicelist.size(); i++) {
					slicelist.get(i).paintBox1(canvas);
				}
			}
		}
	}

	static int targetScore = 10;

	/**
	 * Tiers by hit count: up to 5 hits keep the starting values (angle 110 to 159, speed factor
	 * 0.05). Each higher tier narrows the angle spread and raises the factor up to 0.09. For
	 * example, 20 hits give angles 130 to 159 at factor 0.07.
	 */
	public void update() {
		if (isGameOver) {
		} else {
			if (!boardShooted)
				arrow.update();
			PointF pos = arrow.getPosition();
			float preAngle = arrow.getPreAngle();
			// fruit Update
			if (fruitNum > 5 && fruitNum <= 15) {
				angleStart = 120;
				angleRandom = 40;
				speed = Density * displayW * 0.06f;
			} else if (fruitNum > 15 && fruitNum <= 25) {
				angleStart = 130;
				angleRandom = 30;
				speed = Density * displayW * 0.07f;
			} else if (fruitNum > 25 && fruitNum <= 50) {
				angleStart = 140;
				angleRandom = 20;
				speed = Density * displayW * 0.08f;
			} else if (fruitNum > 50) {
				angleStart = 140;
				angleRandom = 10;
				speed = Density * displayW * 0.09f;
			}
			if (!boardShooted) {
				for (int i = 0; i < arr.size(); i++) {
					// The arrow tip is tested against each fruit's rectangle. The loop breaks
					// after the first hit, so at most one fruit is removed per frame, and removing
					// by object is safe because the loop ends right after.
					if (arr.get(i).fruitRect != null) {
						if (arr.get(i).fruitRect.contains((int) pos.x,
								(int) pos.y)) {
							// Restoring the previous angle keeps the arrow's orientation at the
							// moment of impact.
							arrow.setAngle(preAngle);
							boardShooted = true;
							// Only a flying arrow (status 2) adds to the hit count and refunds an
							// arrow.
							if (arrow.getStatus() == 2) {
								fruitNum++;
							}
							FruitBreakkAnimation out1 = new FruitBreakkAnimation(
									(int) pos.x, (int) pos.y, arr.get(i).index,
									LoadImage.slice[arr.get(i).index]);
							slicelist.add(out1);

							out1 = new FruitBreakkAnimation((int) pos.x,
									(int) pos.y, arr.get(i).index,
									LoadImage.slice1[arr.get(i).index]);
							slicelist.add(out1);
							if (arrow.getStatus() == 2) {
								arrowsNum++;
							}
							arr.remove(arr.get(i));
							if (isSoundOn == true && mPlayer1 != null) {
								mPlayer1.start();
							}
							break;
						}
					}
				}

				// An arrow inside the bow's rectangle gets pos.x set past the right edge, so the
				// off-screen branch below reloads it this same frame.
				if (bow.motuRect.contains((int) pos.x, (int) pos.y)) {
					pos.x = displayW + 10;
				}
			}
			// counter never resets, so a hit arrow stays on screen for 1 to 5 more frames before
			// being forced past the right edge.
			if (boardShooted) {
				counter++;
				if (counter % 5 == 0)
					pos.x = displayW + 10;
			}
			
			// Leaving the screen reloads the arrow while shots remain. When it was a hit arrow
			// that has just been reloaded, boardShooted clears. With no shots left, it opens the
			// video offer when one is available and otherwise fails the level, and the
			// isVideoPlayMode and isLevelFailed checks keep this from re-triggering every frame.
			if (pos.x > displayW || pos.y > displayH || pos.y < 0) {
				if (arrowsNum > 0) {
					arrow.setStatus(1);
					arrow.positionAccordingBow();
				}
				if (boardShooted && arrow.getStatus() == 1) {
					boardShooted = false;
				} else if (arrowsNum == 0 && !isVideoPlayMode && !isLevelFailed) {
					if (AppActivity.isVideoAvalable) {
						isVideoPlayMode = true;
					} else {
						isLevelFailed = true;
					}
				}
			}
		}
	}

	/**
	 * Marks the level failed and tells the drawing thread to stop via setRunning(false).
	 */
	private void gameOver() {
		isLevelFailed = true;
		thread.setRunning(false);
	}

	/**
	 * A fresh thread is created each time because a Java Thread that has finished cannot be
	 * started again.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * The home page takes precedence over play mode, and the exit page is drawn on top of
	 * whichever was drawn. Any exception in a frame is printed and swallowed, so drawing resumes
	 * on the next call.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// =============For Home & play mode========
			if (ishomepage) {
				hp.homepagedraw(canvas);
			} else if (isPlayingMode == true) {
				// The reset request is consumed once, before drawing, so the frame renders the
				// restored state.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();
				}
				gamePlay(canvas);
			}
			// ==========For exit page =======
			if (isexitpage) {
				exitPage.drawexitbutton(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gamePlay(Canvas canvas) {
		render(canvas);
		// Reaching the target opens the target panel and raises the goal by 10. For example, at 10
		// hits targetScore becomes 20, and the panel reports 20 - 10 = 10 shot and a new target of
		// 20.
		if (fruitNum == targetScore) {
			ismotuDisplay = true;
			isTouchEnable = true;
			isUpdate = false;
			backmove = false;
			targetScore = targetScore + 10;
		}
		dt.drawlevelandmovetext(canvas);
		if (ispopup) {
			drawpopup(canvas);
		}
		// The video offer dims the screen and draws a black box over the middle half. It ends the
		// level as failed if the last touch-down fell inside the close button at 75% width and 30%
		// height. rect1 records the watch-video button's bounds for onTouchEvent.
		if (isVideoPlayMode == true) {
			countVedio++;
			p.setColor(Color.BLACK);
			p.setAlpha(150);
			canvas.drawRect(new Rect(0, 0, (int) displayW, (int) displayH), p);
			p.setAlpha(255);
			canvas.drawRect(new Rect((int) (displayW * 0.25f),
					(int) (displayH * 0.25f), (int) (displayW * 0.75f),
					(int) (displayH * 0.75f)), p);
			p2.setColor(Color.WHITE);
			p2.setTextSize(displayW * 0.024f);
			canvas.drawText(
					ctx.getString(R.string.watchHere),
					(int) (displayW * 0.5 - p2
							.measureText(ctx.getString(R.string.watchHere))
							* 0.5),
					(float) (displayH * 0.38), p2);
			canvas.drawText(
					ctx.getString(R.string.watchHere1),
					(int) (displayW * 0.5 - p2
							.measureText(ctx.getString(R.string.watchHere1))
							* 0.5),
					(float) (displayH * 0.43), p2);
			Rect closeButtonRect = new Rect(
					(int) (displayW * 0.75f),
					(int) (displayH * 0.3f),
					(int) (displayW * 0.75f) + LoadImage.closeButton.getWidth(),
					(int) (displayH * 0.3f) + LoadImage.closeButton.getHeight());
			p.setAlpha(255);
			canvas.drawRect(closeButtonRect, p);
			if (closeButtonRect.contains(downX, downY)) {
				isLevelFailed = true;
				isVideoPlayMode = false;
				System.out.println("Close Button Appear");
			}
			canvas.drawBitmap(LoadImage.closeButton, displayW * 0.75f,
					displayH * 0.3f, null);
			rect1 = new Rect(
					(int) (displayW * 0.5f - LoadImage.watchVideo.getWidth() / 2),
					(int) (displayH * 0.6f - LoadImage.watchVideo.getHeight() / 2),
					(int) (displayW * 0.5f + LoadImage.watchVideo.getWidth() / 2),
					(int) (displayH * 0.6f + LoadImage.watchVideo.getHeight() / 2));
			p.setAlpha(110);
			canvas.drawBitmap(
					LoadImage.watchVideo,
					displayW * 0.5f - LoadImage.watchVideo.getWidth() / 2,
					displayH * 0.6f - LoadImage.watchVideo.getHeight() / 2, p);
			p.setAlpha(255);
		}

		// Each line of text is drawn twice, first with the black stroke paint p1 and then with the
		// white fill paint p2, which gives outlined text.
		if (ismotuDisplay) {
			p.setColor(Color.BLACK);
			p.setAlpha(150);
			canvas.drawRect(new Rect(0, 0, (int) displayW, (int) displayH), p);

			p1.setTypeface(AppActivity.text);
			p2.setTypeface(AppActivity.text);
			p1.setAntiAlias(true);
			p1.setSubpixelText(true);
			p1.setStyle(Paint.Style.STROKE);
			p1.setStrokeWidth(2);
			p2.setAntiAlias(true);
			p2.setSubpixelText(true);
			p1.setColor(Color.BLACK);
			p1.setTextSize(displayW * 0.024f);
			p2.setColor(Color.WHITE);
			p2.setTextSize(displayW * 0.024f);
			canvas.drawBitmap(LoadImage.levelcomp, displayW / 2
					- LoadImage.levelcomp.getWidth() / 2, displayH * 0.5f
					- LoadImage.levelcomp.getHeight() / 2, null);
			canvas.drawText("Wowooo! ",
					(int) (displayW / 2 - p1.measureText("Wowooo! ") * 0.5),
					(float) (displayH * .28), p1);
			canvas.drawText("U Shoot",
					(int) (displayW / 2 - p1.measureText("U Shoot") * 0.5),
					(float) (displayH * .34), p1);
			canvas.drawText(
					(targetScore - 10) + " Vegetable",
					(int) (displayW / 2 - p1.measureText(targetScore - 10
							+ " Vegetable") * 0.5), (float) (displayH * .4), p1);

			canvas.drawText("Wowooo! ",
					(int) (displayW / 2 - p2.measureText("Wowooo! ") * 0.5),
					(float) (displayH * .28), p2);
			canvas.drawText("U Shoot",
					(int) (displayW / 2 - p2.measureText("U Shoot") * 0.5),
					(float) (displayH * .34), p2);
			canvas.drawText(
					(targetScore - 10) + " Vegetable",
					(int) (displayW / 2 - p2.measureText(targetScore - 10
							+ " Vegetable") * 0.5), (float) (displayH * .4), p2);
			p1.setTextSize(displayH / 18);
			p2.setTextSize(displayH / 18);
			canvas.drawText(
					"New Target",
					(int) (displayW * 0.5 - p1.measureText("New Target") * 0.5),
					(float) (displayH * .46), p2);
			canvas.drawText(
					"New Target",
					(int) (displayW * 0.5 - p2.measureText("New Target") * 0.5),
					(float) (displayH * .46), p1);
			p1.setTextSize(displayH / 24);
			p2.setTextSize(displayH / 24);
			canvas.drawText(
					"Shoot " + targetScore + " Vegetable",
					(int) (displayW * 0.5 - p1.measureText("Shoot "
							+ targetScore + " Vegetable") * 0.5),
					(float) (displayH * .52), p1);
			canvas.drawText(
					"Shoot " + targetScore + " Vegetable",
					(int) (displayW * 0.5 - p2.measureText("Shoot "
							+ targetScore + " Vegetable") * 0.5),
					(float) (displayH * .52), p2);
			canvas.drawText(
					"in " + arrowsNum + " turn.",
					(int) (displayW * 0.5 - p1.measureText("in " + arrowsNum
							+ " turn") * 0.5), (float) (displayH * .58), p1);
			canvas.drawText(
					"in " + arrowsNum + " turn.",
					(int) (displayW * 0.5 - p2.measureText("in " + arrowsNum
							+ " turn") * 0.5), (float) (displayH * .58), p2);
			// The OK button is the bitmap scaled to two thirds of its size and centred at half the
			// width and 85% of the height; a 300-pixel-wide bitmap gives a rectangle from W/2-100
			// to W/2+100, which onTouchEvent tests.
			okButton = new Rect(
					(int) (displayW / 2 - LoadImage.okButton.getWidth() / 3),
					(int) (displayH * 0.85f - LoadImage.okButton.getHeight() / 3),
					(int) (displayW / 2 + LoadImage.okButton.getWidth() / 3),
					(int) (displayH * 0.85f + LoadImage.okButton.getHeight() / 3));
			canvas.drawBitmap(LoadImage.okButton, new Rect(0, 0,
					LoadImage.okButton.getWidth(), LoadImage.okButton
							.getHeight()), okButton, null);
			p1.setColor(Color.BLACK);
			p1.setTextSize(displayW * 0.03f);
			p2.setColor(Color.WHITE);
			p2.setTextSize(displayW * 0.03f);
			canvas.drawText("OK", (int) (displayW / 2 - p1.measureText("OK")
					* 0.5), displayH * 0.875f, p1);
			canvas.drawText("OK", (int) (displayW / 2 - p2.measureText("OK")
					* 0.5), displayH * 0.875f, p2);
		}
		// While failed, backmove is set, updates are flagged off and LevelFailed draws its screen
		// every frame.
		if (isLevelFailed == true) {
			backmove = true;
			isUpdate = false;
			lf.onlevelFailed(canvas);
		}
		// The back-button dialog disables the gameplay touch handling and draws onto playCanvas,
		// the canvas stored by render earlier in this same frame.
		if (isBackButtonPress == true) {
			isTouchEnable = false;
			bp.drawbutton(playCanvas);

		}
	}

	Rect rect1;
	/**
	 * Fruit launch angle is angleStart plus random.nextInt(angleRandom), so it starts in the range
	 * 110 to 159; update and resetGameLevel change both values.
	 */
	int angleStart = 110;
	int angleRandom = 50;

	/**
	 * An identity transform unless changed; render applies it and onTouchEvent inverts it, so the
	 * two must stay in step.
	 */
	private float canvasScale = 1.0f, canvasX = 0.0f, canvasY = 0.0f;
	private Arrow arrow;

	/**
	 * Spawns at 80% of the width and 35% of the height plus half a fruit bitmap's height, with one
	 * of five fruit indexes and speed plus 0 to 59; at speed 108 that is 108 to 167. It then drops
	 * fruit whose coordinates lie outside the screen, and i-- rechecks the element that shifts
	 * into the freed slot.
	 */
	private void createFruit() {
		try {
			float x = 0.8f * displayW;
			float y = 0.35f * displayH;
			y = y + LoadImage.fruit[0].getHeight() / 2;
			int index = random.nextInt(5);
			double angle = random.nextInt(angleRandom) + angleStart;
			double fruitSpeed = random.nextInt(60) + speed;
			Fruit f = new Fruit(x, y, index, angle, fruitSpeed, false);
			arr.add(f);
			for (int i = 0; i < arr.size(); i++) {
				if (arr.get(i).y_cor <= 0 || arr.get(i).y_cor > displayH
						|| arr.get(i).x_cor <= 0 || arr.get(i).x_cor > displayW) {
					arr.remove(arr.get(i));
					i--;
				}
			}
		} catch (Exception e) {
			System.out.println("Eception");
		}
	}

	/**
	 * Paints are built anew on each call. Over a dimmed screen it draws the heading and the goal
	 * lines for targetScore and arrowsNum twice: a white stroke, then a fill in strokeColor. Any
	 * touch-up hides it.
	 */
	private void drawpopup(Canvas canvas) {
		Paint p1 = new Paint();
		p1.setStyle(Paint.Style.FILL);
		float textSize = displayH / 15;
		p1.setTextSize(textSize);
		p1.setAntiAlias(true);
		p1.setTypeface(AppActivity.text);
		p1.setColor(Color.BLACK);
		Paint p = new Paint();
		Paint p3 = new Paint();
		p.setTypeface(AppActivity.text);
		p3.setTypeface(AppActivity.text);
		p.setAntiAlias(true);
		p.setSubpixelText(true);
		p.setColor(ctx.getResources().getColor(R.color.white));
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2);
		p.setTextSize(displayH / 14);
		p3.setTextSize(displayH / 14);
		p3.setAntiAlias(true);
		p3.setSubpixelText(true);
		p3.setColor(ctx.getResources().getColor(R.color.strokeColor));
		Rect rect = new Rect(0, 0, (int) displayW, (int) displayH);
		Paint dimPaint = new Paint();
		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(100);
		canvas.drawRect(rect, dimPaint);
		canvas.drawBitmap(LoadImage.levelcomp, displayW * 0.1f, displayH * 0.15f,null);
		canvas.drawText(
				ctx.getString(R.string.target),
				(int) (displayW * 0.5 - p.measureText(ctx.getString(R.string.target))
						* 0.5), (float) (displayH * .35), p);
		canvas.drawText(
				ctx.getString(R.string.target),
				(int) (displayW * 0.5 - p.measureText(ctx.getString(R.string.target))
						* 0.5), (float) (displayH * .35), p3);
		p.setTextSize(displayH / 24);
		p3.setTextSize(displayH / 24);
		canvas.drawText(
				"Shoot " + targetScore + " Vegetable",
				(int) (displayW * 0.5 - p.measureText("Shoot "
						+ targetScore + " Vegetable") * 0.5),
				(float) (displayH * .45), p);
		canvas.drawText(
				"Shoot " + targetScore + " Vegetable",
				(int) (displayW * 0.5 - p.measureText("Shoot "
						+ targetScore + " Vegetable") * 0.5),
				(float) (displayH * .45), p3);
		canvas.drawText(
				"in " + arrowsNum + " turn.",
				(int) (displayW * 0.5 - p.measureText("in " + arrowsNum
						+ " turn") * 0.5), (float) (displayH * .55), p);
		canvas.drawText("in " + arrowsNum + " turn.",
				(int) (displayW * 0.5 - p3.measureText("in " + arrowsNum
						+ " turn")* 0.5),
				(float) (displayH * .55), p3);

	}

	/**
	 * Page routing comes first (exit, then home, then back dialog). Down and up points are then
	 * recorded and overlay buttons handled while touch is enabled, and aiming happens last. It
	 * always returns true so the view keeps receiving the rest of each gesture.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (isexitpage == true) {
			exitPage.exitTouch(event);
		} else if (ishomepage == true) {
			hp.homeTouch(event);

		} else if (isBackButtonPress == true) {
			bp.backtouch(event);
		}
		if (isTouchEnable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();
				if (!backmove) {
					downX = (int) event.getX();
					downY = (int) event.getY();
				}
				if (isLevelFailed) {
					lf.onTouchDown(downX, downY);
				}
				break;

			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				upY = (int) event.getY();
				if (isLevelFailed) {
					lf.onTouchUp(upX, upY);
				}
				// Dismissing the popup returns at once, so the same release does not fall through
				// to the aiming code and fire an arrow.
				if (ispopup) {
					ispopup = false;
					return true;
				}
				if (ismotuDisplay) {
					// upX and upY are zeroed so that the same release cannot also land on the
					// watch-video rectangle tested below. Both branches restore the same flags,
					// and the interstitial is only shown when one is available.
					if (okButton != null && okButton.contains(upX, upY)) {
						ismotuDisplay = false;
						upX = 0;
						upY = 0;
						arrowsNum = arrowsNum+3;
						if (AppActivity.isInterstitalAdsAvailable()) {
							AppActivity.showInterstitial();
							backmove = false;
							isBackButtonPress = false;
							isTouchEnable = true;
							isUpdate = true;
						} else {
							backmove = false;
							isBackButtonPress = false;
							isTouchEnable = true;
							isUpdate = true;
						}
					}
				}
				// Only counts while the video offer is showing and a video is available: it grants
				// two arrows, closes the offer and shows the rewarded ad.
				if (rect1 != null && rect1.contains(upX, upY)
						&& isVideoPlayMode == true
						&& (AppActivity.isVideoAvalable == true)) {
					upX = 0;
					upY = 0;
					countVedio = 0;
					arrowsNum = arrowsNum + 2;
					isArrowEnd = true;
					isVideoPlayMode = false;
					AppActivity.ShowRewardedAds();
				}
				break;
			}
		}

		float x, y;
		if (!isBackButtonPress && isPlayingMode == true && !ismotuDisplay && !ispopup) {
			// Undoes render's scale and translate to turn screen coordinates into scene
			// coordinates.
			x = (event.getX() - canvasX) / (canvasScale);
			y = (event.getY() - canvasY) / (canvasScale);

			int action = event.getAction();

			// Aiming works only while the arrow is ready (status 1). The active zone is x between
			// 0 and the bow's right edge, below the bow's top. A release there fires the arrow
			// with the bow's force and spends a shot; other events there stretch the bow and carry
			// the arrow with it. A release outside the zone leaves the arrow ready.
			if (arrow.getStatus() == 1) {
				if (action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_OUTSIDE) {
					isStress=false;
					Bow.handSptCount = 1;
					if (x > 0 && x < bow.getPosition().x + LoadImage.bowImage.getWidth()
							&& y > bow.getPosition().y) {
						if (isSoundOn && mPlayer2 != null) {
							mPlayer2.start();
						}
						arrow.setStatus(2);
						arrow.calculateAndSetSpeed(bow.getForce());
						bow.resetForNewShoot();
						arrowsNum--;
						isPathDotBig=false;
						isStress=false;
					}
				} else {
					if (x > 0
							&& x < bow.getPosition().x + LoadImage.bowImage.getWidth() && y > bow.getPosition().y) {
						bow.rotateAndStretch(x, y);
						isStress = true;
						arrow.positionAccordingBow();
						return true;
					}
					isStress=false;
					Bow.handSptCount = 1;
				}
			}

		} 
		return true;
	}

	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	/**
	 * Stops the loop, then retries join after each interrupt until the thread has ended, so no
	 * frame is drawn after the surface is gone.
	 */
	public void surfaceDestroyed(SurfaceHolder arg0) {
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}

	public static MediaPlayer mPlayer, mPlayer1,mPlayer2;
	Rect okButton;

	/**
	 * levelno starts at 15, so the first reset turns it into 1.
	 */
	public void gameLevel() {
		if (levelno == 15) {
			levelno = 1;

		}

	}

	/**
	 * AppActivity.gameLevel is raised whenever levelno passes it. gameLevel() then wraps 15 back
	 * to 1, so going up from 14 gives 15, which becomes 1.
	 */
	public void nextLevel() {
		levelno++;
		if (levelno > AppActivity.gameLevel) {
			AppActivity.gameLevel++;
		}
		gameLevel();
	}

	/**
	 * Records the round's hit count in AppActivity.highestFruit if it beats the best, before
	 * fruitNum is cleared. It then restores the starting shots, target, angles, speed and flags,
	 * and sets ispopup so the target popup opens the new round.
	 */
	private void resetGameLevel() {
		gameLevel();
		arrowsNum = 5;
		targetScore = 10;
		angleStart = 110;
		angleRandom = 50;
		isBackButtonPress = false;
		if(AppActivity.highestFruit < fruitNum)
		AppActivity.highestFruit = fruitNum;
		fruitNum = 0;
		isLevelFailed = false;
		islevelCleared = false;
		isUpdate = true;
		isTouchEnable = true;
		backmove = false;
		isVideoPlayMode = false;
		ismotuDisplay = false;
		ispopup=true;
		speed = Density * displayW * 0.05f;
	}

	/**
	 * Switches back to the home page while holding the lock on mSurfaceHolder.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
		}
	}

}
