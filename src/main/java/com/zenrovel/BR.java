/*
 * Gives each bindable property name a fixed integer id, from 0 for _all up to 7 for vm.
 */
package com.zenrovel;

public class BR {
  public static final int _all = 0;

  public static final int c = 1;

  public static final int contact = 2;

  public static final int file = 3;

  public static final int msg = 4;

  public static final int pos = 5;

  public static final int visibility = 6;

  public static final int vm = 7;
}
