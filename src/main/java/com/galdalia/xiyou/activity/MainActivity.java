package com.galdalia.xiyou.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.galdalia.xiyou.data.Data;
import com.galdalia.xiyou.utils.PayUtil;

public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The switches saved by GameMain.commit2Sp, read back before initSDK may change sound.
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		Data.isSoundOn = sp.getBoolean("sound", true);
		Data.isMusicOn = sp.getBoolean("music", true);
		initialize(new GameMain(this), new AndroidApplicationConfiguration());
		// handler is made by initialize.
		PayUtil.initSDK(this, handler);
	}
}
