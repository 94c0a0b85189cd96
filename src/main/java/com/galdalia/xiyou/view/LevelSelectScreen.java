/*
 * Shows a fixed level-mode screen. show builds a stage with the background and a title image,
 * render advances and draws it each frame and then calls payDeal, and a released BACK key replaces
 * this screen with a new ModelSelectScreen. hide runs clearRes before emptying the stage.
 */
package com.galdalia.xiyou.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.galdalia.xiyou.activity.GameMain;
import com.galdalia.xiyou.utils.ScreenUtil;

/** The level mode, reached from ModelSelectScreen; BACK goes back there. */
public class LevelSelectScreen extends ScreenUtil {

	public LevelSelectScreen(GameMain main) {
		super(main);
	}

	@Override
	public void show() {
		// The stretch viewport maps the fixed 960x540 world onto any screen size, so the positions
		// below are in those units, y up.
		stage = new Stage(new StretchViewport(960f, 540f));
		stage.addActor(new Image(getTexture("bg/bg.bin")));
		Image title = new Image(getTexture("item/levelModelUp.bin"));
		title.setPosition(330, 400);
		stage.addActor(title);
		// This screen listens on its own stage, so keyUp gets the stage's key events.
		stage.addListener(this);
		Gdx.input.setInputProcessor(stage);
	}

	/** On release, so that a held BACK doesn't reach ModelSelectScreen's per-frame poll. */
	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if (keycode == Keys.BACK) {
			main.setScreen(new ModelSelectScreen(main));
		}
		// Every key release counts as handled, not only BACK.
		return true;
	}

	@Override
	public void render(float delta) {
		stage.act();
		stage.draw();
		payDeal();
	}

	@Override
	public void payDeal() {
	}

	@Override
	public void hide() {
		clearRes();
		stage.clear();
	}
}
