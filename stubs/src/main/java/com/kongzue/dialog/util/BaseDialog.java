// Stand-in for Kongzue DialogX v3's BaseDialog (com.kongzue.dialog, JitPack only): the shown AppCompat
// dialog that the button listeners receive.
package com.kongzue.dialog.util;

import android.app.Dialog;

public class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
