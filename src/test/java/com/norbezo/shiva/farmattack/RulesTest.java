/*
 * Pins down the rules the jobs rely on, each on a fresh Player: the bow's angle and force limits,
 * label text, fruit speed tiers, scoring only by a shot arrow, the out-of-arrows panels, target
 * steps and the level-failed buttons.
 */
package com.norbezo.shiva.farmattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules that the jobs rest on: aim, speeds, reloads, targets and the level-failed panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
	private static final int H = Player.H;

	@Test
	public void bowAimStaysBelowSixtyDegreesUpAndItsForceBetweenTenAnd41() {
		new Player();
		Bow bow = new Bow(new PointF(230.4f, 540), LoadImage.bowImage);
		bow.rotateAndStretch(230, 440);
		assertEquals(0.155f, bow.getAngle(), 0);
		assertEquals(0.001f, bow.getForce(), 0);

		// A touch right of and below the bow would aim up and backward. The angle is held at
		// 5.235988, which is 2π − π/3, that is 60 degrees up.
		bow.rotateAndStretch(330, 640);
		assertEquals(5.235988f, bow.getAngle(), 0);

		// A long pull to (30, 700) stops at the maximum force of 41.
		bow.rotateAndStretch(30, 700);
		assertEquals(41, bow.getForce(), 0.001);
		// An 80 px pull straight back gives 26.
		bow.rotateAndStretch(150.4f, 540);
		assertEquals(26, bow.getForce(), 0.001);
		assertEquals(2, Bow.handSptCount);
		// A short pull to (200, 560) is raised to the minimum force of 10.
		bow.rotateAndStretch(200, 560);
		assertEquals(10, bow.getForce(), 0.001);

		bow.resetForNewShoot();
		assertEquals(0, bow.getForce(), 0);
	}

	@Test
	public void aPointLabelShowsItsValue() {
		Player player = new Player();
		new Points(640, 360, 23).display(player.recordingCanvas());
		assertTrue(player.shows("30"));
	}

	@Test
	public void fruitsGetFasterAndFlatterAsTheCountRises() {
		Player player = new Player();
		ApplicationView view = player.view;
		// Each row is a fruitNum with its expected angleStart and angleRandom. Speed is 2 × 1280 ×
		// factor, so 26 vegetables give 2 × 1280 × 0.08 = 204.8.
		int[][] tiers = {{5, 110, 50}, {6, 120, 40}, {16, 130, 30}, {26, 140, 20}, {51, 140, 10}};
		float[] speeds = {0.05f, 0.06f, 0.07f, 0.08f, 0.09f};
		for (int i = 0; i < tiers.length; i++) {
			ApplicationView.fruitNum = tiers[i][0];
			view.update();
			assertEquals(tiers[i][1], view.angleStart);
			assertEquals(tiers[i][2], view.angleRandom);
			assertEquals(2 * 1280 * speeds[i], view.speed, 0.01);
		}
		// After startLevel the first tier's values return.
		player.startLevel();
		assertEquals(2 * 1280 * 0.05f, view.speed, 0.01);
		assertEquals(110, view.angleStart);
	}

	@Test
	public void onlyAShotArrowScores() {
		Player player = new Player();
		player.startLevel();
		PointF tip = ((Arrow) Player.get(player.view, "arrow")).getPosition();
		int half = LoadImage.fruit[0].getWidth() / 2;
		// A fruit 40 px below the tip of the arrow still on the bow is gone from arr within 20
		// frames, but it scores nothing and leaves arrowsNum at 5.
		player.view.arr.add(new Fruit(tip.x - half, H - (tip.y + 40 - half), 0, 0, 0, false));
		int fruits = player.view.arr.size();
		player.frames(20);
		assertEquals(fruits - 1, player.view.arr.size());
		assertEquals(0, ApplicationView.fruitNum);
		assertEquals(5, ApplicationView.arrowsNum);
	}

	@Test
	public void outOfArrowsWithNoVideoFailsTheLevel() {
		Player player = new Player();
		AppActivity.isVideoAvalable = false;
		player.startLevel();
		player.runOutOfArrows();
		assertTrue(ApplicationView.isLevelFailed);
		assertFalse(ApplicationView.isVideoPlayMode);
	}

	@Test
	public void closingTheVideoOfferFailsTheLevelAndTheOfferStaysClosed() {
		Player player = new Player();
		player.startLevel();
		player.runOutOfArrows();
		// A press at (990, 248) fails the level, and the offer is not drawn again.
		player.touch(android.view.MotionEvent.ACTION_DOWN, 990, 248);
		player.frames(40);
		assertTrue(ApplicationView.isLevelFailed);
		assertFalse(ApplicationView.isVideoPlayMode);
		assertFalse(player.shows(player.activity.getString(R.string.watchHere)));

		player.tap(640, 470);
		player.frames(40);
		assertEquals(0, ApplicationView.arrowsNum);
		assertTrue(ApplicationView.isLevelFailed);
	}

	@Test
	public void eachTargetReachedRaisesTheNextByTenAndOnlyOkClosesIt() {
		Player player = new Player();
		player.startLevel();
		ApplicationView.fruitNum = 10;
		player.frame();
		// A tap at (640, 300) leaves the new-target panel up; only OK at (640, 612) closes it and
		// adds three arrows.
		player.tap(640, 300);
		player.frame();
		assertTrue(ApplicationView.ismotuDisplay);
		player.tap(640, 612);
		player.frame();
		assertFalse(ApplicationView.ismotuDisplay);
		assertEquals(8, ApplicationView.arrowsNum);

		// Reaching 20 sets the target to 30, ten above.
		ApplicationView.fruitNum = 20;
		player.frame();
		assertTrue(player.shows("20 Vegetable"));
		assertTrue(player.shows("Shoot 30 Vegetable"));
		assertEquals(30, ApplicationView.targetScore);
	}

	@Test
	public void levelFailedButtonsActOnlyOnTheirOwnSpot() {
		Player player = new Player();
		player.startLevel();
		ApplicationView.isLevelFailed = true;
		player.frames(40);
		player.tap(640, 650);
		player.frames(40);
		assertTrue(ApplicationView.isLevelFailed);

		// Menu then Retry with no frame between them ends on the home page, so the second tap does
		// not undo the first.
		player.tap(528, 500);
		player.tap(752, 500);
		player.frames(40);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
		assertFalse(ApplicationView.isLevelFailed);
	}
}
