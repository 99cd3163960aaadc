/*
 * The tests expect at most one call per request, and none when the request is skipped.
 */
package com.alsatra.othersdk;

/**
 * The outcome of OPPO_OnlyAd.setVideoAd.
 */
public interface VideoADCallBack {
    void ADreward();

    void ADerror();
}
