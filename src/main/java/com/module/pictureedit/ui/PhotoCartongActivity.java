package com.module.pictureedit.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.module.pictureedit.R;
import com.zaltabex.module_photo_handle.picup.PiCupClient;

/**
 * The cartoon-face screen (extra "path", opened by the home tab and the old-photo tab): the face
 * clear screen, with the photo sent to PiCupClient for a cartoon face instead.
 */
public class PhotoCartongActivity extends PhotoClearActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the layout is in place before the views are looked up.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("卡通头像");
        ((TextView) findViewById(R.id.tv_photo_handle)).setText("点击图片生成卡通头像");
    }

    @Override
    protected void postPhoto(String path, PiCupClient.KoutuCallback callback) {
        // Only the upload differs from the parent. The callback is passed on as is.
        PiCupClient.getInstance().postCartoonPhoto(path, callback);
    }

    @Override
    protected String failedText() {
        return "卡通头像失败!";
    }
}
