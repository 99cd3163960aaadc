/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api;

import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IBaseAdListener;

/**
 * Base of the ads: a request is judged when it is made and its outcome is delivered later on the
 * main looper, never inside the call.
 */
public abstract class AdRequest {
    protected final String posId;

    protected AdRequest(String posId) {
        this.posId = posId;
    }

    protected void request(IBaseAdListener listener, Runnable onLoaded) {
        String error = !MobAdManager.getInstance().ready ? "SDK not initialised"
                : posId == null || posId.isEmpty() ? "empty position id" : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                onLoaded.run();
            } else {
                listener.onAdFailed(-1, error);
            }
        });
    }
}
