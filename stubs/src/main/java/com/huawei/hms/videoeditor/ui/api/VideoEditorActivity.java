// Stand-in for the HMS Video Editor UI SDK's editor screen (vendor engine, not served): lists the media it got
// and the menu entries of its config; it edits nothing.
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class VideoEditorActivity extends Activity {
    static final String EXTRA_MEDIAS = "importMedias";
    static final String EXTRA_MENU_CONFIG = "menuConfig";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> medias = getIntent().getStringArrayListExtra(EXTRA_MEDIAS);
        if (medias != null) {
            for (String media : medias) {
                addLine(list, "媒体：" + media);
            }
        }
        try {
            JSONArray menus = new JSONObject(getIntent().getStringExtra(EXTRA_MENU_CONFIG)).optJSONArray("menus");
            for (int i = 0; menus != null && i < menus.length(); i++) {
                addLine(list, "菜单：" + menus.getString(i));
            }
        } catch (JSONException e) {
            addLine(list, "菜单配置无效");
        }
        setContentView(list);
    }

    private void addLine(LinearLayout list, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        list.addView(line);
    }
}
