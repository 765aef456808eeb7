/*
 * Plays the real activities under Robolectric with native graphics, one test per job a player
 * sees, so drawn pixels can be compared with the source images. Each test builds a fresh Player,
 * which resets the game's static state and opens AppActivity. It then taps, drags, presses Back
 * and draws frames. Checks read pixels of Player.screen, the text written during the last frame,
 * static ApplicationView and AppActivity fields, and what the app prints while an action runs.
 */
package com.norbezo.shiva.farmattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** One test a job of the app, played as a player plays it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {
	private static final int W = Player.W, H = Player.H;

	/**
	 * Compares one pixel of a source image with the screen pixel where it should land; hex strings
	 * make a failing colour readable. For example, play drawn at (550, 345) puts its pixel (12,
	 * 57) at (562, 402).
	 */
	private static void assertDrawn(Bitmap image, int x, int y, Bitmap screen, int screenX, int screenY) {
		assertEquals(Integer.toHexString(image.getPixel(x, y)), Integer.toHexString(screen.getPixel(screenX, screenY)));
	}

	@Test
	public void splashFillsItsBarThenOpensTheGame() throws Exception {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		ImageView logo = splash.get().findViewById(R.id.splashscreen);
		Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
		assertEquals(W, shown.getWidth());
		assertEquals(H, shown.getHeight());
		ProgressBar bar = splash.get().findViewById(R.id.progressBar1);

		// runSplash polls up to 400 times at 25 ms, about ten seconds, and returns the first
		// started activity's Intent or null.
		Intent game = Player.runSplash(splash);

		assertNotNull(game);
		assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(200, bar.getProgress());
		assertTrue(splash.get().isFinishing());
		assertNotNull(new Player(game).view);
	}

	@Test
	public void backDuringTheSplashClosesItWithoutTheGame() throws Exception {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The sleep and the looper idle give a delayed start a chance to run, so the null check
		// that follows shows that Back really cancelled the game.
		Thread.sleep(200);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(splash.get().isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	@Config(shadows = ScreenSurface.class)
	public void homePageIsDrawnByTheRenderThreadWithMusic() throws Exception {
		Player player = new Player();
		Bitmap screen = ((ScreenSurface) Shadow.extract(player.view)).getFakeSurfaceHolder().show(3);

		// Each image is sampled at its drawn corner plus an inner offset. Sound, help,
		// achievements and leaderboard share x 25 and sit 108 px apart, starting at y 144.
		assertDrawn(LoadImage.homebg, 640, 20, screen, 640, 20);
		assertDrawn(LoadImage.play, 12, 57, screen, 550 + 12, 345 + 57);
		assertDrawn(LoadImage.soundon, 8, 48, screen, 25 + 8, 144 + 48);
		assertDrawn(LoadImage.help, 8, 48, screen, 25 + 8, 252 + 48);
		assertDrawn(LoadImage.acchivment, 8, 48, screen, 25 + 8, 360 + 48);
		assertDrawn(LoadImage.leaderboard, 8, 48, screen, 25 + 8, 468 + 48);
		assertTrue(ApplicationView.mPlayer.isPlaying());
	}

	@Test
	public void homePageWorksWithoutMusicWhenItsPlayerCannotBeMade() {
		// Making the player for the raw shiva resource now throws IOException, so
		// ApplicationView.mPlayer stays null and the sound icon must still toggle.
		ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://com.norbezo.shiva.farmattack/" + R.raw.shiva), new IOException());
		Player player = new Player();
		assertNull(ApplicationView.mPlayer);
		// (73, 192) falls inside the sound icon drawn at (25, 144).
		player.tap(73, 192);
		player.frame();
		assertDrawn(LoadImage.soundOff, 8, 48, player.screen, 25 + 8, 144 + 48);
	}

	@Test
	public void soundIconFlipsTheMusic() {
		Player player = new Player();
		player.tap(73, 192);
		player.frame();
		assertFalse(ApplicationView.mPlayer.isPlaying());
		assertDrawn(LoadImage.soundOff, 8, 48, player.screen, 25 + 8, 144 + 48);

		player.tap(73, 192);
		player.frame();
		assertTrue(ApplicationView.mPlayer.isPlaying());
		assertDrawn(LoadImage.soundon, 8, 48, player.screen, 25 + 8, 144 + 48);
	}

	@Test
	public void helpShowsOneLinePerPartAndAnyTapClosesIt() {
		Player player = new Player();
		player.tap(73, 300);
		player.frame();
		assertTrue(player.shows(player.activity.getString(R.string.Help)));
		// The help string uses the character 9 to separate its parts, and each part must be
		// written as its own line.
		for (String line : player.activity.getString(R.string.helptext).split("9")) {
			assertTrue(line, player.shows(line));
		}

		player.tap(900, 600);
		player.frame();
		assertTrue(player.texts.isEmpty());
	}

	@Test
	public void playStartsALevelWithItsTargetPopup() {
		Player player = new Player();
		player.tap(607, 402);
		player.frame();
		assertFalse(ApplicationView.mPlayer.isPlaying());
		assertTrue(player.shows("Shoot 10 Vegetable"));
		assertTrue(player.shows("in 5 turn."));
		assertTrue(player.shows(": 5"));
		assertTrue(player.shows("Vegetables: 0"));
		assertTrue(player.shows("Target: 10"));

		player.tap(640, 360);
		player.frame();
		assertFalse(player.shows("Shoot 10 Vegetable"));
		assertDrawn(LoadImage.levelpage, 20, 20, player.screen, 20, 20);
		assertDrawn(LoadImage.shivaBody, 115, 287, player.screen, 108 + 115, 403 + 287);
		// The motu image's column 798 lands at screen x 1087, so the part drawn starts 760 px into
		// the image, at x 1049.
		assertDrawn(LoadImage.motu, 760 + 38, 160, player.screen, 1049 + 38, 468 + 160);
	}

	@Test
	public void thrownFruitsFlyLeftInArcs() {
		Player player = new Player();
		player.startLevel();
		Bow bow = Player.get(player.view, "bow");
		Fruit first = player.view.arr.get(0);
		float startX = first.x_cor, y = first.y_cor, firstRise = Float.NaN, lastRise = 0;
		boolean thrown = false;
		for (int i = 0; i < 800 && player.view.arr.contains(first); i++) {
			player.frame();
			// thrown records whether bow.framecount ever differed from 10 while the first fruit
			// was still in arr.
			thrown |= bow.framecount != 10;
			// y_cor grows upward, so a positive first change means the fruit rose, and a smaller
			// last change means the rise slowed into an arc. Frames where y_cor did not change are
			// skipped.
			if (first.y_cor != y) {
				lastRise = first.y_cor - y;
				firstRise = Float.isNaN(firstRise) ? lastRise : firstRise;
			}
			y = first.y_cor;
		}
		assertTrue(thrown);
		assertTrue(first.x_cor < startX);
		assertTrue(firstRise > 0);
		assertTrue(lastRise < firstRise);
		assertTrue(player.view.arr.size() > 1);
	}

	@Test
	public void aimingDrawsTheBowAndTheShotFliesUntilANewArrowIsLoaded() {
		Player player = new Player();
		player.startLevel();
		Arrow arrow = player.loadedArrow();
		Bow bow = Player.get(player.view, "bow");
		PointF tip = arrow.getPosition();

		// The angle below is atan2(540 - 590, 230.4 - 100), which points opposite the pull, up and
		// to the right, lifted by 2π into 0 to 2π. These numbers match a bow point at (230.4,
		// 540).
		player.touch(MotionEvent.ACTION_DOWN, 100, 590);
		player.touch(MotionEvent.ACTION_MOVE, 100, 590);
		assertEquals(41, bow.getForce(), 0.001);
		float aim = bow.getAngle();
		assertEquals(2 * Math.PI + Math.atan2(-50, 130.4), aim, 0.001);
		PointF string = bow.getThreadCenterPoint();
		assertEquals(string.x + LoadImage.arrowImage.getWidth() * Math.cos(aim), tip.x, 0.01);

		player.touch(MotionEvent.ACTION_UP, 100, 590);
		assertEquals(4, ApplicationView.arrowsNum);
		float x = tip.x, y = tip.y;
		player.frame();
		// Arrow.update moves by the velocity before adding gravity, so the first step still
		// follows the aim and its slope equals tan(aim).
		assertEquals(Math.tan(aim), (tip.y - y) / (tip.x - x), 0.01);

		while (arrow.getStatus() == 2 && tip.x <= W) {
			player.frame();
		}
		assertTrue(tip.y > 0 && tip.y < H);
		player.frame();
		// One more frame reloads it: status 1, with the tip one arrow length along the bow's angle
		// again.
		assertEquals(1, arrow.getStatus());
		assertEquals(bow.getThreadCenterPoint().x + LoadImage.arrowImage.getWidth() * Math.cos(bow.getAngle()), tip.x, 0.01);
	}

	@Test
	public void aHitScoresOneFruitRefundsTheArrowAndSlicesIt() {
		Player player = new Player();
		player.startLevel();
		player.hitFruit(2);

		// Two fruits lie on the path, yet fruitNum is 1, and arrowsNum is back to 5 after the shot
		// spent one.
		assertEquals(1, ApplicationView.fruitNum);
		assertEquals(5, ApplicationView.arrowsNum);
		assertTrue(ApplicationView.mPlayer1.isPlaying());
		// The hit fruit splits into two FruitBreakkAnimation pieces; after five frames both have
		// moved and are apart.
		assertEquals(2, ApplicationView.slicelist.size());
		FruitBreakkAnimation left = ApplicationView.slicelist.get(0), right = ApplicationView.slicelist.get(1);
		String before = left.animx + "," + left.animy + " " + right.animx + "," + right.animy;
		player.frames(5);
		assertNotEquals(before, left.animx + "," + left.animy + " " + right.animx + "," + right.animy);
		assertNotEquals(left.animx + "," + left.animy, right.animx + "," + right.animy);
	}

	@Test
	public void reachingTheTargetSetsANewOneAndOkGivesThreeArrows() {
		Player player = new Player();
		player.startLevel();
		// At 9 vegetables one hit reaches the target of 10, and the next target becomes 20.
		ApplicationView.fruitNum = 9;
		player.hitFruit(2);
		player.frame();
		assertTrue(player.shows("10 Vegetable"));
		assertTrue(player.shows("New Target"));
		assertTrue(player.shows("Shoot 20 Vegetable"));

		// printed captures System.out during the OK tap at (640, 612), and that text must report
		// the interstitial.
		String printed = Player.printed(() -> player.tap(640, 612));
		player.frame();
		assertFalse(player.shows("New Target"));
		// OK adds three arrows: 5 after the refunded hit, plus 3, gives 8.
		assertEquals(8, ApplicationView.arrowsNum);
		assertTrue(printed.contains("interstitial ad shown"));
	}

	@Test
	public void outOfArrowsOffersTheVideoForTwoMore() {
		Player player = new Player();
		player.startLevel();
		// Unlike the tests that force AppActivity.isVideoAvalable to false, this one keeps the
		// value onCreate read, so running out offers the video.
		player.runOutOfArrows();
		player.frame();
		assertTrue(player.shows(player.activity.getString(R.string.watchHere)));
		assertTrue(player.shows(player.activity.getString(R.string.watchHere1)));

		// Accepting at (640, 432) gives two arrows, leaves video mode and loads an arrow on the
		// bow.
		String printed = Player.printed(() -> player.tap(640, 432));
		assertEquals(2, ApplicationView.arrowsNum);
		assertFalse(ApplicationView.isVideoPlayMode);
		assertTrue(printed.contains("rewarded video ad shown"));
		assertEquals(1, player.loadedArrow().getStatus());
	}

	@Test
	public void levelFailedShowsTheCountsAndRetryStartsAgain() {
		Player player = new Player();
		AppActivity.isVideoAvalable = false;
		player.startLevel();
		player.hitFruit(1);
		player.runOutOfArrows();
		player.frames(40);
		assertTrue(player.shows(player.activity.getString(R.string.LevelComplted)));
		// Best shows the record from before this attempt: 0 here, then 1 after a retry that scored
		// nothing.
		assertTrue(player.shows("Best: 0"));
		assertTrue(player.shows("Vegetables: 1"));

		// Retry is at (752, 500) and Menu at (528, 500), 112 px either side of the centre.
		player.tap(752, 500);
		player.frames(40);
		assertFalse(ApplicationView.isLevelFailed);
		assertEquals(5, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.fruitNum);
		assertTrue(player.shows("Shoot 10 Vegetable"));

		player.tap(640, 360);
		player.runOutOfArrows();
		player.frames(40);
		assertTrue(player.shows("Best: 1"));
		assertTrue(player.shows("Vegetables: 0"));

		player.tap(528, 500);
		player.frames(40);
		assertTrue(ApplicationView.ishomepage);
		assertDrawn(LoadImage.play, 12, 57, player.screen, 550 + 12, 345 + 57);
	}

	@Test
	public void backPausesTheLevelUntilContinueAndHomeLeavesIt() {
		Player player = new Player();
		player.tap(607, 402);
		player.frame();
		// Back while the target popup is up is ignored, since ispopup blocks the pause in
		// AppActivity.onKeyDown.
		player.back();
		assertFalse(ApplicationView.isBackButtonPress);

		player.tap(640, 360);
		player.frames(2);
		PointF tip = ((Arrow) Player.get(player.view, "arrow")).getPosition();
		player.back();
		player.frames(40);
		assertTrue(player.shows(player.activity.getString(R.string.pause)));
		float y = tip.y;
		// A tap off the buttons keeps the pause, and the arrow's tip stays put while paused.
		player.tap(640, 600);
		player.frames(40);
		assertTrue(ApplicationView.isBackButtonPress);
		assertEquals(y, tip.y, 0);

		player.tap(640, 300);
		player.frames(40);
		assertFalse(ApplicationView.isBackButtonPress);
		player.frame();
		assertTrue(tip.y > y);

		player.back();
		player.frames(40);
		player.tap(640, 410);
		player.frames(40);
		assertTrue(ApplicationView.ishomepage);
		player.tap(607, 402);
		player.frame();
		assertTrue(player.shows("Shoot 10 Vegetable"));
		assertTrue(player.shows(": 5"));
	}

	@Test
	public void backOnTheHomePageAsksToQuit() {
		Player player = new Player();
		player.back();
		player.frame();
		assertTrue(player.shows(player.activity.getString(R.string.wanttoquite)));
		player.tap(640, 600);
		assertTrue(ApplicationView.isexitpage);

		// (640, 400) closes the dialog without quitting, raises AppActivity.count to 1 and shows
		// an interstitial.
		String printed = Player.printed(() -> player.tap(640, 400));
		player.frame();
		assertFalse(player.shows(player.activity.getString(R.string.wanttoquite)));
		assertEquals(1, AppActivity.count);
		assertTrue(printed.contains("interstitial ad shown"));
		assertFalse(player.activity.isFinishing());

		player.back();
		// (640, 290) quits: the activity finishes and the music is stopped.
		player.tap(640, 290);
		assertTrue(player.activity.isFinishing());
		assertFalse(ApplicationView.mPlayer.isPlaying());
	}
}
