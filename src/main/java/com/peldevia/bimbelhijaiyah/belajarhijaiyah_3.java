/*
 * Shows a screen of thirty tappable images, each of which spins and plays its own raw sound clip
 * when tapped, with an ad banner added in code and a separate service, MyService, that follows the
 * screen's visibility. onCreate builds the banner, registers a call-state listener and makes every
 * image report to onClick. onClick picks a rotation target and a sound by view id and swaps the
 * single shared MediaPlayer for a new one. The call listener, onPause and onResume share the
 * player field mp and the isStarted flag to stop and restart the clip and the service around phone
 * calls and screen changes. onBackPressed opens the belajarhijaiyah screen and finishes this one,
 * and onDestroy frees the player, the listener and the banner.
 */
package com.peldevia.bimbelhijaiyah;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The activity is itself the click listener of all thirty images, so one onClick method serves
 * every tap and tells the images apart only by view id.
 */
public class belajarhijaiyah_3 extends Activity implements View.OnClickListener {
    /**
     * The one player for the most recently tapped clip. Each tap releases the old player and
     * stores a new one here, so the field is non-null after the first tap. The call listener and
     * onDestroy act on whatever player it holds at that moment.
     */
    private MediaPlayer mp;
    /**
     * Gates the resume of mp when a call ends. It starts as false and is set when a call pauses mp.
     */
    private boolean isStarted = false;
    /**
     * Holds the request built in onCreate, which is used once to load the banner.
     */
    private AdRequest adRequest;
    /**
     * The banner is created in code rather than taken from the layout. It is added to the adView
     * container and is destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Kept as a field so that onDestroy can hand the same instance back to TelephonyManager to
     * unregister it.
     */
    private PhoneStateListener phoneStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the adView container and imageView1 to imageView30. If any is
        // missing, findViewById returns null and the calls below that use it throw.
        setContentView(R.layout.main3);
        // load admob banner
        LinearLayout ll = findViewById(R.id.adView);
        // The banner gets this activity as its context, and its size and unit id are set before
        // loadAd, which AdView requires.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id is read from SettingsClass.bannerID.
        mAdView.setAdUnitId(SettingsClass.bannerID);
        adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the banner is attached to the container below whether or not
        // an ad has arrived yet.
        mAdView.loadAd(adRequest);
        // FILL_PARENT has the same value as MATCH_PARENT, so the banner takes all the space the
        // container gives it in both directions.
        ll.addView(mAdView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
// handling phone state
        phoneStateListener = new PhoneStateListener() {
            // Runs on each call-state change for as long as the listener is registered. Ringing
            // and off-hook are handled alike, so both an incoming ring and a call in progress
            // silence the clip and the service.
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if ((state == TelephonyManager.CALL_STATE_OFFHOOK)
                        || (state == TelephonyManager.CALL_STATE_RINGING)) {
                    // The null check covers a call that arrives before the first tap, when no
                    // player exists yet. isStarted is set only if a clip was actually playing, so
                    // a clip that had already finished is not replayed after the call.
                    if (mp != null && mp.isPlaying()) {
                        mp.pause();
                        isStarted = true;
                    }
                    Intent intent_music = new Intent(belajarhijaiyah_3.this,
                            MyService.class);
                    // The service is stopped whether or not a clip was playing, so it stays
                    // stopped for the whole call.
                    stopService(intent_music);
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    // On return to idle, mp and the music resume only when isStarted is true.
                    // Otherwise nothing restarts until the user taps again or the screen resumes.
                    if (isStarted == true) {
                        // mp cannot be null here, because isStarted is only set after the null
                        // check above. start continues a paused player from where it stopped
                        // rather than from the beginning.
                        mp.start();
                        isStarted = false;
                        Intent intent_music = new Intent(belajarhijaiyah_3.this,
                                MyService.class);
                        startService(intent_music);
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // The listener is registered once per activity instance and removed only in onDestroy. It
        // therefore stays active while the screen is paused or hidden, and a call still pauses a
        // clip then.
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // If getSystemService returns null, call handling is skipped and the taps and the banner
        // still work.
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // The hardware volume keys adjust the music stream while this screen is in front. That is
        // the stream a MediaPlayer built by create plays on by default.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // These lookups only serve to attach the listener. onClick looks the same views up again
        // on its own.
        ImageView iv1 = findViewById(R.id.imageView1);
        ImageView iv2 = findViewById(R.id.imageView2);
        ImageView iv3 = findViewById(R.id.imageView3);
        ImageView iv4 = findViewById(R.id.imageView4);
        ImageView iv5 = findViewById(R.id.imageView5);
        ImageView iv6 = findViewById(R.id.imageView6);
        ImageView iv7 = findViewById(R.id.imageView7);
        ImageView iv8 = findViewById(R.id.imageView8);
        ImageView iv9 = findViewById(R.id.imageView9);
        ImageView iv10 = findViewById(R.id.imageView10);
        ImageView iv11 = findViewById(R.id.imageView11);
        ImageView iv12 = findViewById(R.id.imageView12);
        ImageView iv13 = findViewById(R.id.imageView13);
        ImageView iv14 = findViewById(R.id.imageView14);
        ImageView iv15 = findViewById(R.id.imageView15);
        ImageView iv16 = findViewById(R.id.imageView16);
        ImageView iv17 = findViewById(R.id.imageView17);
        ImageView iv18 = findViewById(R.id.imageView18);
        ImageView iv19 = findViewById(R.id.imageView19);
        ImageView iv20 = findViewById(R.id.imageView20);
        ImageView iv21 = findViewById(R.id.imageView21);
        ImageView iv22 = findViewById(R.id.imageView22);
        ImageView iv23 = findViewById(R.id.imageView23);
        ImageView iv24 = findViewById(R.id.imageView24);
        ImageView iv25 = findViewById(R.id.imageView25);
        ImageView iv26 = findViewById(R.id.imageView26);
        ImageView iv27 = findViewById(R.id.imageView27);
        ImageView iv28 = findViewById(R.id.imageView28);
        ImageView iv29 = findViewById(R.id.imageView29);
        ImageView iv30 = findViewById(R.id.imageView30);
        // Every image uses this activity as its listener, so an image added to the layout without
        // a matching call here gets neither sound nor spin.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv7.setOnClickListener(this);
        iv8.setOnClickListener(this);
        iv9.setOnClickListener(this);
        iv10.setOnClickListener(this);
        iv11.setOnClickListener(this);
        iv12.setOnClickListener(this);
        iv13.setOnClickListener(this);
        iv14.setOnClickListener(this);
        iv15.setOnClickListener(this);
        iv16.setOnClickListener(this);
        iv17.setOnClickListener(this);
        iv18.setOnClickListener(this);
        iv19.setOnClickListener(this);
        iv20.setOnClickListener(this);
        iv21.setOnClickListener(this);
        iv22.setOnClickListener(this);
        iv23.setOnClickListener(this);
        iv24.setOnClickListener(this);
        iv25.setOnClickListener(this);
        iv26.setOnClickListener(this);
        iv27.setOnClickListener(this);
        iv28.setOnClickListener(this);
        iv29.setOnClickListener(this);
        iv30.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, which is not a valid resource id. Every branch of the switch, the default
        // included, overwrites it before MediaPlayer.create uses it.
        int resid = 0;
        // Rotation values are in degrees. Both 360 and -360 are one full turn, clockwise or
        // anticlockwise, and end with the image looking as it does at 0, so only the spin itself
        // is visible.
        final float clockwise = 360;
        final float upright = 0;
        final float anticlockwise = -360;
        // The views are fetched again on each tap and declared final because the end-action
        // Runnables below capture them.
        final ImageView iv1 = findViewById(R.id.imageView1);
        final ImageView iv2 = findViewById(R.id.imageView2);
        final ImageView iv3 = findViewById(R.id.imageView3);
        final ImageView iv4 = findViewById(R.id.imageView4);
        final ImageView iv5 = findViewById(R.id.imageView5);
        final ImageView iv6 = findViewById(R.id.imageView6);
        final ImageView iv7 = findViewById(R.id.imageView7);
        final ImageView iv8 = findViewById(R.id.imageView8);
        final ImageView iv9 = findViewById(R.id.imageView9);
        final ImageView iv10 = findViewById(R.id.imageView10);
        final ImageView iv11 = findViewById(R.id.imageView11);
        final ImageView iv12 = findViewById(R.id.imageView12);
        final ImageView iv13 = findViewById(R.id.imageView13);
        final ImageView iv14 = findViewById(R.id.imageView14);
        final ImageView iv15 = findViewById(R.id.imageView15);
        final ImageView iv16 = findViewById(R.id.imageView16);
        final ImageView iv17 = findViewById(R.id.imageView17);
        final ImageView iv18 = findViewById(R.id.imageView18);
        final ImageView iv19 = findViewById(R.id.imageView19);
        final ImageView iv20 = findViewById(R.id.imageView20);
        final ImageView iv21 = findViewById(R.id.imageView21);
        final ImageView iv22 = findViewById(R.id.imageView22);
        final ImageView iv23 = findViewById(R.id.imageView23);
        final ImageView iv24 = findViewById(R.id.imageView24);
        final ImageView iv25 = findViewById(R.id.imageView25);
        final ImageView iv26 = findViewById(R.id.imageView26);
        final ImageView iv27 = findViewById(R.id.imageView27);
        final ImageView iv28 = findViewById(R.id.imageView28);
        final ImageView iv29 = findViewById(R.id.imageView29);
        final ImageView iv30 = findViewById(R.id.imageView30);
        // Odd-numbered images spin toward 360 and even-numbered ones toward -360, and image n
        // plays voice n. The branches differ only in these values.
        switch (v.getId()) {
            case R.id.imageView1:
                // getRotation is compared for exact equality. From 0 the target is 360, giving a
                // 500 ms turn, and the end action then animates to 360 where the image already is.
                // On the next tap the rotation is 360, so the target is 0: the image turns back
                // over 500 ms, then the end action turns it forward to 360 over another 500 ms. A
                // tap mid-spin reads a value such as 180, which is not 360, so the target is 360.
                float tempFloat = iv1.getRotation() == clockwise ? upright : clockwise;
                // The end action always leaves the image at clockwise. That is why the next tap's
                // equality test against clockwise is the one that matters.
                iv1.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        // withEndAction runs only when the animation ends normally. A new tap on
                        // the same image starts a new rotation, which cancels the one still
                        // running, so that end action is dropped and the new tap's own chain takes
                        // over. This second animation has no end action, so the chain stops after
                        // it.
                        iv1.animate().rotation(clockwise).setDuration(500);
                    }
                });
                // The sound is only chosen here. It is played after the switch, once the previous
                // player has been released.
                resid = R.raw.voice1;
                break;
            case R.id.imageView2:
                // Mirror of the odd case using -360. From 0 the image turns anticlockwise to -360.
                // A tap while it sits at -360 turns it back to 0, and the end action then turns it
                // anticlockwise to -360 again.
                tempFloat = iv2.getRotation() == anticlockwise ? upright : anticlockwise;
                iv2.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv2.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice2;
                break;
            case R.id.imageView3:
                tempFloat = iv3.getRotation() == clockwise ? upright : clockwise;
                iv3.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv3.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice3;
                break;
            case R.id.imageView4:
                tempFloat = iv4.getRotation() == anticlockwise ? upright : anticlockwise;
                iv4.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv4.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice4;
                break;
            case R.id.imageView5:
                tempFloat = iv5.getRotation() == clockwise ? upright : clockwise;
                iv5.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv5.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice5;
                break;
            case R.id.imageView6:
                tempFloat = iv6.getRotation() == anticlockwise ? upright : anticlockwise;
                iv6.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv6.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice6;
                break;
            case R.id.imageView7:
                tempFloat = iv7.getRotation() == clockwise ? upright : clockwise;
                iv7.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv7.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice7;
                break;
            case R.id.imageView8:
                tempFloat = iv8.getRotation() == anticlockwise ? upright : anticlockwise;
                iv8.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv8.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice8;
                break;
            case R.id.imageView9:
                tempFloat = iv9.getRotation() == clockwise ? upright : clockwise;
                iv9.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv9.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice9;
                break;
            case R.id.imageView10:
                tempFloat = iv10.getRotation() == anticlockwise ? upright : anticlockwise;
                iv10.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv10.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice10;
                break;
            case R.id.imageView11:
                tempFloat = iv11.getRotation() == clockwise ? upright : clockwise;
                iv11.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv11.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice11;
                break;
            case R.id.imageView12:
                tempFloat = iv12.getRotation() == anticlockwise ? upright : anticlockwise;
                iv12.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv12.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice12;
                break;
            case R.id.imageView13:
                tempFloat = iv13.getRotation() == clockwise ? upright : clockwise;
                iv13.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv13.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice13;
                break;
            case R.id.imageView14:
                tempFloat = iv14.getRotation() == anticlockwise ? upright : anticlockwise;
                iv14.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv14.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice14;
                break;
            case R.id.imageView15:
                tempFloat = iv15.getRotation() == clockwise ? upright : clockwise;
                iv15.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv15.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice15;
                break;
            case R.id.imageView16:
                tempFloat = iv16.getRotation() == anticlockwise ? upright : anticlockwise;
                iv16.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv16.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice16;
                break;
            case R.id.imageView17:
                tempFloat = iv17.getRotation() == clockwise ? upright : clockwise;
                iv17.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv17.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice17;
                break;
            case R.id.imageView18:
                tempFloat = iv18.getRotation() == anticlockwise ? upright : anticlockwise;
                iv18.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv18.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice18;
                break;
            case R.id.imageView19:
                tempFloat = iv19.getRotation() == clockwise ? upright : clockwise;
                iv19.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv19.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice19;
                break;
            case R.id.imageView20:
                tempFloat = iv20.getRotation() == anticlockwise ? upright : anticlockwise;
                iv20.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv20.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice20;
                break;
            case R.id.imageView21:
                tempFloat = iv21.getRotation() == clockwise ? upright : clockwise;
                iv21.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv21.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice21;
                break;
            case R.id.imageView22:
                tempFloat = iv22.getRotation() == anticlockwise ? upright : anticlockwise;
                iv22.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv22.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice22;
                break;
            case R.id.imageView23:
                tempFloat = iv23.getRotation() == clockwise ? upright : clockwise;
                iv23.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv23.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice23;
                break;
            case R.id.imageView24:
                tempFloat = iv24.getRotation() == anticlockwise ? upright : anticlockwise;
                iv24.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv24.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice24;
                break;
            case R.id.imageView25:
                tempFloat = iv25.getRotation() == clockwise ? upright : clockwise;
                iv25.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv25.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice25;
                break;
            case R.id.imageView26:
                tempFloat = iv26.getRotation() == anticlockwise ? upright : anticlockwise;
                iv26.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv26.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice26;
                break;
            case R.id.imageView27:
                tempFloat = iv27.getRotation() == clockwise ? upright : clockwise;
                iv27.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv27.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice27;
                break;
            case R.id.imageView28:
                tempFloat = iv28.getRotation() == anticlockwise ? upright : anticlockwise;
                iv28.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv28.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice28;
                break;
            case R.id.imageView29:
                tempFloat = iv29.getRotation() == clockwise ? upright : clockwise;
                iv29.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv29.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice29;
                break;
            case R.id.imageView30:
                tempFloat = iv30.getRotation() == anticlockwise ? upright : anticlockwise;
                iv30.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv30.animate().rotation(anticlockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice30;
                break;
            // Repeats the first image's branch, so resid holds a real sound id when the switch
            // ends, even for a view id not listed above.
            default:
                tempFloat = iv1.getRotation() == clockwise ? upright : clockwise;
                iv1.animate().rotation(tempFloat).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        iv1.animate().rotation(clockwise).setDuration(500);
                    }
                });
                resid = R.raw.voice1;
        }
        // Releasing the old player first stops any clip still playing, so taps never overlap. It
        // also frees that player's native resources before the field is overwritten, so taps do
        // not leave players behind.
        if (mp != null) {
            mp.release();
        }
        // create prepares the player synchronously, so start can be called right away. A tap
        // during a call replaces the paused player with a new one that is already playing, and
        // isStarted keeps its value. When the call ends, start is therefore called on this new
        // player.
        mp = MediaPlayer.create(this, resid);
        mp.start();
    }

    /**
     * The player is released before super.onDestroy so its native resources are freed while the
     * activity still exists. The call listener and the banner go with it.
     */
    @Override
    protected void onDestroy() {
        // The field keeps the released player after this call. The call listener, the one other
        // place that can call start on it, is removed just below.
        if (mp != null) {
            mp.release();
        }
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            // Passing LISTEN_NONE with the same instance stops its callbacks. The listener is an
            // inner class tied to this activity, so it must not keep receiving calls after the
            // activity is gone.
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // destroy releases the banner's resources. Like the player, it is freed before
        // super.onDestroy.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // While the screen is only hidden, the service is stopped here. When finish has been
        // called, as onBackPressed does, isFinishing is true and the service is left running.
        super.onPause();
        if (!isFinishing()) {
            Intent intent_music = new Intent(this, MyService.class);
            stopService(intent_music);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so each return to
        // this screen restarts the service that onPause stopped. startService on a service that is
        // already running delivers another start command rather than creating a second instance.
        Intent intent_music = new Intent(this, MyService.class);
        startService(intent_music);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen: it opens belajarhijaiyah explicitly and then
        // finishes this one.
        Intent intent = new Intent(this, belajarhijaiyah.class);
        startActivity(intent);
        // Because finish is called here, isFinishing is true in the onPause that follows, so that
        // onPause leaves the service running.
        finish();
    }
}
