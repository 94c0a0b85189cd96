/*
 * Base for the game's libGDX screens, also usable as an InputListener. Each instance owns an
 * AssetManager that loads textures and fonts synchronously on first request, plus a map of
 * particle effect pools keyed by effect file. clearRes disposes both and nulls the fields, so it
 * must be the screen's last use of them, or later getTexture, getBitmapFont and getParticle calls
 * throw. Subclasses create stage and dialogStage themselves and implement show, render, hide and
 * payDeal, the last reading the isPayOk and payType pair stored by setPayOk.
 */
package com.galdalia.xiyou.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.galdalia.xiyou.activity.GameMain;
import com.galdalia.xiyou.entity.CommonDialog;
import com.galdalia.xiyou.extend.TextureEx;
import com.galdalia.xiyou.extend.TextureLoaderEx;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ScreenUtil extends InputListener implements Screen {

	private AssetManager tempAsset;
	public Stage dialogStage;
	public Stage stage;
	public GameMain main;
	public Map<String,ParticleEffectPool> particleMap;
	public CommonDialog commonDialog;
	protected PayUtil.PayType payType;
	protected boolean isPayOk;
	public ScreenUtil(GameMain main)
	{
		this.main=main;
		
		tempAsset = new AssetManager();
		// Registers the loader for TextureEx; without it, getTexture's load call has no loader for
		// that type.
		tempAsset.setLoader(TextureEx.class, new TextureLoaderEx(new InternalFileHandleResolver()));
		
		particleMap=new HashMap<String, ParticleEffectPool>();
	}
	public void addProcess(Stage stage)
	{
		
	}
	public void clearRes()
	{
		tempAsset.dispose();
		tempAsset=null;
		
		Set<String> strSet =particleMap.keySet();
		
		for (String string : strSet) {
			ParticleEffectPool tempPool=particleMap.get(string);
			// One effect is obtained from each pool only so that it can be disposed before the
			// pool is cleared.
			tempPool.obtain().dispose();
			tempPool.clear();
			LogS.e(ScreenUtil.class.getSimpleName(), string+"--remove", false);
		}
		
		particleMap.clear();
		particleMap=null;
		strSet.clear();
	}


	@Override
	public void resize(int width, int height) {}
	
	@Override
	public void pause() {}
	
	@Override
	public void resume() {}
	
	@Override
	public void dispose() {}
	
	public void showExitDialog()
	{
		//获取主窗体的handler，然后发消息调用弹窗
		main.getActivity().handler.post(new Runnable() {			
			@Override
			public void run() {
				// Built inside the posted task because an Android dialog needs the UI thread's
				// looper, which the libGDX render thread calling this method lacks.
				new AlertDialog.Builder(main.getActivity()).setTitle("提示").setMessage("退出游戏？").setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Lobby sounds are released before the app exits.
						LobbySoundUtil.getInstance(main).dispose();
						Gdx.app.exit();
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}
		});
	}
	/**
	 * True only when the listener's actor is target and the local point lies strictly inside it;
	 * on a 300 by 120 button, (150, 60) passes while (0, 60) and (300, 60) fail.
	 */
	public boolean isOnBound(Actor ico ,Actor target, float x, float y) {
		if(ico==target&&x>0 &&y>0&&x<target.getWidth()&&y<target.getHeight())
		{			
			return true;
		}
		return false;
	}
	/**
	 * Both textures must already be loaded in manager. width and height become the drawables'
	 * minimum size, and the label is centred by its own size, so a 100 by 30 label on a 300 by 120
	 * button sits at (100, 45).
	 */
	public ImageButton getImageButton(AssetManager manager, String up,String down,String text ,BitmapFont font,float x, float y, float width, float height){
		TextureRegionDrawable upDrawable = getDrawable(manager.get(up, TextureEx.class), width, height);
		TextureRegionDrawable downDrawable = getDrawable(manager.get(down, TextureEx.class), width, height);
		ImageButton imageButton = new ImageButton(upDrawable, downDrawable);
		imageButton.setPosition(x, y);
		
		Label label=new Label(text, new Label.LabelStyle(font, Color.WHITE));
		label.setPosition(width/2-label.getWidth()/2, height/2-label.getHeight()/2);
		imageButton.addActor(label);
		return imageButton;
	}
	public ImageButton getImageButton(AssetManager manager, String up,String down,float x, float y, float width, float height){
		TextureRegionDrawable upDrawable = getDrawable(manager.get(up, TextureEx.class), width, height);
		TextureRegionDrawable downDrawable = getDrawable(manager.get(down, TextureEx.class), width, height);
		ImageButton imageButton = new ImageButton(upDrawable, downDrawable);
		imageButton.setPosition(x, y);
		return imageButton;
	}
	
	public TextureEx getTexture(String filePath){
		// finishLoading blocks until loading is done, so only the first request for a path stalls;
		// later ones return the cached asset.
		if(!tempAsset.isLoaded(filePath)){
			tempAsset.load(filePath, TextureEx.class, main.getTextureParameter());
			tempAsset.finishLoading();
		}
		return tempAsset.get(filePath, TextureEx.class);
	}
	
	public BitmapFont getBitmapFont(String filePath){
		if(!tempAsset.isLoaded(filePath)){
			tempAsset.load(filePath, BitmapFont.class, main.getFontParameter());
			tempAsset.finishLoading();
		}
		return tempAsset.get(filePath, BitmapFont.class);
	}
	
	public ParticleEffect getParticle(String effectFile,String imagesDir,int initNum,int maxNum)
	{
		// Pools are keyed by effect file alone, so a later call with another imagesDir, initNum or
		// maxNum reuses the first pool and ignores those arguments.
		if (particleMap.containsKey(effectFile)) {
			return particleMap.get(effectFile).obtain();
		}else {
			
			ParticleEffect tempEffect= new ParticleEffect();
			tempEffect.load(Gdx.files.internal(effectFile), Gdx.files.internal(imagesDir));
			ParticleEffectPool poolEffect=new ParticleEffectPool(tempEffect,initNum,maxNum);
			particleMap.put(effectFile, poolEffect);
			
			LogS.e(ScreenUtil.class.getSimpleName(), effectFile+"--add", false);
			
			return particleMap.get(effectFile).obtain();
		}
	}
	
	
	
	
	private TextureRegionDrawable getDrawable(TextureEx texture , float width, float height){
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(texture));
		drawable.setMinWidth(width);
		drawable.setMinHeight(height);
		return drawable;
	}
	
	public void setPayOk(boolean isPayOk,PayUtil.PayType type)
	{
		this.isPayOk=isPayOk;
		this.payType=type;
	}
	public abstract void payDeal();
}
