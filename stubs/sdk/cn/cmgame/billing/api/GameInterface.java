package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for China Mobile's billing SDK: no SMS, no network. Every purchase answers 2 (failed)
 * unless a test has set paid (1); the music setting is on unless a test turns it off.
 */
public class GameInterface {
    public static boolean paid;
    public static boolean musicEnabled = true;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public static void initializeApp(Activity activity) {
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex, String cpParam, IPayCallback callback) {
        callback.onResult(paid ? 1 : 2, billingIndex, null);
    }
}
