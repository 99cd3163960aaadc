/*
 * Static helper that reads one value from the app's manifest meta-data; SplashAdActivity uses it
 * for the SplashId position id.
 */
package com.alsatra.othersdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class TelephoneUtils {

    /**
     * The application's manifest meta-data value under key, as a String even where aapt stored it
     * as a number; null where the key is absent.
     */
    public static String getStrValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all, and that case is
            // then treated like a missing key.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
