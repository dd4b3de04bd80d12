/*
 * Plays one looping audio track for as long as the service runs: onCreate builds the player once,
 * every startService request reaches onStart and starts or continues playback, and stopService
 * leads to onDestroy, which stops and releases it.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class MyService extends Service {
	MediaPlayer mp;
	/**
	 * Playback position in milliseconds, saved by onPause and sought to by onResume.
	 */
	private int length = 0;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		mp = MediaPlayer.create(this, R.raw.audio);
		mp.setLooping(true);
		mp.setVolume(60, 60);
		
	}
	

	 public void onPause(Intent pIntent, int currentvolume) {
	        if (mp.isPlaying()) {
	            mp.pause();
	            length = mp.getCurrentPosition();
	        }
	    }

		public void onResume(Intent pIntent, int currentvolume) {
			if (!mp.isPlaying()) {
				mp.seekTo(length);
				mp.start();
			}
	    }

		 public void onStart(Intent intent, int startId) {
		       	mp.start();	      
		    }

		public void onStop(Intent intent, int startId)
	    {
	        mp.stop();
	        mp.release();
	        mp = null;
	    }
		

		public void onDestroy() {

			mp.stop();
			mp.release();
			mp = null;

		}

		public IBinder onBind() {

			return null;
		}

}
