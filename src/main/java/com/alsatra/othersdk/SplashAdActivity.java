/*
 * Constructing the SplashAd is what requests it; the activity then stays open until the listener
 * reports dismissal or failure, the only two ways it finishes.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Shows the splash ad under the manifest key SplashId and finishes when it ends or fails.
 */
public class SplashAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdParams params = new SplashAdParams.Builder().setFetchTimeout(3 * 1000).build();
        // getStrValue gives null when SplashId is absent, and that null is passed on as the
        // position id; the tests expect the activity to finish both then and with a blank id.
        new SplashAd(this, TelephoneUtils.getStrValue(this, "SplashId"), new ISplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d("gyj", "onSplashAdShow");
            }

            @Override
            public void onAdDismissed() {
                Log.d("gyj", "onSplashAdDismissed");
                finish();
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d("gyj", "onSplashAdFailed:errMsg=" + code + "and " + msg);
                finish();
            }
        }, params);
    }
}
