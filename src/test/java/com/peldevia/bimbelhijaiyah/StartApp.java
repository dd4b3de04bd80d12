/*
 * Runs the app's launch sequence under Robolectric and saves a picture of each screen it reaches.
 * It sets up the splash, idles the main looper five seconds so the splash timer fires, then builds
 * whichever activity the splash started, with that exact intent. show prints the activity's simple
 * name, draws its decor view into a bitmap of the view's size and writes it as a PNG under
 * target/.
 */
package com.peldevia.bimbelhijaiyah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start, run by `mvn test -Dtest=StartApp`: Robolectric plays the host. It launches the
 * launcher activity, lets its timer run, starts the activity it asks for, and saves a PNG of each
 * screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// What a device's decoder does: every sound opens, one second long.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity splash = Robolectric.setupActivity(SplashScreen.class);
		show(splash);
		// Five seconds is when the splash starts its next activity; a shorter idle leaves no
		// started intent and next is null.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The class comes from the intent, so whatever screen the splash opens is the one shown.
		show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get());
	}

	private static void show(Activity activity) throws Exception {
		System.out.println(activity.getClass().getSimpleName());
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the activity must be laid out first,
		// as setup does.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + activity.getClass().getSimpleName() + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
