package com.zaltabex.lib_res;

/**
 * Ids of the data binding variables.
 */
public class BR {
  /**
   * Fixed ids referenced by generated binding classes; renumbering them would desync those
   * classes.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
