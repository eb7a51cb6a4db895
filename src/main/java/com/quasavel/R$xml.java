package com.quasavel;

/**
 * Integer IDs for XML resources, which must stay in step with the packaged resources.
 */
public final class R$xml {
  /**
   * Private so this constant holder is never instantiated.
   */
  private R$xml() {}

  public static final int standalone_badge = 2132148231;

  public static final int standalone_badge_gravity_bottom_end = 2132148232;

  public static final int standalone_badge_gravity_bottom_start = 2132148233;

  public static final int standalone_badge_gravity_top_start = 2132148234;

  public static final int standalone_badge_offset = 2132148235;

  public static final int utils_provider_paths = 2132148236;
}
