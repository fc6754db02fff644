// Stand-in for Kongzue DialogX v3's input button listener (com.kongzue.dialog, JitPack only): gets the
// typed text; returning true keeps the dialog open.
package com.kongzue.dialog.interfaces;

import android.view.View;
import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
