/*
 * Integer ids of the data-binding variables; DataBinderMapperImpl maps 0 and 1 back to these
 * names.
 */
package com.quasavel;

public class BR {
  public static final int _all = 0;

  public static final int viewState = 1;
}
