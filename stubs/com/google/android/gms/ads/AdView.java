// Stand-in for the Google Mobile Ads SDK's banner view: the ad service can't be reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner slot that layouts can hold. It shows no ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; the SDK's AdView loads a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
