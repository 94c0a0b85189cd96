/*
 * Launches the game through GameHost, taps its switches on the mode screen, and checks the results
 * in Data, in the saved preferences and in LobbySoundUtil's lobby music.
 */
package com.galdalia.xiyou.utils;

import static com.galdalia.xiyou.GameHost.launch;
import static com.galdalia.xiyou.GameHost.screen;
import static com.galdalia.xiyou.GameHost.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.galdalia.xiyou.activity.GameMain;
import com.galdalia.xiyou.activity.MainActivity;
import com.galdalia.xiyou.data.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound and music switches (at (0, 0) and (100, 0), 90x90) and the lobby music. */
@RunWith(RobolectricTestRunner.class)
public class LobbySoundUtilTest {

    /**
     * Passes the running GameMain, so getInstance returns the instance the screen already plays
     * with instead of building a fresh one.
     */
    private static LobbySoundUtil sounds(MainActivity activity) {
        return LobbySoundUtil.getInstance((GameMain) activity.getApplicationListener());
    }

    @Test
    public void soundSwitchTurnsSoundOffAndKeepsIt() {
        MainActivity activity = launch();
        // (45, 45) is the centre of the 90x90 sound switch at (0, 0), with press and release on
        // the same point.
        touch(activity, 45, 45, 45, 45);
        assertFalse(Data.isSoundOn);
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("sound", true));
        ScreenUtil screen = screen(activity);
        // Actor index 5 is the sound switch image, which depends on the order in which the mode
        // screen adds its actors.
        Image soundImage = (Image) screen.stage.getActors().get(5);
        assertSame(screen.getTexture("item/soundOff.bin"), ((TextureRegionDrawable) soundImage.getDrawable()).getRegion().getTexture());
        // Reset by hand, so the false after the next launch can only come from the "sound"
        // preference that the tap saved.
        Data.isSoundOn = true;
        launch();
        assertFalse(Data.isSoundOn);
    }

    @Test
    public void musicSwitchStopsAndPlaysTheLobbyMusic() {
        MainActivity activity = launch();
        assertTrue(sounds(activity).lobby.isPlaying());
        // (145, 45) is the centre of the music switch. The second tap turns music back on, and the
        // lobby music must be playing again.
        touch(activity, 145, 45, 145, 45);
        assertFalse(Data.isMusicOn);
        assertFalse(sounds(activity).lobby.isPlaying());
        touch(activity, 145, 45, 145, 45);
        assertTrue(sounds(activity).lobby.isPlaying());
    }

    @Test
    public void lobbyMusicStaysOffWhenSavedOff() {
        MainActivity activity = launch();
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("music", false).commit();
        // The second launch reads the saved false in MainActivity before the lobby music could
        // start.
        assertFalse(sounds(launch()).lobby.isPlaying());
    }
}
