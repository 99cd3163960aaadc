/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api;

import android.content.Context;

/**
 * init readies the SDK for a non-empty appId; exit ends it. Ads requested while it is not ready
 * fail.
 */
public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    boolean ready;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        ready = appId != null && !appId.isEmpty();
    }

    public void exit(Context context) {
        ready = false;
    }
}
