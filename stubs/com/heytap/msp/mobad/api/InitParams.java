/* Stand-in for the outside ad SDK (com.heytap.msp.mobad.api): not the real SDK, it shows no real ads. */
package com.heytap.msp.mobad.api;

public class InitParams {

    public static class Builder {
        /** The stand-in logs nothing, so it keeps no debug flag. */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
