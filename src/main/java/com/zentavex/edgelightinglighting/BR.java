package com.zentavex.edgelightinglighting;

/**
 * Binding variable ids of this package's data-binding layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int m = 7;
}
