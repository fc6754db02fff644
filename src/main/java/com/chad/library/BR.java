/*
 * Integer ids for data-binding variable names, with _all as 0.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
