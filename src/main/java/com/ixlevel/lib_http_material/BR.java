/*
 * Defines four int constants, numbered 0 through 3, as compile-time identifiers.
 */
package com.ixlevel.lib_http_material;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
