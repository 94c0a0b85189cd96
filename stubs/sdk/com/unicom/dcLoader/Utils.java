package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's billing SDK: no SMS, no network. Every purchase answers flag 2
 * (failed) unless a test has set paid (1).
 */
public class Utils {
    private static final Utils INSTANCE = new Utils();
    public static boolean paid;

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int flag, int flag2, String desc);
    }

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
    }

    public void pay(Context context, String paycode, UnipayPayResultListener listener) {
        listener.PayResult(paycode, paid ? 1 : 2, 0, paid ? "paid" : "unpaid");
    }
}
