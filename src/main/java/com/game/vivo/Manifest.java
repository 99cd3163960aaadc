/*
 * Holds permission name strings built on the application id, as constants the code can use instead
 * of repeating the literal text.
 */
package com.game.vivo;

public final class Manifest {
  public static final class permission {
    public static final String BROADCAST_PERMISSION = "com.gzsc.mxnczy.nearme.gamecenter.heytap.msp.mobad.BROADCAST_PERMISSION";
    public static final String TT_PANGOLIN = "com.gzsc.mxnczy.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
  }
}
