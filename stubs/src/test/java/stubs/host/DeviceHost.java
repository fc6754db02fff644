// Stand-in for a phone: Robolectric is the app's host here. The start command runs this class: it
// starts the app server stand-in on loopback (port: setting app.server.port, 8808 by default), then
// creates the manifest's Application, launches the launcher activity, lets each screen run until it
// rests, writes a PNG of each screen it reaches into target/ and follows the activity it starts.
// It does the host's part only: it presses nothing.
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.AppServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHost {

    public static void main(String[] args) throws Exception {
        AppServer server = AppServer.start(Integer.getInteger("app.server.port", 8808));
        System.setProperty("app.server.url", server.url());
        Result result = JUnitCore.runClasses(DeviceHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            rest();
            String name = screen + "-" + activity.getClass().getSimpleName();
            save(activity, "target/" + name + ".png");
            intent = shadowOf(app).getNextStartedActivity();
            System.out.println("screen " + name + (activity.isFinishing() ? " (finished)" : "")
                    + (intent == null ? ", at rest" : ", starts " + intent.getComponent().getShortClassName()));
        }
    }

    /** Runs the main looper, on the device's clock, until it has been idle for a while or a screen starts. */
    private static void rest() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Application app = ApplicationProvider.getApplicationContext();
        int quiet = 0;
        for (int step = 0; step < 120 && quiet < 8; step++) {
            looper.idleFor(Duration.ofMillis(250));
            Thread.sleep(50); // lets network and IO threads answer
            if (shadowOf(app).peekNextStartedActivity() != null) {
                return;
            }
            quiet = looper.isIdle() && looper.getNextScheduledTaskTime().isZero() ? quiet + 1 : 0;
        }
    }

    /** The activity's window with the dialogs shown over it. */
    private static void save(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                canvas.drawColor(Color.argb(0x80, 0, 0, 0));
                canvas.save();
                canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
                canvas.restore();
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
