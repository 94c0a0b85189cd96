/*
 * Mode-selection screen. show builds the stage: a background, two buttons that switch to
 * FightMoledScreen or LevelSelectScreen when a touch is released over them, sound and music
 * toggles saved through main.commit2Sp, and a star that fades and spins in a loop. render animates
 * two logos each frame: logo1 falls with growing speed and bounces with damping until it settles,
 * and only then does logo2 swing around x = 800 with a shrinking speed cap until it stops. Each
 * frame then polls the back key, draws stage and dialogStage, and calls payDeal.
 */
package com.galdalia.xiyou.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.galdalia.xiyou.activity.GameMain;
import com.galdalia.xiyou.data.Data;
import com.galdalia.xiyou.entity.CommonDialog;
import com.galdalia.xiyou.utils.LobbySoundUtil;
import com.galdalia.xiyou.utils.ScreenUtil;

public class ModelSelectScreen extends ScreenUtil {

	public ModelSelectScreen(GameMain main) {
		super(main);
		commonDialog = new CommonDialog(this);
		// Made once here rather than in show; render acts and draws it after stage every frame, so
		// it appears on top.
		dialogStage=new Stage(new StretchViewport(960f, 540f));
	}

	Image logo1;
	Image logo2;
	/**
	 * Per-frame vertical step for logo1; a positive step moves it down, and a negative one moves
	 * it up after a bounce.
	 */
	float logoImageSpeed = 1;
	boolean logo1Ok = false;
	private float speed;
	/**
	 * Cap on logo2's step; it drops by 5 at each turn, so starting from 30 the logo stops after
	 * six turns.
	 */
	private float speedLimit = 30;
	private boolean isLeft = false;
	private boolean isMove = true;
	
	@Override
	public void show() {

		LobbySoundUtil.getInstance(main).playLobby();
		stage = new Stage(new StretchViewport(960f, 540f));
		
		Image bgImage = new Image(getTexture("bg/bg.bin"));
		stage.addActor(bgImage);
		
		ImageButton button1 = getImageButton(main.getManager(), "item/fightModelUp.bin","item/fightModelDown.bin", 530, 180, 300, 120);
		button1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				LobbySoundUtil.getInstance(main).playClick();
				// Returning true claims the touch, so this listener also receives touchUp.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isOnBound(event.getListenerActor(), button1, x, y)) {
						main.setScreen(new FightMoledScreen(main));
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(button1);
		
		ImageButton button2 = getImageButton(main.getManager(), "item/levelModelUp.bin","item/levelModelDown.bin", 530, 60, 300, 120);
		button2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				LobbySoundUtil.getInstance(main).playClick();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isOnBound(event.getListenerActor(), button2, x, y)) {
						main.setScreen(new LevelSelectScreen(main));
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(button2);
		
		
		
		
		logo1=new Image(getTexture("item/logo1.bin"));
		// Starts at the top edge of the 960 by 540 view, so it drops in from above; logo2 starts
		// at the right edge.
		logo1.setPosition(450, 540);
		stage.addActor(logo1);

		logo2=new Image(getTexture("item/logo2.bin"));
		logo2.setPosition(960, 300);
		stage.addActor(logo2);
		
		Image soundImage;
		Image musicImage;
		if (Data.isSoundOn) {
			soundImage = new Image(getTexture("item/soundOn.bin"));
		} else {
			soundImage = new Image(getTexture("item/soundOff.bin"));
		}
		soundImage.setPosition(0, 0);
		soundImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The flag flips before the check, so the click plays only when sound has just
				// been turned on.
				Data.isSoundOn=!Data.isSoundOn;
				main.commit2Sp("sound", Data.isSoundOn);
				if (Data.isSoundOn) {
					LobbySoundUtil.getInstance(main).playClick();
					soundImage.setDrawable(new TextureRegionDrawable(new TextureRegion(getTexture("item/soundOn.bin"))));
				}
				else
				{
					soundImage.setDrawable(new TextureRegionDrawable(new TextureRegion(getTexture("item/soundOff.bin"))));
				}
				super.clicked(event, x, y);
			}
		});
		stage.addActor(soundImage);
		if (Data.isMusicOn) {
			musicImage = new Image(getTexture("item/musicOn.bin"));
		} else {
			musicImage = new Image(getTexture("item/musicOff.bin"));
		}
		musicImage.setPosition(100, 0);
		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Data.isMusicOn=!Data.isMusicOn;
				main.commit2Sp("music", Data.isMusicOn);
				// The click follows the sound flag, not the music flag.
				if (Data.isSoundOn) {
					LobbySoundUtil.getInstance(main).playClick();
				}
				if (Data.isMusicOn) {
					musicImage.setDrawable(new TextureRegionDrawable(new TextureRegion(getTexture("item/musicOn.bin"))));
					LobbySoundUtil.getInstance(main).playLobby();
				}
				else
				{
					musicImage.setDrawable(new TextureRegionDrawable(new TextureRegion(getTexture("item/musicOff.bin"))));
					LobbySoundUtil.getInstance(main).stopLobby();
				}
				super.clicked(event, x, y);
			}
		});
		stage.addActor(musicImage);
		
		Image star=new Image(getTexture("item/star.bin"));
		star.setPosition(207, 312);
		star.setOrigin(star.getWidth()/2, star.getHeight()/2);
		// Each loop takes 2 s: fade in while turning 180 degrees, fade out while turning another
		// 180, then a 1 s pause; the origin set above makes it spin about its centre.
		star.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.fadeIn(0.5f), Actions.rotateBy(180, 0.5f)),
				Actions.parallel(Actions.fadeOut(0.5f), Actions.rotateBy(180, 0.5f)),Actions.delay(1))));
		stage.addActor(star);
		

		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		if (!logo1Ok) {
			logo1.setY(logo1.getY() - logoImageSpeed);
			logoImageSpeed += 1;
			// Trace from y = 540: steps of 1, 2, 3 and so on first take it below 420 on frame 16,
			// at y = 404 with step 17, which becomes -12.75. Every frame spent below 420 damps the
			// step again, and the logo settles wherever it is once a damped step is under 7.
			if (logo1.getY() < 420) {
				logoImageSpeed = (float) -Math.abs(logoImageSpeed * 0.75);
				if (Math.abs(logoImageSpeed) < 7) {
					logoImageSpeed = 0;
					logo1Ok = true;
				}
			}
		}
		if (logo1Ok && isMove) {
			// Moving right, the step grows by 3 up to the cap while the centre is left of x = 800
			// and shrinks by 3 once past it. When the step would go negative, the logo reverses
			// and the cap drops; the left branch mirrors this.
			if (isLeft == false) {
				logo2.setX(logo2.getX() + speed);
				if (logo2.getX() + logo2.getWidth() / 2 < 800) {
					speed += 3;
					if (speed > speedLimit) {
						speed = speedLimit;
					}
				} else {
					speed -= 3;
					if (speed < 0) {
						speed = 0;
						speedLimit -= 5;
						if (speedLimit <= 0) {
							isMove = false;
						}
						isLeft = true;
					}
				}
			} else {
				logo2.setX(logo2.getX() - speed);
				if (logo2.getX() + logo2.getWidth() / 2 > 800) {
					speed += 3;
					if (speed > speedLimit) {
						speed = speedLimit;
					}
				} else {
					speed -= 3;
					if (speed < 0) {
						speed = 0;
						speedLimit -= 5;
						if (speedLimit <= 0) {
							isMove = false;
						}
						isLeft = false;
					}
				}
			}
		}
		
		pressBack();
		// act() with no argument uses the frame time, capped at 1/30 s.
		stage.act();
		stage.draw();
		dialogStage.act();
		dialogStage.draw();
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
	private void pressBack()
	{
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			showExitDialog();
		}
	}

}
