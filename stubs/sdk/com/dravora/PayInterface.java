package com.dravora;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the unified billing SDK: no SMS, no network. Every purchase answers unpaid unless a
 * test has set paid.
 */
public class PayInterface {
    public static boolean paid;

    public static void init(Activity activity, Handler handler) {
    }

    public static void pay(int type, String payCode, PayListener listener) {
        listener.onResult(paid);
    }
}
