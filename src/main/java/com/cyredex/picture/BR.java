/*
 * Assigns fixed integer ids to four bindable property names used by data binding.
 */
package com.cyredex.picture;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
