/*
 * Runs the main menu: it shows a banner ad, starts the background music service, stops the music
 * when a call rings or is answered, and opens one of four lesson screens or an exit dialog from
 * its buttons. Each lesson button finishes the menu after starting its screen, so onPause sees
 * isFinishing and leaves the music playing across the switch. Leaving any other way stops the
 * music until onResume starts it again. The call listener is registered in onCreate and removed in
 * onDestroy.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class belajarhijaiyah extends Activity {

	/**
	 * Buttons for the lesson screens and exit; mp here is a Button, not the player inside
	 * MyService.
	 */
	private Button hitung, sebut, game, mp, keluar;
	ToggleButton myToggle;
		
	//admob
	private InterstitialAd interstitial;  
	private AdView mAdView;  
	private PhoneStateListener phoneStateListener;

	/**
	 * One request built in onCreate and used for both the interstitial and the banner.
	 */
	AdRequest adRequest;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);


	    //interstitial
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(SettingsClass.interstitialID);
	    
	    //request admob
	    adRequest = new AdRequest.Builder().build();

	   //admob interstitial ads
	    interstitial.loadAd(adRequest);
	    
	   //admob banner
	    LinearLayout layout = findViewById(R.id.adView);
		// The banner is built in code and added to the adView container, stretched to fill it;
		// mAdView keeps it so onDestroy can destroy it.
		final AdView view = new AdView(this);
		mAdView = view;
		view.setAdSize(AdSize.SMART_BANNER);
		view.setAdUnitId(SettingsClass.bannerID);
		view.loadAd(adRequest);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		// Music starts as soon as the menu is created; onResume asks again, which reaches
		// MyService.onStart, and start on an already playing player keeps it playing.
		startService(new Intent(belajarhijaiyah.this, MyService.class));
		
		myToggle = findViewById(R.id.toggleButton1);

		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// Ringing or an answered call stops the music service; this listener does not
				// restart it when the call ends, which waits for onResume or the toggle.
				if (state == TelephonyManager.CALL_STATE_RINGING || (state == TelephonyManager.CALL_STATE_OFFHOOK)) {
					Intent intent = new Intent(belajarhijaiyah.this, MyService.class);
				    stopService(intent);
				}
			  super.onCallStateChanged(state, incomingNumber);
			}
		};

		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		if( telephonyManager != null ) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}


		hitung = findViewById(R.id.btnhitung);
		hitung.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(belajarhijaiyah.this, belajarhijaiyah_2.class);
				startActivity(intent);
				// Calling finish after startActivity leaves the menu finishing, so onPause keeps
				// the music on for the next screen.
				finish();
			}
		});

		sebut = findViewById(R.id.btnsebut);
		sebut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(belajarhijaiyah.this, belajarhijaiyah_3.class);
				startActivity(intent);
	            finish();
			}
		});

		game = findViewById(R.id.btngame);
		game.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(belajarhijaiyah.this, belajarhijaiyah_5.class);
				startActivity(intent);
	            finish();

			}
		});

		mp = findViewById(R.id.btnMP3);
		mp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				Intent intent = new Intent(belajarhijaiyah.this, belajarhijaiyah_4.class);
				startActivity(intent);
				finish();

			}
		});
		
		keluar = findViewById(R.id.Btnhome);
		keluar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	            
				// The Home button shares the exit dialog with Back.
				exitDialog().show();
			}
		});

	}
	
	@Override
	protected void onPause() {

		super.onPause();
		// Music stops only when the screen is hidden without finishing. Finishing comes from the
		// lesson buttons, which keep the music, or from the dialog's Yes, which stops it itself.
		if (!isFinishing()) {

			Intent intent = new Intent(belajarhijaiyah.this, MyService.class);
			stopService(intent);
		}

		
	}

	@Override
	protected void onResume() {
		super.onResume();

		startService(new Intent(belajarhijaiyah.this, MyService.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		if( telephonyManager != null ) {
			// LISTEN_NONE unregisters the listener, so the finished menu no longer gets call
			// events.
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		mAdView.destroy();

	}
	
	@Override
	public void onBackPressed() {
		// Back does not close the menu directly; only the dialog's Yes finishes it.
		exitDialog().show();   
	}
	
	/**
	 * Builds a new exit dialog on each call: the neutral button opens the moreApp page, the
	 * negative one the store page for this package, and the positive one stops the music and
	 * finishes.
	 */
	private AlertDialog exitDialog(){  
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	        builder.setTitle(R.string.are_you_sure)  
	                .setIcon(R.drawable.icon)  
	                .setMessage(R.string.quit_message_body)  
	                .setNeutralButton(R.string.menu_more,  
	                        new DialogInterface.OnClickListener() {  
	                            public void onClick(DialogInterface dialog, int which) {  
	                            	Intent i = new Intent(Intent.ACTION_VIEW);  
	         		           i.setData(Uri.parse(SettingsClass.moreApp));  
	         		           startActivity(i);    
	                            }  
	                   }).setNegativeButton(R.string.menu_rate,  
	                        new DialogInterface.OnClickListener() {  
	                            public void onClick(DialogInterface dialog, int which) {  
	         		          Intent i = new Intent(Intent.ACTION_VIEW);  
	         		           i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));  
	         		           startActivity(i);         
	                            }  
	                   })
	                   .setPositiveButton(R.string.yes,  
	                        new DialogInterface.OnClickListener() {  
	                            public void onClick(DialogInterface dialog, int which) {
	                    			Intent intent = new Intent(belajarhijaiyah.this, MyService.class);
	                    			stopService(intent);
		                            finish();
	                            }	                   	           	
	                   })

	                   ;  

	        return builder.create();  
		}

	/**
	 * Starts or stops the music service to match the toggle's checked state after the click.
	 */
	public void onToggleClicked(View view) {
		// Is the toggle on?
		boolean on = ((ToggleButton) view).isChecked();

		if (on) {
			startService(new Intent(belajarhijaiyah.this, MyService.class));

		} else {
			stopService(new Intent(belajarhijaiyah.this, MyService.class));
		}
	}
	

	

}
