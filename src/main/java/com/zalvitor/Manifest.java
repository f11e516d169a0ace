/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.zalvitor;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zalvitor.permission.JPUSH_MESSAGE";
  }
}
