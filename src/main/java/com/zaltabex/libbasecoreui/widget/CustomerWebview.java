package com.zaltabex.libbasecoreui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web page of the customer-service screen (activity_customer_service).
 */
public class CustomerWebview extends WebView {

    /**
     * Only the layout-inflation constructor is declared.
     */
    public CustomerWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
