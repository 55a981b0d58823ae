/*
 * Shows a randomly chosen picture from five bundled drawables and prepares an interstitial through
 * the Interstitial helper class. Leaving the screen starts CategoriesActivity_Kesha, whether by
 * the back icon or the system Back key; the back icon also asks StartApp to show an ad. The
 * picture is picked again in every onCreate, so a re-created activity can show a different one.
 */
package com.sysario.scangirlscloth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vangiex.admob.Interstitial;

import java.util.Random;
import java.util.concurrent.ExecutionException;

public class Xray_Activity extends Activity {
    ImageView freeAppImage;
    /**
     * Remains null if the constructor throws, because both catch blocks only print the stack trace
     * and onCreate carries on.
     */
    Interstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xray_activity);

        ImageView back = findViewById(R.id.ic_back);
        back.setOnClickListener(new BackClickListener());

        freeAppImage = findViewById(R.id.imgFreeApp);
        // FIT_XY stretches the drawable to fill the view's bounds and does not keep its aspect
        // ratio.
        freeAppImage.setScaleType(ImageView.ScaleType.FIT_XY);
        Random random = new Random();
        int[] pictures = {R.drawable.girl3_3, R.drawable.girl7_3, R.drawable.girl13_3, R.drawable.girl6_3, R.drawable.girl17_3};
        // nextInt(length) returns 0 to length-1. With five drawables pictureIndex is 0..4, so it is
        // always a valid index.
        int pictureIndex = random.nextInt(pictures.length);
        freeAppImage.setImageDrawable(Xray_Activity.this.getResources().getDrawable(pictures[pictureIndex]));


        try {
            // The constructor declares ExecutionException and InterruptedException, so the call
            // has to sit in a try. The ad unit comes from Ads_Static_Data.
            interstitial = new Interstitial(this,Ads_Static_Data.ADMOB_INTERSTITIAL_1,false);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }


    private class XrayAdListener extends AdListener {
        @Override
        public void onAdClosed() {
            Intent n = new Intent(Xray_Activity.this, CategoriesActivity_Kesha.class);
            startActivity(n);
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Logger.Print("%%%%%%%%%%%%  Last file ma load thai __________$$$$$$$");
        }
    }


    private class BackClickListener implements View.OnClickListener {
        @Override

        public void onClick(View v) {

            Intent n = new Intent(Xray_Activity.this, CategoriesActivity_Kesha.class);
            startActivity(n);
            // The ad is requested after startActivity and uses the application context, so the
            // request is not tied to this activity.
            StartAppAd.showAd(getApplicationContext());
        }
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so this activity is not finished and stays on the
        // back stack beneath the new categories screen.
        StartAppAd.onBackPressed(this);
        startActivity(new Intent(Xray_Activity.this, CategoriesActivity_Kesha.class));


    }

    // Click listener that does nothing
    class EmptyClickListener implements View.OnClickListener {
        final Xray_Activity activity;

        EmptyClickListener(Xray_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
