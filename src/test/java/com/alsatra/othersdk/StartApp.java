/*
 * A scripted run rather than a check: it opens MainActivity, requests a banner, an interstitial
 * and a reward video, shows, taps and hides the floating button, lets the splash start, runs the
 * splash activity, and prints each outcome. ShadowLog.stream sends log output to standard out, so
 * the whole run can be read in the console.
 */
package com.alsatra.othersdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): plays the Android host and the game engine around the ad layer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        OPPO_OnlyAd ad = OPPO_OnlyAd.getInstance();
        ad.setBannerAd();
        ad.setInsertAd();
        ad.setVideoAd(new VideoADCallBack() {
            @Override
            public void ADreward() {
                System.out.println("VideoADCallBack.ADreward");
            }

            @Override
            public void ADerror() {
                System.out.println("VideoADCallBack.ADerror");
            }
        });
        DragFloatActionButton.showFloatingButton(activity, v -> System.out.println("More games clicked"));
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // Down then up at one point with no move counts as a tap, so the click message prints.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            DragFloatActionButton.dragFloatActionButton.get().dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, 10, 10, 0));
        }
        DragFloatActionButton.hideFloatingButton();
        // 6000 ms is the delay after which MainActivity is expected to start SplashAdActivity, so
        // an intent has been recorded by this point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("Started: " + started.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the splash activity is
        // built here from the recorded intent.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
        main.destroy();
    }
}
