/*
 * Fixed integer ids, one per property name, numbered from zero.
 */
package com.evsalio.cropiwa;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
