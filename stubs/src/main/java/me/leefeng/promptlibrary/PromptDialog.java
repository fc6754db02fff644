// Stand-in for PromptDialog (me.leefeng:promptlibrary, served only by JitPack, not Maven Central):
// the app calls showLoading(text) and dismiss(); this shows a plain dialog with a spinner and the text.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {

    private final Activity activity;
    private Dialog dialog;
    private TextView text;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the loading dialog with this text (or changes its text while it shows). */
    public void showLoading(String msg) {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(activity));
            text = new TextView(activity);
            layout.addView(text);
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
        }
        text.setText(msg);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
