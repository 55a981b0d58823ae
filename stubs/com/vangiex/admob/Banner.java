// Stand-in for the com.vangiex.admob ad helper, which is not served here.
package com.vangiex.admob;

import android.view.View;

import java.util.concurrent.ExecutionException;

/**
 * A banner that shows nothing in the view it is given.
 */
public class Banner {

    public void setView(View view) {
    }

    public void show() throws ExecutionException, InterruptedException {
    }
}
