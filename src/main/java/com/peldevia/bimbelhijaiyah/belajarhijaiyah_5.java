/*
 * Runs a three-choice listening game. Each round shuffles all letter indices, shows the first
 * three, picks one of them as the answer and voices it; a tap is checked against the tag stored on
 * the tapped view. A right tap raises the score and starts a new round, and a wrong one replays
 * the same letter. The mp field holds at most one player, which playAnswer and onDestroy release.
 * The background music service is started on every resume and stopped on a pause unless the screen
 * is finishing.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Letter game. Each round voices one letter and shows its picture among two other letters'; a tap
 * on the voiced one scores a point and starts the next round, a tap on another voices it again.
 * Letters are indices into the tables of belajarhijaiyah_2.
 */
public class belajarhijaiyah_5 extends Activity implements View.OnClickListener {

	private MediaPlayer mp;
	private int score = 0;
	/**
	 * Index of the voiced letter; newRound always picks it from the three indices put in the
	 * choices' tags.
	 */
	private int answer;
	private TextView scoreView;
	private ImageView choices[];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main5);

		scoreView = findViewById(R.id.textView1);
		scoreView.setText(getString(R.string.score, score));
		choices = new ImageView[] { findViewById(R.id.imageView1),
				findViewById(R.id.imageView2), findViewById(R.id.imageView3) };
		for (ImageView choice : choices) {
			choice.setOnClickListener(this);
		}
		newRound();
	}

	private void newRound() {
		List<Integer> letters = new ArrayList<Integer>();
		for (int i = 0; i < belajarhijaiyah_2.images.length; i++) {
			letters.add(i);
		}
		// The first three shuffled letters are distinct and in random places; one is the answer.
		Collections.shuffle(letters);
		// Needs at least three entries in images, or letters.get(i) throws for the missing ones.
		for (int i = 0; i < choices.length; i++) {
			choices[i].setImageResource(belajarhijaiyah_2.images[letters.get(i)]);
			choices[i].setTag(letters.get(i));
		}
		// Math.random() is below 1, so the index is 0, 1 or 2; for example 0.7 * 3 = 2.1 truncates
		// to 2, the third choice's letter.
		answer = letters.get((int) (Math.random() * choices.length));
		playAnswer();
	}

	private void playAnswer() {
		// One player at a time, released before the next, as in belajarhijaiyah_3.
		if (mp != null) {
			mp.release();
		}
		mp = MediaPlayer.create(this, belajarhijaiyah_2.voice[answer]);
		mp.start();
	}

	public void onClick(View v) {
		// The tag unboxes to int, so this compares values; newRound runs in onCreate, so every tag
		// is set before any tap arrives.
		if ((Integer) v.getTag() == answer) {
			Toast.makeText(this, R.string.right, Toast.LENGTH_SHORT).show();
			score++;
			scoreView.setText(getString(R.string.score, score));
			newRound();
		} else {
			Toast.makeText(this, R.string.try_again, Toast.LENGTH_SHORT).show();
			playAnswer();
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
	protected void onPause() {
		super.onPause();
		if (!isFinishing()) {
			Intent intent = new Intent(belajarhijaiyah_5.this, MyService.class);
			stopService(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		startService(new Intent(belajarhijaiyah_5.this, MyService.class));
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(belajarhijaiyah_5.this, belajarhijaiyah.class);
		startActivity(intent);
		finish();
	}
}
