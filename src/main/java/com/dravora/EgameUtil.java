/*
 * Starts a payment through the EgamePay SDK for the item picked by PayUtil.PayType. It looks up
 * the item id and description by the enum ordinal and hands them to the SDK. The outcome reaches
 * the caller's callback as one boolean: cancel and failure both give false, and only success gives
 * true.
 */
package com.dravora;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.galdalia.xiyou.utils.LogS;
import com.galdalia.xiyou.utils.PayUtil;

import java.util.HashMap;
import java.util.Map;

public class EgameUtil {

    /**
     * 道具介绍
     */
    private static String[] PROP_DESC = { "超值礼包（送变大无敌道具各3个）", "复活礼包（送复活4个，体力2个）", "爱心礼包（送体力6个，复活1个）" };
    /**
     * 商品id
     */
    private static String[] PROP_ALIAS = { "5137168", "5137170", "5137169" };

    /**
     * 按道具类型发起爱游戏支付，结果通过回调返回
     */
    public static void pay(final Activity activity, PayUtil.PayType paytype, final PayUtil.IPayCallback callback) {
        LogS.e("MyTag", "EgameUtil pay");
        // 商品id
        final String alias = PROP_ALIAS[paytype.ordinal()];
        LogS.e("MyTag", "alias=" + alias);
        // 道具介绍
        String desc = PROP_DESC[paytype.ordinal()];
        Map<String, String> mapParam = new HashMap<String, String>();
        // These two entries make up the whole request map handed to EgamePay.pay.
        mapParam.put("toolsAlias", alias);
        mapParam.put("toolsDesc", desc);

        EgamePay.pay(activity, mapParam, new EgamePayListener() {

            public void payCancel(Map<String, String> params) {
                // 支付取消
                LogS.e("MyTag", "payCancel");
                callback.onPayFinish(false);
            }

            public void payFailed(Map<String, String> params, int errorInt) {
                // 支付失败
                LogS.e("MyTag", "payCancel=" + errorInt);
                callback.onPayFinish(false);
            }

            public void paySuccess(Map<String, String> params) {
                // 支付成功
                LogS.e("MyTag", "paySuccess=" + params);
                callback.onPayFinish(true);
            }
        });
    }

}
