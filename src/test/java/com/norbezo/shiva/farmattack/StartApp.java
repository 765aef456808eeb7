package com.norbezo.shiva.farmattack;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts the app as a device would: Splash, then the game activity it opens, whose render thread
 * draws on the device's surface. Writes what the player sees to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent game = Player.runSplash(Robolectric.buildActivity(Splash.class).setup());
		assertNotNull("Splash opened no game", game);
		Player player = new Player(game);
		ScreenSurface surface = (ScreenSurface) Shadow.extract(player.view);
		Bitmap screen = surface.getFakeSurfaceHolder().show(10);
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file);
	}
}
