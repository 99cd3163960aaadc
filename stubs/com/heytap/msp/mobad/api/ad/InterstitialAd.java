/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.heytap.msp.mobad.api.AdRequest;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/** Shown as a dialog whose close mark "X" closes the ad; destroyAd dismisses it. */
public class InterstitialAd extends AdRequest {
    private final Activity activity;
    private IInterstitialAdListener listener;
    private AlertDialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
        this.activity = activity;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        request(listener, () -> listener.onAdReady());
    }

    public void showAd() {
        TextView close = new TextView(activity);
        close.setText("X");
        close.setOnClickListener(v -> listener.onAdClose());
        dialog = new AlertDialog.Builder(activity).setMessage("Ad " + posId).setView(close)
                .setCancelable(false).show();
        listener.onAdShow();
    }

    public void destroyAd() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
