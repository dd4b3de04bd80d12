/*
 * Steps through 30 letter cards: three parallel arrays hold the main picture, a second picture and
 * a voice clip for each card, and currImage picks the entry shown. Next and Prev move the index
 * with wrap-around, swap both pictures and replace the player with a fresh clip. A tap on the main
 * picture replays the current clip and spins the picture. Every Next or Prev click also advances
 * the shared interstitial counter in SettingsClass. A call pauses the clip and stops the music
 * service, and onDestroy frees the player, the call listener and the banner.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class belajarhijaiyah_2 extends Activity implements View.OnClickListener{
	 
	//pic viewer
    private int currImage = 0;
    /**
     * Card index for the first picture shown in onCreate; it stays 0, like voiceawal for the first
     * clip.
     */
    private int currImageawal = 0;
    private int voiceawal=0;
    /**
     * Set only when a call pauses a playing clip, so the idle state knows to resume it.
     */
    private boolean isStarted = false;  
    
    //admob
	private AdView mAdView; 
	private InterstitialAd interstitial;
    private AdRequest adRequest;
    
	private MediaPlayer mp;
	private PhoneStateListener phoneStateListener;
	
    /**
     * Main pictures, one per card; images.length (30) sets the wrap-around for Next and Prev.
     */
    static int images[] = { R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4,R.drawable.pic5,R.drawable.pic6,
    		R.drawable.pic7,R.drawable.pic8,R.drawable.pic9,R.drawable.pic10,R.drawable.pic11,R.drawable.pic12,R.drawable.pic13,
    		R.drawable.pic14,R.drawable.pic15,R.drawable.pic16,R.drawable.pic17,R.drawable.pic18,R.drawable.pic19,R.drawable.pic20,
    		R.drawable.pic21,R.drawable.pic22,R.drawable.pic23,R.drawable.pic24,R.drawable.pic25,R.drawable.pic26,R.drawable.pic27,
    		R.drawable.pic28,R.drawable.pic29,R.drawable.pic30};
    
    /**
     * Second picture for each card, indexed in step with images.
     */
    int images2[] = { R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4,R.drawable.img5,R.drawable.img6,
    		R.drawable.img7,R.drawable.img8,R.drawable.img9,R.drawable.img10,R.drawable.img11,R.drawable.img12,R.drawable.img13,
    		R.drawable.img14,R.drawable.img15,R.drawable.img16,R.drawable.img17,R.drawable.img18,R.drawable.img19,R.drawable.img20,
    		R.drawable.img21,R.drawable.img22,R.drawable.img23,R.drawable.img24,R.drawable.img25,R.drawable.img26,R.drawable.img27,
    		R.drawable.img28,R.drawable.img29,R.drawable.img30};

    
    /**
     * Voice clip for each card, indexed in step with images.
     */
    static int voice[] = { R.raw.voice1,R.raw.voice2,R.raw.voice3,R.raw.voice4,R.raw.voice5,R.raw.voice6,R.raw.voice7,
    		R.raw.voice8,R.raw.voice9,R.raw.voice10,R.raw.voice11,R.raw.voice12,R.raw.voice13,R.raw.voice14,R.raw.voice15,
    		R.raw.voice16,R.raw.voice17,R.raw.voice18,R.raw.voice19,R.raw.voice20,R.raw.voice21,R.raw.voice22,R.raw.voice23,
    		R.raw.voice24,R.raw.voice25,R.raw.voice26,R.raw.voice27,R.raw.voice28,R.raw.voice29,R.raw.voice30};
    
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.main2);

	    //interstitial
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(SettingsClass.interstitialID);
	    
	    //request admob
	    adRequest = new AdRequest.Builder().build();

	   //admob interstitial ads
	    interstitial.loadAd(adRequest);
	    
	   //admob banner
	    LinearLayout layout = findViewById(R.id.adView);
		final AdView view = new AdView(this);
		mAdView = view;
		view.setAdSize(AdSize.SMART_BANNER);
		view.setAdUnitId(SettingsClass.bannerID);
		view.loadAd(adRequest);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				if (state == TelephonyManager.CALL_STATE_RINGING || (state == TelephonyManager.CALL_STATE_OFFHOOK)) {
					// The listener is registered before mp is created below, so a call event can
					// arrive while mp is still null.
					if (mp != null && mp.isPlaying()) {
						mp.pause();
						isStarted = true;
					}
					Intent intent = new Intent(belajarhijaiyah_2.this, MyService.class);
				    stopService(intent);
				}
				else if(state == TelephonyManager.CALL_STATE_IDLE){
					// Idle resumes the clip and the music only when the call paused the clip.
					if(isStarted){
						mp.start();
						isStarted = false;
						Intent intent = new Intent(belajarhijaiyah_2.this, MyService.class);
						startService(intent);
					}
				}
			  super.onCallStateChanged(state, incomingNumber);
			}
		};

		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		if( telephonyManager != null ) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		
        //Pic Viewer
        ImageView iv1 = findViewById(R.id.imageView1);
        // iv1 is the tappable picture; iv2 shows the second picture for the same card.
        ImageView iv2 = findViewById(R.id.imageView50);
        iv1.setOnClickListener(this);
        iv1.setImageResource(images[currImageawal]);
        iv2.setImageResource(images2[currImageawal]);
        
        if(mp!=null){
        	mp.release();
        }
	    
	    // The first card's clip plays as soon as the screen opens.
	    mp = MediaPlayer.create(this, voice[voiceawal]);
	    mp.start();
	    
		
		Button next = findViewById(R.id.BtnNext);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		next.setAnimation(animation);
		next.startAnimation(animation);
		// Both buttons share onButtonClick, which tells them apart by view ID.
		next.setOnClickListener(onButtonClick);
		
		Button prev = findViewById(R.id.BtnPrev);
		Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		prev.setAnimation(animation2);
		prev.startAnimation(animation2); 
		prev.setOnClickListener(onButtonClick);
	}
	
    /**
     * Handles taps on the main picture; it releases the old player before creating the new one, as
     * every create here does, so only one clip player is held at a time.
     */
    public void onClick(View v) {
        final ImageView imageview = findViewById(R.id.imageView1);

        if(mp!=null){
        	mp.release();
        }
        
	    mp = MediaPlayer.create(this, voice[currImage]);
	    mp.start(); 
        // Rotation toggles the target: from 0 the picture spins to 360. From 360 it spins back to
        // 0, then the end action spins it forward to 360 again, so after a finished tap it rests
        // at 360.
        float rotateValue = imageview.getRotation()==360?0:360;
        imageview.animate().rotation(rotateValue).setDuration(500).withEndAction(new Runnable(){
            public void run(){
                imageview.animate().rotation(360).setDuration(500);
            }
        });                
    }
    
	//pic viewer
    private View.OnClickListener onButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
    		
    		SettingsClass.count++;
    		// When the ad is not ready the count stays at or above the limit, so every later click
    		// retries until one is shown. After a show it resets to 0, and the next ad needs five
    		// clicks.
    		if (SettingsClass.count >= SettingsClass.interstitialFrequence) {

    			if (interstitial.isLoaded()) {
    				SettingsClass.count = 0;
    				interstitial.show();
    				// A new ad is requested right after show, so one can be ready the next time
    				// the count reaches the limit.
    				interstitial.loadAd(adRequest);

    			} else {
    			    interstitial.loadAd(adRequest);
    			}
    		}
            switch (v.getId()){
            case R.id.BtnNext:
                currImage++;              
                // Wraps forward: from 29, 30 % 30 gives 0.
                currImage = currImage % images.length; 
                ImageView iv1 = findViewById(R.id.imageView1);
                ImageView iv2 = findViewById(R.id.imageView50);
                iv1.setImageResource(images[currImage]);
                iv2.setImageResource(images2[currImage]);
    	        if(mp!=null){
    	        	mp.release();
    	        }
                mp = MediaPlayer.create(belajarhijaiyah_2.this, voice[currImage]);
                mp.start();                
                break;
            case R.id.BtnPrev:
                // Wraps backward: from 0, (-1 + 30) % 30 gives 29.
                currImage--;
                //necessary because % isn't 'modulus'
                currImage = (currImage + images.length) % images.length;
                iv1 = findViewById(R.id.imageView1);
                iv2 = findViewById(R.id.imageView50);
                iv1.setImageResource(images[currImage]);
                iv2.setImageResource(images2[currImage]);
    	        if(mp!=null){
    	        	mp.release();
    	        }
    	        mp = MediaPlayer.create(belajarhijaiyah_2.this, voice[currImage]);
    	        mp.start();       	
                break;
            }
        }
    };  
 
    @Override
    protected void onDestroy() {
	    // Frees the current clip's player, the call listener and the banner when the screen goes away.
	    if(mp!=null){
	    	mp.release();
	    }
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		if( telephonyManager != null ) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		mAdView.destroy();
        super.onDestroy();
    }
	@Override
	protected void onPause() {

		super.onPause();
		// Music stops only when the screen is hidden without finishing; Back finishes it, so the
		// music keeps playing into the menu.
		if (!isFinishing()) {

			Intent intent = new Intent(belajarhijaiyah_2.this, MyService.class);
			stopService(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Restarts the music each time the screen returns, including after onPause stopped it.
		startService(new Intent(belajarhijaiyah_2.this, MyService.class));
	}
    /**
     * Back starts a new menu instead of returning to a previous activity, since the menu finished
     * itself when it opened this screen.
     */
    @Override
    public void onBackPressed() {
    	Intent intent = new Intent(belajarhijaiyah_2.this, belajarhijaiyah.class);
    	startActivity(intent);
    	finish();        
    }
  
}
