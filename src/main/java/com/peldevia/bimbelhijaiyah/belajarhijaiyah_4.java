/*
 * Plays one song on loop as soon as the screen opens, after stopping the background music service
 * so the two never overlap. The toggle pauses and restarts that same player, so playback resumes
 * at the paused position. The player lives from onCreate until onDestroy releases it. Back goes to
 * the menu and finishes this screen.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

/**
 * Songs screen. The background music stops while one song loops; the toggle pauses it and plays it
 * on from where it paused.
 */
public class belajarhijaiyah_4 extends Activity {

	private MediaPlayer mp;
	private ToggleButton play;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main4);

		// The song is not played over the background music.
		stopService(new Intent(belajarhijaiyah_4.this, MyService.class));

		mp = MediaPlayer.create(this, R.raw.lagu);
		// Looping means the song never ends by itself; only the toggle, onPause or release stops
		// it.
		mp.setLooping(true);
		mp.start();

		play = findViewById(R.id.toggleButton1);
		play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (isChecked) {
					mp.start();
				} else {
					mp.pause();
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing through the toggle keeps it showing the song's state.
		if (!isFinishing()) {
			// setChecked calls the listener only when the state changes, so a toggle that is
			// already off is left as it is.
			play.setChecked(false);
		}
	}

	@Override
	protected void onDestroy() {
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The menu's onResume starts the background music again.
		Intent intent = new Intent(belajarhijaiyah_4.this, belajarhijaiyah.class);
		startActivity(intent);
		finish();
	}
}
