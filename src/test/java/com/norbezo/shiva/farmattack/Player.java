package com.norbezo.shiva.farmattack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part (sounds, frames) and the player's (taps, drags, Back) for the tests and
 * the start command.
 */
class Player {
	static final int W = 1280, H = 720;

	final AppActivity activity;
	final ApplicationView view;
	final Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
	final List<String> texts = new ArrayList<>();

	/** Starts Splash as the launcher does and returns the Intent it opens the game with. */
	static Intent runSplash(ActivityController<Splash> splash) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		return null;
	}

	Player() {
		this(new Intent(RuntimeEnvironment.getApplication(), AppActivity.class));
	}

	Player(Intent intent) {
		// A device knows the length of each sound; Robolectric is told it here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		freshProcess();
		activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
		view = (ApplicationView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The game keeps its state in static fields: a new process starts them afresh. */
	private static void freshProcess() {
		ApplicationView.isPlayingMode = ApplicationView.isexitpage = ApplicationView.isBackButtonPress = false;
		ApplicationView.isLevelFailed = ApplicationView.ismotuDisplay = ApplicationView.isVideoPlayMode = false;
		ApplicationView.resetGameLevel = ApplicationView.backmove = ApplicationView.isThrough = false;
		ApplicationView.isMenuBtnPressed = ApplicationView.isRetryBtnPressed = MainPage.isHelpDraw = false;
		ApplicationView.ispopup = ApplicationView.isTouchEnable = ApplicationView.isSoundOn = true;
		ApplicationView.isUpdate = true;
		ApplicationView.arrowsNum = 5;
		ApplicationView.fruitNum = 0;
		ApplicationView.targetScore = 10;
		ApplicationView.downX = ApplicationView.downY = ApplicationView.upX = ApplicationView.upY = 0;
		ApplicationView.slicelist.clear();
		AppActivity.highestFruit = AppActivity.count = 0;
	}

	/** A Canvas on the screen that keeps the text written on it. */
	Canvas recordingCanvas() {
		return new Canvas(screen) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		};
	}

	/** Draws one frame as AppThread does, keeping the text it writes. */
	void frame() {
		texts.clear();
		view.onDraw(recordingCanvas());
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	boolean shows(String text) {
		return texts.contains(text);
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Taps Play on the home page and closes the target popup. */
	void startLevel() {
		tap(W * 0.43f + 50, H * 0.48f + 50);
		frame();
		tap(W / 2, H / 2);
	}

	/** Draws frames until the arrow is loaded on the bow. */
	Arrow loadedArrow() {
		Arrow arrow = get(view, "arrow");
		for (int i = 0; i < 200 && arrow.getStatus() != 1; i++) {
			frame();
		}
		return arrow;
	}

	/** Drags from (x, y) and lets go there, once an arrow is loaded. */
	void shoot(float x, float y) {
		loadedArrow();
		tap(x, y);
	}

	/** Shoots weak shots that hit nothing until the arrows are spent and the level reacts. */
	void runOutOfArrows() {
		for (int i = 0; i < 30 && ApplicationView.arrowsNum > 0; i++) {
			shoot(190, 545);
		}
		for (int i = 0; i < 200 && !(ApplicationView.isVideoPlayMode || ApplicationView.isLevelFailed); i++) {
			frame();
		}
	}

	/**
	 * Shoots a full draw and puts fruits where the arrow's point is about to be: the first at the
	 * head of the list, any others at its end.
	 */
	void hitFruit(int fruits) {
		shoot(100, 590);
		PointF tip = ((Arrow) get(view, "arrow")).getPosition();
		frame();
		float x1 = tip.x, y1 = tip.y;
		frame();
		int half = LoadImage.fruit[0].getWidth() / 2;
		for (int i = 0; i < fruits; i++) {
			view.arr.add(i == 0 ? 0 : view.arr.size(), new Fruit(2 * tip.x - x1 - half, H - (2 * tip.y - y1 - half), 0, 0, 0, false));
		}
		frame();
		frame();
	}

	/** What the app prints while the action runs (the ad stand-in says when an ad is shown). */
	static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
