/*
 * Robolectric tests of the OPPO_OnlyAd singleton: each test launches MainActivity, which
 * initialises the ad layer, asks for an ad, and idles the main looper so the queued ad callbacks
 * run. Manifest meta-data is blanked one id at a time to check that the matching ad fails or is
 * skipped, and a fresh MainActivity re-runs init after each edit.
 */
package com.alsatra.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OPPO_OnlyAdTest {
    private final List<String> calls = new ArrayList<>();
    private final VideoADCallBack callBack = new VideoADCallBack() {
        @Override
        public void ADreward() {
            calls.add("reward");
        }

        @Override
        public void ADerror() {
            calls.add("error");
        }
    };

    /**
     * Writes into the package info that Robolectric serves, and the tests rely on later meta-data
     * reads seeing the change; metaData must already be non-null.
     */
    private static void setMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void requestVideo() {
        OPPO_OnlyAd.getInstance().setVideoAd(callBack);
        idle();
    }

    @Test
    public void startOpensSplashAdAfter6000ms() {
        // This test calls create() only, and expects the splash activity to start exactly at 6000
        // ms, with nothing started at 5999.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashFinishesWhenItsAdEndsOrFails() {
        start();
        // null leaves the manifest's own SplashId in place and the second pass blanks it; either
        // way the idle below delivers the ad's outcome, and the activity must then be finishing.
        for (String splashId : new String[] {null, ""}) {
            if (splashId != null) {
                setMetaData("SplashId", splashId);
            }
            SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
            idle();
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void bannerSitsTopCentreAndCloseRemovesOnlyTheAd() {
        MainActivity activity = start().get();
        OPPO_OnlyAd.getInstance().setBannerAd();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        // Child 1 of the ad view is taken to be its close mark; clicking it must empty the
        // container but leave the container attached to content.
        adView.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        assertSame(content, container.getParent());
    }

    @Test
    public void interstitialShowsWhenReadyClosesAndIsSkippedWithoutChaID() {
        start();
        OPPO_OnlyAd.getInstance().setInsertAd();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Clicking the dialog's custom view is the close action, so the dialog must be dismissed
        // afterwards.
        shadowOf(dialog).getView().performClick();
        assertFalse(dialog.isShowing());

        // Clearing the dialog record and the logs lets the checks below see only the second
        // request; with ChaID blank that request must show no dialog and log nothing under gyj, a
        // silent skip rather than a failure.
        ShadowAlertDialog.reset();
        ShadowLog.clear();
        setMetaData("ChaID", "");
        start();
        OPPO_OnlyAd.getInstance().setInsertAd();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag("gyj").isEmpty());
    }

    @Test
    public void rewardVideoRewardsFailsOrIsSkipped() {
        start();
        requestVideo();
        assertEquals(List.of("reward"), calls);
        assertEquals("观看完成，发放奖励", ShadowToast.getTextOfLatestToast());

        calls.clear();
        setMetaData("appId", "");
        start();
        requestVideo();
        assertEquals(List.of("error"), calls);
        assertEquals("获取广告失败", ShadowToast.getTextOfLatestToast());

        calls.clear();
        // Meta-data edits accumulate within a test: appId is still blank here, yet with VideoId
        // blank as well no callback at all is expected.
        setMetaData("VideoId", "");
        start();
        requestVideo();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void exitEndsTheSdk() {
        ActivityController<MainActivity> main = start();
        requestVideo();
        // Destroying MainActivity runs OPPO_OnlyAd.onDestroy; the next request must then end in
        // ADerror, so the ad layer cannot be used after destroy.
        main.destroy();
        requestVideo();
        assertEquals(List.of("reward", "error"), calls);
    }
}
