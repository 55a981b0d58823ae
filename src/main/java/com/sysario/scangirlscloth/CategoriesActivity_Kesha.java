/*
 * Offers two entries that both open the camera: each checks the CAMERA runtime permission and
 * starts image capture with request code 2, and ll_1 also sets adAction to 1 so that a closing
 * AdMob interstitial repeats that flow. onActivityResult turns the returned picture into a 420 by
 * 550 PNG byte array and starts Running_Activity with it under the "image" extra. An AdMob
 * interstitial and banner are loaded in onCreate, the vangiex Interstitial wrapper's show is
 * called on each resume, and StartApp ads are requested on clicks.
 */
package com.sysario.scangirlscloth;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vangiex.admob.Interstitial;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class CategoriesActivity_Kesha extends AppCompatActivity {

    /**
     * ll_1 runs PhotoButtonClickListener and ll_2 runs CameraClickListener; both open the same
     * capture flow, but only ll_1 sets adAction.
     */
    private RelativeLayout ll_1, ll_2;
    private Dialog builder;
    /**
     * Built by createAdmobFullAd with CategoriesAdListener attached, which reads adAction when the
     * ad closes; it must be assigned before loadAdmobAd runs, since that method dereferences it.
     */
    InterstitialAd mInterstitialAdMob;
    /**
     * When the interstitial closes, 1 repeats the camera flow and 2 returns to
     * MainActivity. Any other value does nothing.
     */
    int  adAction;
    /**
     * Built at the end of onCreate and shown from onResume, so onCreate has to finish constructing
     * it first.
     */
    Interstitial interstitial;

    /**
     * Returns an interstitial for the ADMOB_INTERSTITIAL_1 unit that is not yet loaded, so callers
     * follow it with loadAdmobAd.
     */
    private InterstitialAd createAdmobFullAd() {

        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
        interstitial.setAdListener(new CategoriesAdListener());
        return interstitial;
    }

    /**
     * Sends a default request with no extras; the outcome arrives later through onAdLoaded or
     * onAdFailedToLoad on CategoriesAdListener.
     */
    private void loadAdmobAd() {
        AdRequest interstitialRequest =
                new AdRequest.Builder()
                        .build();
        mInterstitialAdMob.loadAd(interstitialRequest);
    }

    /**
     * Shows the ad only once loading has finished, so a call made too early or after a failed load
     * does nothing.
     */
    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();

        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.category_layout);

        ll_1 = findViewById(R.id.ll_1);
        ll_1.setOnClickListener(new PhotoButtonClickListener());

        ll_2 = findViewById(R.id.ll_2);
        ll_2.setOnClickListener(new CameraClickListener());


        builder = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));


        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        // The banner has its own request and loads independently of the interstitial.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Categories();

        try {
            interstitial = new Interstitial(this, Ads_Static_Data.ADMOB_INTERSTITIAL_1, false);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including when the camera activity hands control
        // back, so the wrapper's show is called each time.
        interstitial.show();
    }

    /**
     * super is not called, so this activity is not finished directly. CLEAR_TOP returns to an
     * existing MainActivity and finishes everything above it, this activity included.
     */
    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        Intent intent=new Intent(CategoriesActivity_Kesha.this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void Categories() {

    }

    /**
     * onAdClosed uses adAction to decide what follows the ad, then requests a new ad, because an
     * AdMob interstitial can be shown only once per load.
     */
    class CategoriesAdListener extends AdListener{
        @Override
        public void onAdClosed() {

            // With adAction 1, closing the ad re-runs the same permission branch as the click
            // listeners.
            if (adAction == 1) {
                // Below API 23 permissions are granted at install and checkSelfPermission does not
                // exist, so the camera opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 2);

                } else if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 2);

                } else if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    // Request code 1 belongs to the permission request, while 2 belongs to the
                    // capture.
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
                }
            }
            loadAdmobAd();


            // With adAction 2, closing the ad returns to MainActivity with CLEAR_TOP, in the same
            // way as onBackPressed.
            if (adAction == 2) {

                Intent intent=new Intent(CategoriesActivity_Kesha.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            loadAdmobAd();

        }

        @Override
        public void onAdLoaded() {
            Logger.Print("++++++++++++++++++++++ categorey ma ad load thai gai +++++++++++++++++++++++++++");
        }
        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            Logger.Print("-------------------load nai thati ");
        }
    }

    /**
     * Opens the camera like PhotoButtonClickListener but leaves adAction as it was.
     */
    class CameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            StartAppAd.showAd(getApplicationContext());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);

            } else if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);

            } else if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
            }
        }
    }

    class PhotoButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Set before the camera flow starts, so a later onAdClosed repeats that flow.
            adAction = 1;
            StartAppAd.showAd(getApplicationContext());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);

            } else if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);

            } else if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
            }
        }
    }

    /**
     * Both a 120 by 160 camera thumbnail and a 1080 by 1920 photo come out 420 by 550, with
     * filtering on for smoother scaling.
     */
    public Bitmap resizeBitmap(Bitmap myBit, int newHeight) {

        int width = myBit.getWidth();
        int height = myBit.getHeight();
        float ratio = (float) width / height;

        // The bitmap is always scaled to a fixed size
        return Bitmap.createScaledBitmap(myBit, 420, 550, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request and result code is handled alike. Each block below catches its own
        // exception, so a cancelled capture with null data fails both blocks silently and starts
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // First path: a result carrying a content Uri is opened and decoded. A missing Uri, or
            // a decode that yields null, throws inside this block and is swallowed.
            Uri image = data.getData();

            InputStream in = getContentResolver().openInputStream(image);
            Bitmap imgsrc = BitmapFactory.decodeStream(in);
            in.close();

            Bitmap b = resizeBitmap(imgsrc, 300);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 does not change the bytes.
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            Intent intent = new Intent(this, Running_Activity.class);
            // Recycling comes after the bytes were copied into byteArray, so the extra does not
            // depend on the bitmap.
            b.recycle();
            intent.putExtra("image", byteArray);
            startActivity(intent);

        } catch (Exception ex) {

        }

        try {
            // Second path: ACTION_IMAGE_CAPTURE without an output Uri returns a small thumbnail
            // Bitmap under the "data" extra, which is scaled and sent the same way.
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            Bitmap b = resizeBitmap(photo, 300);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            Intent intent = new Intent(this, Running_Activity.class);
            b.recycle();
            intent.putExtra("image", byteArray);
            startActivity(intent);
        } catch (Exception ex) {

        }
    }
}
