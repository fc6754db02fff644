/*
 * Fixed integer ids for named binding properties, starting from zero.
 */
package com.zaltabex.module_photo_handle;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
