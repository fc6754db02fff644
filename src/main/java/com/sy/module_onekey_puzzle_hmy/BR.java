/*
 * Integer keys that name the binding variables in this module; zero is _all.
 */
package com.sy.module_onekey_puzzle_hmy;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;

    public static final int onClick = 2;

    public static final int viewModel = 3;
}
