package slug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sysario.scangirlscloth.CategoriesActivity_Kesha;
import com.sysario.scangirlscloth.R;

/**
 * Shows only a banner and, after ten seconds, opens CategoriesActivity_Kesha unless Back closed it
 * first. Unlike the other screens, it has no interstitial.
 */
public class YActivity extends Activity {

    private boolean backPressed;
    private Handler delayHandler;

    @Override
    public void onBackPressed() {
        // The flag is set before the default handling finishes the activity.
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y);

        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // move on to the categories screen after ten seconds
        delayHandler = new Handler();
        // postDelayed takes milliseconds: 10 * 1000 = 10000.
        delayHandler.postDelayed(new NextScreenTask(), 10 * 1000);
    }

    class NextScreenTask implements Runnable{
        @Override
        public void run(){
            if (backPressed)
                return;
            // The categories screen is started first, then the StartApp ad is requested.
            startActivity(new Intent(YActivity.this, CategoriesActivity_Kesha.class));
            StartAppAd.showAd(getApplicationContext());
        }
    }
}
