/*
 * Fixed integer ids naming binding variables; zero is taken by _all.
 */
package com.dorvevo.lib_jtkj_common;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
