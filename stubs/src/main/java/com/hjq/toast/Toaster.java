// Stand-in for the Toaster library (com.github.getActivity:Toaster, served only by JitPack, not
// Maven Central): the app calls init(Application) once and show(CharSequence); this shows a plain
// android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Shows the text as a short Toast; does nothing before init or for empty text. */
    public static void show(CharSequence text) {
        final Application app = application;
        if (app == null || text == null || text.length() == 0) {
            return;
        }
        final CharSequence message = text;
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }
}
