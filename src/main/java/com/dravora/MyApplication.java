/*
 * Loads a native library and starts the Utils payment SDK when the application is created. The
 * listener given here does nothing with any result.
 */
package com.dravora;

import android.app.Application;

import com.unicom.dcLoader.Utils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        System.loadLibrary("megjb");//加载so库

        // 应用程序的初始化的方法,应在应用程序开始初始化一些信息的时候调用
        // 参数:context 上下文/结果回调监听
        Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {

            @Override
            public void PayResult(String paycode, int flag, int flag2, String desc) {
            }
        });
    }

}
