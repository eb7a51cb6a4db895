package com.zalvitra;

/**
 * Ids of the bindable variables of this module's data-binding layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int callViewModel = 2;
}
