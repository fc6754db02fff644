/*
 * A loading dialog whose text can change after creation. setMessage stores the text and posts what
 * 0 to the handler, which writes it to the TextView once onCreate has inflated the layout.
 * onCreate shows the stored text itself, so a message set before the view exists is not lost.
 */
package com.dev.module_old_photo.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.dev.module_old_photo.R;

public class BaseLoadProgressDialog extends Dialog {

    private TextView textView;
    private String message;
    private boolean canCancel;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Before onCreate textView is still null, so the update is skipped and onCreate shows
            // the latest message instead.
            if (msg.what == 0 && textView != null) {
                textView.setText(message);
            }
        }
    };

    public BaseLoadProgressDialog(Context context, String message) {
        this(context, message, true);
    }

    public BaseLoadProgressDialog(Context context, String message, boolean canCancel) {
        super(context);
        this.message = message;
        this.canCancel = canCancel;
    }

    public void setMessage(String message) {
        this.message = message;
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_load_dialog);
        textView = (TextView) findViewById(R.id.tv_message);
        // canCancel governs only touches outside the window; back-press cancelling keeps the
        // Dialog default.
        setCanceledOnTouchOutside(canCancel);
        textView.setText(message);
    }
}
