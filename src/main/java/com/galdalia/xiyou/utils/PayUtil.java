/*
 * Routes an in-game purchase to a billing channel chosen by the operator type that
 * Util.getOperatorType returns. pay first tries PayInterface with the code at the item's ordinal.
 * Only when that reports failure does it fall back to the operator's own SDK, through a task
 * posted on mHandler. initSDK has to run before any purchase, since it stores that Handler and
 * initialises PayInterface plus the SDKs for operator types 1 and 3.
 */
package com.galdalia.xiyou.utils;

import android.app.Activity;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.galdalia.xiyou.data.Data;
import com.dravora.EgameUtil;
import com.dravora.HeUtil;
import com.dravora.PayInterface;
import com.dravora.PayListener;
import com.dravora.Util;
import com.dravora.WoUtil;

public class PayUtil {

	/**
	 * 商品价格，与PayType中的道具类型一一对应。
	 */
	private static int PROP_PRICE[] = { 10, 8, 6 };

	/**
	 * 计费点标识，按PayType的序号取用。
	 */
	private static String PROP_CODES[] = { "001", "002", "003", "004", "005", "006", "007", "008", "009" };

	/**
	 * Null until initSDK sets it; the four-argument pay posts its task to it.
	 */
	public static Handler mHandler = null;

	/**
	 * 玩家选择游戏道具的类型，用于移动，联通，电信计费。
	 * 
	 */
	public enum PayType {
		/** 道具礼包 */
		PropGift,
		/** 复活礼包 */
		ReviveGift,
		/** 生命礼包 */
		LifeGift
	}

	/**
	 * 计费接口回调函数
	 */
	public static interface IPayCallback {
		public void onPayFinish(boolean isPaySuccess);
	}

	public static void pay(final Activity activity, final PayType paytype, final IPayCallback callback) {
		LogS.d("MyTag", "PayUtil pay");
		final int opType = Util.getOperatorType(activity);
		LogS.d("MyTag", "opType=" + opType);
		// A negative operator type fails at once, without trying any SDK.
		if (opType < 0) {
			callback.onPayFinish(false);
		} else {
			// Example: ReviveGift has ordinal 1, so code "002" is charged.
			PayInterface.pay(0, PROP_CODES[paytype.ordinal()], new PayListener() {
				@Override
				public void onResult(boolean isPaySuccess) {
					if (isPaySuccess) {
						callback.onPayFinish(true);
					} else {
						// 用切换计费接口计费
						PayUtil.pay(activity, paytype, callback, opType);
					}
				}
			});
		}
	}

	public static void pay(final Activity activity, final PayType paytype, final IPayCallback callback, final int opType) {
		// Operator types other than 1, 2 and 3 post a task that calls no SDK, so the callback gets
		// no result.
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// 按运营商类型选择对应的计费SDK
				if (opType == 1) {// 移动
					HeUtil.pay(activity, paytype, callback);
				} else if (opType == 2) {// 联通
					WoUtil.pay(activity, paytype, callback);
				} else if (opType == 3) {// 电信
					EgameUtil.pay(activity, paytype, callback);
				}
			}
		});
	}


	/**
	 * 在游戏初始化的时候调用
	 * 
	 * @param activity
	 */
	public static void initSDK(final Activity activity, Handler handler) {
		mHandler = handler;
		final int opType = Util.getOperatorType(activity);
		if (opType >= 0) {
			PayInterface.init(activity, handler);
			if (opType == 1) {// 中国移动初始化方法
				GameInterface.initializeApp(activity);
				Data.isSoundOn = GameInterface.isMusicEnabled();
			} else if (opType == 3) {// 电信初始化方法
				EgamePay.init(activity);
			}
		}
	}

}
