package com.wu.media.ui.activity;

import android.app.Activity;

/**
 * The picker's recording screen; RecordPresenter asks its permissions.
 */
public class RecordActivity extends Activity {
}
