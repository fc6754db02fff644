/*
 * Holds the integer ids that data binding assigns to bindable variable names.
 */
package com.torvato.module_hp_puzzle;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;

    public static final int onClick = 2;

    public static final int viewModel = 3;
}
