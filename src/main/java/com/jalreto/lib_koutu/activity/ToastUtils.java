/*
 * Shows a short toast with the given message in the given context.
 */
package com.jalreto.lib_koutu.activity;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	//最短吐司，效果等同于Toast.LENGTH_SHORT
	public static void showShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
