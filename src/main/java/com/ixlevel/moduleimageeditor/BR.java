/*
 * Four constant int IDs, 0 through 3; being static final, callers inline them.
 */
package com.ixlevel.moduleimageeditor;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;

  public static final int viewModel = 3;
}
