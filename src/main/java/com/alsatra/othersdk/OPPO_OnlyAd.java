/*
 * Wraps the HeyTap mobile ad SDK for one activity. A singleton reads the app id and ad slot ids in
 * init, starts the SDK, and opens SplashAdActivity six seconds later. setBannerAd, setInsertAd and
 * setVideoAd each build a fresh ad object for their slot, register a listener and load it. The
 * interstitial and the reward video are shown from their listeners once they have loaded. Reward
 * video results go back to the caller through VideoADCallBack as ADreward or ADerror. init has to
 * run before the ad methods, because they read the activity, context and ids that it stores.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class OPPO_OnlyAd {
    /**
     * Single shared object, created on the first getInstance call and then kept in this static
     * field.
     */
    protected static OPPO_OnlyAd instance;
    private Activity mActivity;
    private BannerAd mBannerAd;
    private InterstitialAd mInterstitialAd;
    private Context mContext;
    private FrameLayout mFrameLayout;
    private RewardVideoAd mRewardVideoAd;

    protected static OPPO_OnlyAd getInstance() {
        if (instance == null) {
            synchronized (OPPO_OnlyAd.class) {
                instance = new OPPO_OnlyAd();
            }
        }
        return instance;
    }


    /**
     * Ad ids read in init from TelephoneUtils under the keys "appId", "ChaID", "BannerId" and
     * "VideoId"; they stay null until init runs.
     */
    private String APPID;
    private String ChaID;
    private String BannerId;
    private String VideoId;

    /**
     * mContext is used for the SDK and the reward video; mActivity is used for layout, toasts and
     * starting the splash activity.
     */
    public void init(Context mContext, Activity mActivity){
        this.mContext= mContext;
        this.mActivity= mActivity;
        APPID = TelephoneUtils.getStrValue(mContext,"appId");
        ChaID = TelephoneUtils.getStrValue(mContext,"ChaID");
        BannerId = TelephoneUtils.getStrValue(mContext,"BannerId");
        VideoId = TelephoneUtils.getStrValue(mContext,"VideoId");

        InitParams params = new InitParams.Builder().setDebug(false).build();
        // The SDK is started with the app id before any ad object is created.
        MobAdManager.getInstance().init(mContext,APPID,params);
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, usually the main thread; the splash opens 6000 ms after this call.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setSplashAd();
            }
        }, 6000);

    }


    public void setSplashAd(){
        Intent intent = new Intent(mActivity, SplashAdActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Ends the SDK session; the ad objects held in the fields are not destroyed here.
     */
    public void onDestroy(Context mContext){
        MobAdManager.getInstance().exit(mContext);
    }

    public void setBannerAd(){

        // Each call adds another FrameLayout at the top centre of the content view, so repeated
        // calls stack up containers.
        mFrameLayout = new FrameLayout(mActivity);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; //顶部居中
        mActivity.addContentView(mFrameLayout, frameLayoutParams);
        // The local bannerAd keeps the listener tied to this banner even if a later call replaces
        // mBannerAd.
        BannerAd bannerAd = mBannerAd = new BannerAd(mActivity, BannerId);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                Log.d("gyj", "onBannerAdReady");
            }

            @Override
            public void onAdClose() {
                Log.d("gyj", "onBannerAdClose");
                // Destroys this banner, not a newer one; the container frame stays in the layout.
                bannerAd.destroyAd();
            }

            @Override
            public void onAdShow() {
                Log.d("gyj", "onBannerAdShow");
            }

            @Override
            public void onAdFailed(String msg) {
                Log.d("gyj", "onBannerAdFailed:errMsg=" + (msg == null ? "" : msg));
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d("gyj", "onBannerAdFailed:errMsg=" + code + "and " + msg);
            }

            @Override
            public void onAdClick() {
                Log.d("gyj", "onBannerAdClick");
            }
        });

        //获取AdView，将其添加到自己的布局中显示出来
        View adView = mBannerAd.getAdView();
        // The view is added before loadAd, so the banner fills in place once it loads; a null view
        // leaves the frame empty while the ad still loads.
        if (adView != null) {
            mFrameLayout.addView(adView);
        }
        mBannerAd.loadAd();
    }



    public void setInsertAd(){
        // An empty ChaID means there is no interstitial slot, and the method then does nothing.
        if (!ChaID.equals("")){
            InterstitialAd interstitialAd = mInterstitialAd = new InterstitialAd(mActivity, ChaID);
            mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    Log.d("gyj", "onAdReady");
                    // The ad is shown as soon as it loads, so a call to setInsertAd asks for an
                    // interstitial to appear right away.
                    interstitialAd.showAd();
                }

                @Override
                public void onAdClose() {
                    Log.d("gyj", "onAdClose");
                    // Releases the interstitial once it is dismissed; showing another one needs a
                    // new setInsertAd call.
                    interstitialAd.destroyAd();
                }

                @Override
                public void onAdShow() {
                    Log.d("gyj", "onAdShow");
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.d("gyj", "onAdFailed:errMsg=" + (msg == null ? "" : msg));
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    Log.d("gyj", "onBannerAdFailed:errMsg=" + code + "and " + msg);
                }

                @Override
                public void onAdClick() {
                    Log.d("gyj", "onAdClick");
                }
            });
            mInterstitialAd.loadAd();
        }

    }

    // 激励视频
    public void setVideoAd(VideoADCallBack mCallBack) {
        // The same rule holds for the video slot: an empty VideoId skips the request, and no
        // callback is made.
        if (!VideoId.isEmpty()){
            mRewardVideoAd = new RewardVideoAd(mContext, VideoId,
                    new IRewardVideoAdListener() {
                        // Set by onReward. It belongs to this listener, so each setVideoAd call
                        // starts unrewarded.
                        private boolean rewarded;

                        @Override
                        public void onAdSuccess() {
                            // The ad is shown only when the SDK reports it ready; otherwise the
                            // caller gets ADerror and the user sees a toast.
                            if (mRewardVideoAd != null) {
                                if (mRewardVideoAd.isReady()) {
                                    mRewardVideoAd.showAd();
                                } else {
                                    Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
                                    mCallBack.ADerror();
                                }
                            } else {
                                mCallBack.ADerror();
                                Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            // Both failure overloads, and a play error, end in ADerror with the
                            // same toast.
                            Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
                            mCallBack.ADerror();
                        }

                        @Override
                        public void onAdFailed(int code, String msg) {
                            Log.i("gyj", "请求视频广告失败. code:" + code + ",msg:" + msg);
                            Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
                            mCallBack.ADerror();
                        }

                        @Override
                        public void onAdClick(long progress) {
                            Log.i("gyj", "视频广告被点击，当前播放进度 = " + progress + " 秒");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Log.i("gyj", "视频开始播放");
                        }

                        @Override
                        public void onVideoPlayComplete() {
                            Log.i("gyj", "视频广告播放完成");
                        }

                        @Override
                        public void onVideoPlayError(String msg) {
                            Log.i("gyj", "视频播放错误，错误信息=" + msg);
                            Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
                            mCallBack.ADerror();
                        }

                        @Override
                        public void onVideoPlayClose(long progress) {
                            Log.i("gyj", "视频广告被关闭，当前播放进度 = " + progress + " 秒");
                            // Closing before the reward is an error; closing after it is not.
                            if (!rewarded) {
                                mCallBack.ADerror();
                            }
                        }

                        @Override
                        public void onLandingPageOpen() {
                            Log.i("gyj", "视频广告落地页打开");
                        }

                        @Override
                        public void onLandingPageClose() {
                            Log.i("gyj", "视频广告落地页关闭");
                        }

                        @Override
                        public void onReward(Object... objects) {
                            //奖励发放成功
                            rewarded = true;
                            // Once this has run, a later onVideoPlayClose no longer reports
                            // ADerror.
                            mCallBack.ADreward();
                            Toast.makeText(mActivity, "观看完成，发放奖励", Toast.LENGTH_SHORT).show();
                        }
                    });
            // Loading starts here with a fetch timeout of 3 * 1000; showing waits until
            // onAdSuccess.
            RewardVideoAdParams adParams = new RewardVideoAdParams.Builder()
                    .setFetchTimeout(3 * 1000)
                    .build();
            mRewardVideoAd.loadAd(adParams);
        }

    }



}
