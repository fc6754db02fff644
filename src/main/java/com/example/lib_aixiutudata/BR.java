/*
 * Integer ids that data binding assigns to this module's binding variable names.
 */
package com.example.lib_aixiutudata;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
