package com.galdalia.xiyou.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.galdalia.xiyou.activity.GameMain;
import com.galdalia.xiyou.data.Data;

/**
 * The lobby music and the click, one instance per game; dispose releases both, and the next
 * getInstance loads them again.
 */
public class LobbySoundUtil {
	private static LobbySoundUtil instance;
	private GameMain main;
	Music lobby;
	Sound click;

	private LobbySoundUtil(GameMain main) {
		this.main = main;
		lobby = Gdx.audio.newMusic(Gdx.files.internal("sound/lobby.wav"));
		lobby.setLooping(true);
		click = Gdx.audio.newSound(Gdx.files.internal("sound/click.wav"));
	}

	public static LobbySoundUtil getInstance(GameMain main) {
		// A new game (a new activity) has a new audio device: the old sounds went with the old one.
		if (instance == null || instance.main != main) {
			instance = new LobbySoundUtil(main);
		}
		return instance;
	}

	/** Plays only while music is on; a playing lobby music goes on without restarting. */
	public void playLobby() {
		if (Data.isMusicOn) {
			lobby.play();
		}
	}

	public void stopLobby() {
		lobby.stop();
	}

	public void playClick() {
		if (Data.isSoundOn) {
			click.play();
		}
	}

	public void dispose() {
		lobby.dispose();
		click.dispose();
		instance = null;
	}
}
