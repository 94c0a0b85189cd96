/*
 * Starts a payment through the GameInterface billing SDK for the item chosen by PayUtil.PayType.
 * It turns the SDK's integer result code into a boolean for the caller's callback.
 */
package com.dravora;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.galdalia.xiyou.utils.LogS;
import com.galdalia.xiyou.utils.PayUtil;

public class HeUtil {
    // 计费点
    private static String[] PROP_DESC    = { "超值礼包", "满血复活", "爱心礼包" };
    private static String[] PROP_CODES   = { "001", "002", "003" };

    public static void pay(final Activity activity, PayUtil.PayType paytype, final PayUtil.IPayCallback callback) {
        LogS.d("MyTag", "HeUtil pay");

        // Like the other pay helpers, the code is picked by ordinal, so PayType order must line up
        // with PROP_CODES.
        String paycode = PROP_CODES[paytype.ordinal()];
        boolean isRepeated = true;
        String cpparam = null;

        GameInterface.doBilling(activity, true, isRepeated, paycode, cpparam, new GameInterface.IPayCallback() {
            @Override
            public void onResult(int resultCode, String billingIndex, Object obj) {
                LogS.d("MyTag", "on Result");
                LogS.d("MyTag", "resultCode=" + resultCode);
                LogS.d("MyTag", "billingIndex=" + billingIndex);

                // Only result code 1 reports true. Code 2 and any other code report false, so case
                // 2 gives the same result as default. A null callback is allowed, and the result
                // is then only logged.
                switch (resultCode) {
                case 1: // 支付成功
                    if (callback != null) {
                        callback.onPayFinish(true);
                    }
                    break;
                case 2: // 支付失败
                    if (callback != null) {
                        callback.onPayFinish(false);
                    }
                    break;
                default:
                    if (callback != null) {
                        callback.onPayFinish(false);
                    }
                    break;
                }
            }
        });
    }

}
