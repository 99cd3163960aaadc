/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.AdRequest;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/** The banner's view: an ad text that is clicked and a close mark "X". */
public class BannerAd extends AdRequest {
    private final LinearLayout adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = new LinearLayout(activity);
        TextView text = new TextView(activity);
        text.setText("Ad " + posId);
        text.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(activity);
        close.setText("X");
        close.setOnClickListener(v -> listener.onAdClose());
        adView.addView(text);
        adView.addView(close);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        request(listener, () -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public void destroyAd() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
