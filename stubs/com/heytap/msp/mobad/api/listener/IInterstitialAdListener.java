/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api.listener;

/** The same events as a banner's. */
public interface IInterstitialAdListener extends IBannerAdListener {
}
