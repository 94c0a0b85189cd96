package com.galdalia.xiyou.entity;

import com.galdalia.xiyou.utils.ScreenUtil;

/**
 * The dialog of a screen. The screens here only create it; none of its members is called.
 */
public class CommonDialog {
	private ScreenUtil screen;

	public CommonDialog(ScreenUtil screen) {
		this.screen = screen;
	}
}
