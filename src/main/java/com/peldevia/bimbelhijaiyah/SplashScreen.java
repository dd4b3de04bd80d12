/*
 * Shows the splash layout for five seconds while an interstitial ad loads. It then closes itself
 * and either shows the ad, if it has loaded, or opens the main menu. When the ad is closed, its
 * listener loads a new one and opens the menu, so the menu is reached on both paths.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {

    /**
     * Delay in milliseconds before the splash leaves.
     */
    private static final int SPLASH_DURATION = 5000; 

    private InterstitialAd interstitial; 
    
    /** Handler used for delaying the continuation of the app. */
    private Handler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(SettingsClass.interstitialID);

        interstitial.setAdListener(new AdListener() {
          public void onAdClosed() {
            
        	// Load the next interstitial.
            loadInterstitial();
            openMenu();
          }
        });

        
        loadInterstitial();
        
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        setContentView(R.layout.main_splash_screen);

        myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            public void run() {
                // finish runs first, so the splash is gone once the ad or the menu takes over.
                finish();
                if (interstitial.isLoaded()) {
                  interstitial.show();
                }else {
                    openMenu();
                }
            }
        }, SPLASH_DURATION);     
    }
    
  

	private void openMenu() {	
        Intent intent = new Intent(SplashScreen.this, belajarhijaiyah.class);
        // A negative request code asks for no result, so this acts like a plain startActivity.
        startActivityForResult(intent, -1);
	}
	
	public void loadInterstitial() {
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    
	  }
	
	@Override
	protected void onDestroy() {
        // Leaving before the timer ends, as by Back, opens neither the ad nor the menu.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
	}
}
