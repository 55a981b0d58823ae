/*
 * Home screen whose start button opens the camera with request code 2, after a runtime CAMERA
 * permission check on API 23 and up. onActivityResult takes the returned picture from a content
 * Uri or from the thumbnail extra, scales it to 420 by 550 and encodes it as PNG. It then starts
 * Running_Activity with those bytes under the "image" extra, which that screen decodes on resume.
 */
package com.sysario.scangirlscloth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    ImageView start_btn, share_btn;
    GridView gridView;
    AlphaAnimation fadeAnimation;

    private LinearLayout routeLayout,secondaryLayout,thirdLayout, bottomLayout;


    public static ArrayList<String> itemListOne = new ArrayList<String>();
    public static ArrayList<String> itemListTwo = new ArrayList<String>();
    public static ArrayList<String> itemListThree = new ArrayList<String>();

    private int tapCount = 0;

    private boolean isLoaded = false;
    private boolean isShown = false;
    int position = 0;

    boolean busy = false;

    private long lastClickTime = 0;

    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;


    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeactivity);

        start_btn = findViewById(R.id.btn_start);
        share_btn = findViewById(R.id.btn_share);

        // When started on a view, fades it from fully transparent to fully opaque over one second.
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(1000);

        routeLayout = findViewById(R.id.rout);

        start_btn.setOnClickListener(new StartClickListener(this));

    }


    /**
     * Holds an explicit MainActivity reference and makes every permission and capture call through
     * it, so capture results come back to that activity's onActivityResult.
     */
    class StartClickListener implements View.OnClickListener{
        final MainActivity activity;

        StartClickListener(MainActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            // Below API 23 there is no runtime permission check, so the camera opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(intent, 2);

            } else if (activity.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(intent, 2);

            } else if (activity.checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

               // Reached on API 23 and up when CAMERA is not granted; this tap asks for the
               // permission and starts no capture.
               activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);

            }
        }
    }


    /**
     * The output is 420 by 550 whatever the input; for example a 3000 by 4000 photo and a 160 by
     * 120 thumbnail both end at that size.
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
        // Ignores the request and result codes. The two blocks below each swallow their own
        // exception, so null data from a cancelled capture launches nothing.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Handles a result that carries a content Uri. If the Uri is absent or the stream does
            // not decode to a bitmap, this block throws and exits quietly.
            Uri image = data.getData();

            InputStream in = getContentResolver().openInputStream(image);
            Bitmap imgsrc = BitmapFactory.decodeStream(in);
            in.close();

            Bitmap b = resizeBitmap(imgsrc, 300);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            Intent intent = new Intent(this, Running_Activity.class);
            // The PNG bytes are already copied out, so the bitmap can be recycled before the extra
            // is attached.
            b.recycle();
            intent.putExtra("image", byteArray);
            startActivity(intent);

        } catch (Exception ex) {

        }

        try {
            // The camera's thumbnail Bitmap under the "data" extra, returned when no output Uri
            // was given, follows the same scale, encode and launch steps.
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
