/*
 * Starts a payment through the singleton Utils SDK, which MyApplication sets up at startup, for
 * the item picked by PayUtil.PayType. It reports a boolean outcome to the callback.
 */
package com.dravora;

import android.app.Activity;

import com.galdalia.xiyou.utils.LogS;
import com.galdalia.xiyou.utils.PayUtil;
import com.unicom.dcLoader.Utils;

public class WoUtil {
    // 资费代码
    private static String[] PROP_ALIAS = { "001", "002", "003" };
    // 资费点
    private static String[] PROP_DESC  = { "超值礼包", "满血复活", "爱心礼包" };

    public static void pay(final Activity activity, PayUtil.PayType paytype, final PayUtil.IPayCallback callback) {
        LogS.d("MyTag", "WoUtil pay");

        // The PayType ordinal selects the code, so the enum order must match PROP_ALIAS, e.g.
        // ordinal 1 gives "002".
        String alias = PROP_ALIAS[paytype.ordinal()];
        Utils.getInstances().pay(activity, alias, new Utils.UnipayPayResultListener() {

            @Override
            public void PayResult(String paycode, int flag, int flag2, String desc) {
                LogS.d("MyTag", "paycode = " + paycode);
                LogS.d("MyTag", "flag = " + flag);
                LogS.d("MyTag", "desc = " + desc);
                boolean isOk = false;
                // Only flag 1 counts as success, so flag 2 or 3 gives false. If the callback is
                // null, the result is only logged.
                switch (flag) {
                case 1: // 1表示支付成功
                    isOk = true;
                    break;
                default: // 支付失败
                    break;
                }

                if (callback != null) {
                    callback.onPayFinish(isOk);
                }
            }
        });
    }

}
