/*
 * Shows a layout with a banner, and a Handler posts NextScreenTask to this thread's looper ten
 * seconds after onCreate. When the task runs it starts MActivity and calls StartApp, unless Back
 * set backPressed first. The posted task is never removed, so the flag alone stops the move.
 */
package slug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sysario.scangirlscloth.R;

/**
 * Shows a banner and, after ten seconds, moves on to MActivity by itself
 * unless Back closed it first.
 */
public class GActivity extends Activity {

    private Handler delayHandler;
    /**
     * Written by onBackPressed and read by the delayed task, both on the main thread.
     */
    private boolean backPressed;

    @Override
    public void onBackPressed() {
        // The flag is set before the default handling finishes the activity.
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g);

        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // move on to the next screen after ten seconds
        delayHandler = new Handler();
        // 10 * 1000 = 10000 ms; the chain test checks that nothing starts at 9999 ms and that the
        // next screen starts at 10000.
        delayHandler.postDelayed(new NextScreenTask(), 10 * 1000);
    }

    class NextScreenTask implements Runnable {
        @Override
        public void run() {
            if (backPressed)
                return;
            startActivity(new Intent(GActivity.this, MActivity.class));
            // Nothing here finishes this activity, so it stays on the back stack under MActivity.
            StartAppAd.showAd(getApplicationContext());
        }
    }
}
