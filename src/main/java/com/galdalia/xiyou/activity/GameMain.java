/*
 * Acts as the libGDX entry point that MainActivity builds. create registers TextureLoaderEx for
 * TextureEx, loads the four mode-button images at once, and only then shows ModelSelectScreen.
 * Later screens reach the shared AssetManager, texture and font parameters and the activity
 * through the getters. commit2Sp stores a switch in the activity's private preferences, where
 * MainActivity reads "sound" and "music" at the next start.
 */
package com.galdalia.xiyou.activity;

import android.content.Context;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.galdalia.xiyou.extend.TextureEx;
import com.galdalia.xiyou.extend.TextureLoaderEx;
import com.galdalia.xiyou.view.ModelSelectScreen;

public class GameMain extends Game {

	private MainActivity activity;
	private AssetManager manager;
	private TextureLoaderEx.TextureParameterEx textureParameter = new TextureLoaderEx.TextureParameterEx();
	private BitmapFontParameter fontParameter = new BitmapFontParameter();

	public GameMain(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create() {
		// BACK stays in the game, where ModelSelectScreen asks whether to exit.
		Gdx.input.setCatchBackKey(true);
		manager = new AssetManager();
		// Registered before any load, since AssetManager has no loader of its own for TextureEx
		// and would fail on the .bin names.
		manager.setLoader(TextureEx.class, new TextureLoaderEx(new InternalFileHandleResolver()));
		// The mode buttons, which the screens read with manager.get.
		for (String name : new String[] { "item/fightModelUp.bin", "item/fightModelDown.bin", "item/levelModelUp.bin", "item/levelModelDown.bin" }) {
			manager.load(name, TextureEx.class, textureParameter);
		}
		// Blocks until all four textures are uploaded, so ModelSelectScreen can call manager.get
		// on them in its first frame.
		manager.finishLoading();
		setScreen(new ModelSelectScreen(this));
	}

	public MainActivity getActivity() {
		return activity;
	}

	public AssetManager getManager() {
		return manager;
	}

	public TextureLoaderEx.TextureParameterEx getTextureParameter() {
		return textureParameter;
	}

	public BitmapFontParameter getFontParameter() {
		return fontParameter;
	}

	public void commit2Sp(String key, boolean value) {
		// commit writes synchronously, so the value is on disk before the next launch reads it.
		activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
}
