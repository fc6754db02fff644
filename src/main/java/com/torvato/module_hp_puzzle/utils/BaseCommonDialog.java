/*
 * Builds a dialog from the base_custom_dialog layout and fills its title, message and two button
 * labels from strings stored by chained setters. The strings are copied into the views only in
 * onCreate. The two button clicks are forwarded to an optional OnClickBottomListener.
 */
package com.torvato.module_hp_puzzle.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.torvato.module_hp_puzzle.R;

/**
 * A dialog with a title, a message and two buttons (base_custom_dialog); the texts are set by the
 * chained setters before show(), the buttons report to the OnClickBottomListener.
 */
public class BaseCommonDialog extends Dialog {

    /**
     * Callbacks for the two buttons. The click handlers only call these and never dismiss the
     * dialog, so an implementation that wants it closed must call dismiss itself.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private String title;
    private String message;
    private String negtive;
    private String positive;
    private OnClickBottomListener onClickBottomListener;

    public BaseCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set first, since every findViewById below looks inside it.
        setContentView(R.layout.base_custom_dialog);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        ((TextView) findViewById(R.id.negtive)).setText(negtive);
        ((TextView) findViewById(R.id.positive)).setText(positive);
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        findViewById(R.id.negtive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding it. A
     * String argument picks this overload, which only stores the text for the title view and
     * returns the dialog for chaining.
     */
    public BaseCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseCommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseCommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public BaseCommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public BaseCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
