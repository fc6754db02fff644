// Stand-in for Kongzue DialogX v3's InputDialog (com.kongzue.dialog, JitPack only): a plain AppCompat
// alert with a text field; the OK listener gets the typed text and returning true keeps it open.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * The OK handler is bound when the alert shows, replacing the default dismiss-on-click, so a
 * listener set after show still applies; Cancel always just closes.
 */
public class InputDialog extends BaseDialog {
    private EditText editText;
    private OnInputDialogButtonClickListener okListener;

    public static InputDialog show(Context context, String title, String message) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.editText = new EditText(context);
        AlertDialog alert = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setView(inputDialog.editText).setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null).create();
        inputDialog.dialog = alert;
        alert.setOnShowListener(d -> alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            OnInputDialogButtonClickListener listener = inputDialog.okListener;
            if (listener == null || !listener.onClick(inputDialog, v, inputDialog.editText.getText().toString())) {
                inputDialog.doDismiss();
            }
        }));
        alert.show();
        return inputDialog;
    }

    public InputDialog setInputText(String text) {
        editText.setText(text);
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }
}
