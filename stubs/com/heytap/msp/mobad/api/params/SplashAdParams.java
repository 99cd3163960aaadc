/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {

    public static class Builder {
        /** The stand-in fetches nothing, so it keeps no timeout. */
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
