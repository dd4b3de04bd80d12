/*
 * Drives the app under Robolectric along its own screen transitions. Each test opens a screen the
 * way the menu does, taps its views and checks players, pictures, toasts, started activities and
 * stopped services through shadows. Player state is read from each activity's private mp field.
 * Call handling is exercised by setting the telephony shadow's call state and idling the main
 * looper so the listeners run.
 */
package com.peldevia.bimbelhijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the app, driven through its screens by taps, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class BimbelHijaiyahTest {

	@Before
	public void decoder() {
		// Gives every sound source a duration of 1000 ms and no preparation delay, so each created
		// player can play at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static MediaPlayer player(Activity activity) {
		// Reads the private field by name, so renaming mp in an activity breaks every helper built
		// on this.
		return ReflectionHelpers.getField(activity, "mp");
	}

	private static int sound(Activity activity) {
		// The raw resource the player was created from, which identifies the letter or song
		// loaded.
		return shadowOf(player(activity)).getSourceResId();
	}

	private static int picture(Activity activity, int id) {
		// Works only for drawables set from a resource id, as setImageResource does.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so a second call yields the one
		// after it, or null.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static boolean stoppedMusic(Activity activity) {
		// True only if the oldest recorded stop is of MyService; that intent is consumed, so
		// repeated calls check successive stops.
		Intent stopped = shadowOf(activity).getNextStoppedService();
		return stopped != null && stopped.getComponent().getClassName().equals(MyService.class.getName());
	}

	/** Opens the screen that a menu button starts, as the app does. */
	private static <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
		belajarhijaiyah menu = Robolectric.setupActivity(belajarhijaiyah.class);
		menu.findViewById(button).performClick();
		// Builds the screen from the very intent the menu started, so it gets exactly the
		// component and extras the app sends.
		return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup();
	}

	@Test
	public void splashShowsTheAdAndOpensTheMenuAfterFiveSeconds() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// At 4900 ms the splash timer is still pending; the next 100 ms reaches five seconds, when
		// it must start the menu and finish.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		assertEquals(belajarhijaiyah.class.getName(), next(splash));
		// Only one activity is started.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// A splash left with back before its timer fires must start nothing, even after the five
		// seconds pass.
		ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	/** A call after the screen is gone finds no listener of it left, which would ask the released player. */
	private static void ringAfterDestroy(ActivityController<?> screen) {
		// The shadow's default ignores calls made in an invalid state; EMULATE makes a call on the
		// released player show up.
		shadowOf(player(screen.get())).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		screen.pause().stop().destroy();
		shadowOf(screen.get().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Runs the call-state callback posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sectionButtonsOpenTheirScreensAndKeepTheMusic() {
		// The arrays pair by index: each button with the screen it must start.
		int buttons[] = { R.id.btnhitung, R.id.btnsebut, R.id.btngame, R.id.btnMP3 };
		Class<?> screens[] = { belajarhijaiyah_2.class, belajarhijaiyah_3.class, belajarhijaiyah_5.class,
				belajarhijaiyah_4.class };
		for (int i = 0; i < buttons.length; i++) {
			// A fresh menu each pass, so one button's started intent and finish do not carry into
			// the next check.
			ActivityController<belajarhijaiyah> menu = Robolectric.buildActivity(belajarhijaiyah.class).setup();
			menu.get().findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), next(menu.get()));
			assertTrue(menu.get().isFinishing());
			// Pausing a menu that is finishing must not stop the music, so it plays on into the
			// section screen.
			menu.pause();
			assertFalse(stoppedMusic(menu.get()));
		}
	}

	@Test
	public void musicLoopsAndFollowsTheMenuTheToggleAndCalls() {
		// No flags and start id 1; the service itself must create and start a looping player.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		MediaPlayer music = service.get().mp;
		assertEquals(R.raw.audio, shadowOf(music).getSourceResId());
		assertTrue(music.isPlaying() && music.isLooping());
		service.destroy();
		// END is the state after release, so destroying the service frees its player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

		ActivityController<belajarhijaiyah> controller = Robolectric.buildActivity(belajarhijaiyah.class).setup();
		belajarhijaiyah menu = controller.get();
		assertEquals(2, shadowOf(menu).getAllStartedServices().size());
		menu.findViewById(R.id.toggleButton1).performClick();
		assertTrue(stoppedMusic(menu));
		// Drops the earlier starts so the next started service is the one sent by the second
		// toggle tap.
		shadowOf(menu).clearStartedServices();
		menu.findViewById(R.id.toggleButton1).performClick();
		assertEquals(MyService.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());
		// A ringing call stops the music, and so does pausing a menu that is not finishing.
		shadowOf(menu.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stoppedMusic(menu));
		controller.pause();
		assertTrue(stoppedMusic(menu));
	}

	/**
	 * back raises the dialog with the back key, otherwise with the home button; which is a
	 * DialogInterface button constant.
	 */
	private static void answer(belajarhijaiyah menu, boolean back, int which) {
		if (back) {
			menu.onBackPressed();
		} else {
			menu.findViewById(R.id.Btnhome).performClick();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		// Runs work the click posted before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitDialogOffersMoreAppsRatingAndQuitting() {
		belajarhijaiyah menu = Robolectric.setupActivity(belajarhijaiyah.class);
		// Neutral opens the more-apps link and negative the store page without finishing; only
		// positive stops the music and finishes.
		answer(menu, true, DialogInterface.BUTTON_NEUTRAL);
		Intent more = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(SettingsClass.moreApp, more.getDataString());
		answer(menu, false, DialogInterface.BUTTON_NEGATIVE);
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.peldevia.bimbelhijaiyah", rate.getDataString());
		assertFalse(menu.isFinishing());
		answer(menu, true, DialogInterface.BUTTON_POSITIVE);
		assertTrue(stoppedMusic(menu));
		assertTrue(menu.isFinishing());
	}

	/**
	 * Checks both pictures and the sound for one letter index, and that the sound is playing.
	 */
	private static void assertLetter(belajarhijaiyah_2 viewer, int letter) {
		assertEquals(belajarhijaiyah_2.images[letter], picture(viewer, R.id.imageView1));
		assertEquals(viewer.images2[letter], picture(viewer, R.id.imageView50));
		assertEquals(belajarhijaiyah_2.voice[letter], sound(viewer));
		assertTrue(player(viewer).isPlaying());
	}

	@Test
	public void letterViewerWrapsReplaysCountsPressesAndPausesForCalls() {
		// count is static and outlives a test, so it is set first; the asserts below expect 4
		// after Prev, a replay and Next, and 0 after the next Next.
		SettingsClass.count = 2;
		ActivityController<belajarhijaiyah_2> controller = open(R.id.btnhitung, belajarhijaiyah_2.class);
		belajarhijaiyah_2 viewer = controller.get();
		assertLetter(viewer, 0);
		viewer.findViewById(R.id.BtnPrev).performClick();
		// Prev from the first letter wraps to the last, index 29, so the tables hold 30 letters.
		assertLetter(viewer, 29);
		MediaPlayer before = player(viewer);
		viewer.findViewById(R.id.imageView1).performClick();
		// A tap on the picture replays through a new player rather than restarting the old one.
		assertNotSame(before, player(viewer));
		assertLetter(viewer, 29);
		viewer.findViewById(R.id.BtnNext).performClick();
		assertLetter(viewer, 0);
		assertEquals(4, SettingsClass.count);
		viewer.findViewById(R.id.BtnNext).performClick();
		assertEquals(0, SettingsClass.count);
		assertLetter(viewer, 1);

		// An off-hook call pauses the letter's sound and stops the music.
		shadowOf(viewer.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(player(viewer).isPlaying());
		assertTrue(stoppedMusic(viewer));
		viewer.onBackPressed();
		assertEquals(belajarhijaiyah.class.getName(), next(viewer));
		ringAfterDestroy(controller);
	}

	@Test
	public void gridTapPlaysThatLetterAndNeighboursSpinApart() {
		ActivityController<belajarhijaiyah_3> controller = open(R.id.btnsebut, belajarhijaiyah_3.class);
		belajarhijaiyah_3 grid = controller.get();
		// Grid image n shows picture n and voices sound n.
		assertEquals(R.drawable.pic7, picture(grid, R.id.imageView7));
		grid.findViewById(R.id.imageView7).performClick();
		assertEquals(R.raw.voice7, sound(grid));
		grid.findViewById(R.id.imageView8).performClick();
		assertEquals(R.raw.voice8, sound(grid));
		assertTrue(player(grid).isPlaying());
		// After two seconds the seventh picture has turned 360 degrees and the eighth -360, so
		// neighbours spin opposite ways.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(360, grid.findViewById(R.id.imageView7).getRotation(), 0);
		assertEquals(-360, grid.findViewById(R.id.imageView8).getRotation(), 0);
		grid.onBackPressed();
		assertEquals(belajarhijaiyah.class.getName(), next(grid));
		ringAfterDestroy(controller);
	}

	@Test
	public void songsScreenStopsTheMusicAndLoopsTheSongThatTheTogglePauses() {
		belajarhijaiyah_4 songs = open(R.id.btnMP3, belajarhijaiyah_4.class).get();
		MediaPlayer song = player(songs);
		assertEquals(R.raw.lagu, sound(songs));
		assertTrue(song.isPlaying() && song.isLooping());
		assertTrue(stoppedMusic(songs));
		// 300 ms of playing moves the shadow's position past zero, giving the pause a point to
		// resume from.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		songs.findViewById(R.id.toggleButton1).performClick();
		assertFalse(song.isPlaying());
		int paused = song.getCurrentPosition();
		assertTrue(paused > 0);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		songs.findViewById(R.id.toggleButton1).performClick();
		assertTrue(song.isPlaying());
		// Resuming keeps the paused position rather than starting again at zero.
		assertTrue(song.getCurrentPosition() >= paused);
		songs.onBackPressed();
		assertEquals(belajarhijaiyah.class.getName(), next(songs));
		assertTrue(songs.isFinishing());
	}

	private static int answer(belajarhijaiyah_5 game) {
		// Finds the letter whose voice resource the current player was created from.
		for (int letter = 0; letter < belajarhijaiyah_2.voice.length; letter++) {
			if (belajarhijaiyah_2.voice[letter] == sound(game)) {
				return letter;
			}
		}
		throw new AssertionError("no letter's sound plays");
	}

	/** The id of the choice that shows the answer, or of another one. */
	private static int choice(belajarhijaiyah_5 game, boolean right) {
		int ids[] = { R.id.imageView1, R.id.imageView2, R.id.imageView3 };
		int voiced = belajarhijaiyah_2.images[answer(game)];
		Set<Integer> shown = new HashSet<Integer>();
		int found = 0;
		for (int id : ids) {
			shown.add(picture(game, id));
			// With right true this matches the voiced picture, otherwise any other one; the last
			// match in ids order wins.
			if ((picture(game, id) == voiced) == right) {
				found = id;
			}
		}
		// Three distinct pictures, one of them the voiced letter, as each round must show.
		assertEquals(3, shown.size());
		assertTrue(shown.contains(voiced));
		return found;
	}

	@Test
	public void gameScoresTheVoicedLetterAndVoicesItAgainOnAMiss() {
		belajarhijaiyah_5 game = open(R.id.btngame, belajarhijaiyah_5.class).get();
		TextView score = game.findViewById(R.id.textView1);
		// The score string is formatted with the current count.
		assertEquals("Skor: 0", score.getText().toString());
		MediaPlayer first = player(game);
		game.findViewById(choice(game, true)).performClick();
		assertEquals("Benar!", ShadowToast.getTextOfLatestToast());
		assertEquals("Skor: 1", score.getText().toString());
		// A right answer starts a new round, so a new player.
		assertNotSame(first, player(game));
		assertTrue(player(game).isPlaying());

		int letter = answer(game);
		MediaPlayer before = player(game);
		game.findViewById(choice(game, false)).performClick();
		assertEquals("Coba lagi", ShadowToast.getTextOfLatestToast());
		assertEquals("Skor: 1", score.getText().toString());
		// A miss replaces the player but voices the same letter.
		assertNotSame(before, player(game));
		assertEquals(letter, answer(game));
		assertTrue(player(game).isPlaying());
		game.onBackPressed();
		assertEquals(belajarhijaiyah.class.getName(), next(game));
	}
}
