// Stand-in for Kongzue DialogX v3's MessageDialog (com.kongzue.dialog, JitPack only): a plain AppCompat
// alert with a title, a message, an OK and an optional cancel button; a listener returning true keeps
// it open.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Button handlers are bound when the alert shows, replacing the default dismiss-on-click, so
 * listeners set after show still apply; without a cancel text there is no negative button and bind
 * skips it.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    public static MessageDialog show(Context context, String title, String message, String okText) {
        return show(context, title, message, okText, null);
    }

    public static MessageDialog show(Context context, String title, String message, String okText, String cancelText) {
        MessageDialog messageDialog = new MessageDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, null);
        if (cancelText != null) builder.setNegativeButton(cancelText, null);
        AlertDialog alert = builder.create();
        messageDialog.dialog = alert;
        alert.setOnShowListener(d -> {
            messageDialog.bind(alert.getButton(DialogInterface.BUTTON_POSITIVE), true);
            messageDialog.bind(alert.getButton(DialogInterface.BUTTON_NEGATIVE), false);
        });
        alert.show();
        return messageDialog;
    }

    private void bind(Button button, boolean ok) {
        if (button == null) return;
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = ok ? okListener : cancelListener;
            if (listener == null || !listener.onClick(this, v)) doDismiss();
        });
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
