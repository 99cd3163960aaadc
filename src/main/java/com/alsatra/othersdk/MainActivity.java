/*
 * Hands the OPPO_OnlyAd singleton this activity on creation, and on destroy shuts that ad layer
 * down before the activity's own teardown runs.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: starts the ad layer and ends it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPPO_OnlyAd.getInstance().init(this, this);
    }

    @Override
    protected void onDestroy() {
        OPPO_OnlyAd.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
