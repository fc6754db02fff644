// Stand-in for Kongzue DialogX v3's button listener (com.kongzue.dialog, JitPack only): returning true
// keeps the dialog open.
package com.kongzue.dialog.interfaces;

import android.view.View;
import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
