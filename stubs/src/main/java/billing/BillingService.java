// Stand-in for the payment service the member page pays through (the WeChat Pay / Alipay apps,
// which cannot run here): it takes the order the app server made and answers unpaid, as for a
// payment the user did not complete; nothing here ever pays.
package billing;

import android.app.Activity;

public final class BillingService {

    /** The payment's outcome, on the main thread. */
    public interface Callback {
        void onResult(boolean paid);
    }

    private BillingService() {
    }

    /** Pays the order over the channel ("wechat" or "alipay"): here always unpaid. */
    public static void pay(Activity activity, String channel, Object order, Callback callback) {
        activity.runOnUiThread(() -> callback.onResult(false));
    }
}
