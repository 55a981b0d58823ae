/*
 * Shows the photo passed in the "image" extra. When the photo is touched, a scan view slides over
 * it for two 3-second passes, then Xray_Activity opens. onResume rebuilds the bitmap and a
 * MediaPlayer each time, and onPause releases the player. The animation callbacks request StartApp
 * ads when the scan starts and ends, and onCreate loads an AdMob interstitial and attaches a
 * vangiex banner to adView.
 */
package com.sysario.scangirlscloth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vangiex.admob.Banner;

import java.util.concurrent.ExecutionException;

public class Running_Activity extends AppCompatActivity implements View.OnTouchListener, Animation.AnimationListener {

    MediaPlayer mediaPlayer;
    ImageView pickImageView, animationView;
    /**
     * Each touch replaces this with a newly built animation.
     */
    TranslateAnimation slideAnimation;
    private LinearLayout containerLayout;
    InterstitialAd mInterstitialAdMob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.running_activity);

        ImageView icBack=findViewById(R.id.ic_back);
        icBack.setOnClickListener(new BackClickListener(this));


        // Must be assigned before loadAdmobAd, which dereferences mInterstitialAdMob.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();


        pickImageView = findViewById(R.id.pick_img);
        animationView = findViewById(R.id.animation);
        pickImageView.setOnTouchListener(this);

        Banner banner =new Banner();

        banner.setView(findViewById(R.id.adView));

        try {
            banner.show();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private InterstitialAd createAdmobFullAd() {

        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
        interstitial.setAdListener(new RunningAdListener());
        return interstitial;
    }

    private void loadAdmobAd() {
        AdRequest interstitialRequest =
                new AdRequest.Builder()
                        .build();
        mInterstitialAdMob.loadAd(interstitialRequest);
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();

        }
    }

    public class RunningAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Logger.Print("/////////////----------------running mate ni loading -----------------//////////////");
        }

        @Override
        public void onAdClosed() {
        }
    }


    /**
     * Requires the "image" byte array extra. Each resume decodes it again and creates a new
     * MediaPlayer, which onPause releases.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new player for the raw imagescanner sound is built on every resume, matching the
        // release in onPause.
        mediaPlayer = MediaPlayer.create(this, R.raw.imagescanner);
        animationView.setBackgroundResource(R.drawable.image_animation);


        byte[] byteArray = getIntent().getByteArrayExtra("image");
        // Bytes that do not decode give a null bitmap, which leaves the image view empty.
        Bitmap b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        pickImageView.setImageBitmap(b);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume creates a new player each time, so this one is let go.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    /**
     * Each delivered touch event restarts the scan. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        animationView.setVisibility(View.VISIBLE);
        // With the image at top 100 and bottom 900, the scan view moves between offsets of 98 px
        // and 850 px.
        animateScan(pickImageView.getTop() - 2, pickImageView.getBottom() - 50);
        return false;
    }

    /**
     * Both arguments are vertical pixel offsets from the scan view's own layout position, and x
     * stays at 0 throughout.
     */
    public void animateScan(float startX, float endX) {

        slideAnimation = new TranslateAnimation(0.0f, 0.0f, startX, endX);

        // One repeat in REVERSE mode plays down and then back up, so a scan lasts 2 × 3000 = 6000
        // ms and onAnimationRepeat fires once between the passes.
        slideAnimation.setRepeatCount(1);
        slideAnimation.setRepeatMode(Animation.REVERSE);
        slideAnimation.setDuration(3000);
        animationView.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(this);


    }

    @Override
    public void onAnimationStart(Animation animation) {

        StartAppAd.showAd(getApplicationContext());

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Hides the scan view again, undoing the VISIBLE set in onTouch, before the next screen
        // opens.
        animationView.setVisibility(View.GONE);
        startActivity(new Intent(this, Xray_Activity.class));

        //for start app ads
        StartAppAd.showAd(getApplicationContext());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }



    /**
     * Finishes this screen so the activity beneath it in the back stack comes forward.
     */
    class BackClickListener implements View.OnClickListener{
        final Running_Activity activity;

        BackClickListener(Running_Activity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
}
