/*
 * Tests the mode screen: the logo animation after start, the fight and level buttons, a release
 * outside a button, and the BACK dialog with both answers. Each test launches a fresh game through
 * GameHost and steps frames itself, so time is counted in frames. The buttons sit at x 680, with
 * fight at y 240 and level at y 120 in stage coordinates.
 */
package com.galdalia.xiyou.view;

import static com.galdalia.xiyou.GameHost.frames;
import static com.galdalia.xiyou.GameHost.key;
import static com.galdalia.xiyou.GameHost.launch;
import static com.galdalia.xiyou.GameHost.screen;
import static com.galdalia.xiyou.GameHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.galdalia.xiyou.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ModelSelectScreenTest {

    @Test
    public void startShowsModeSelectAndTheLogosComeToRest() {
        MainActivity activity = launch();
        ModelSelectScreen screen = (ModelSelectScreen) screen(activity);
        // 150 frames is past both rest points, so the checks that follow see the logos at rest.
        frames(activity, 150);
        // From render's rules: logo1 stops at y 415.4375 after 52 frames, logo2 after six turns.
        assertTrue(screen.logo1Ok);
        assertEquals(415.4375f, screen.logo1.getY(), 0f);
        float logo2X = screen.logo2.getX();
        // A tolerance of 30 on logo2's centre, while logo1's stop point is checked exactly.
        assertEquals(800, logo2X + screen.logo2.getWidth() / 2, 30);
        // Thirty more frames without movement show that both logos have stopped, rather than
        // passing through these positions.
        frames(activity, 30);
        assertEquals(logo2X, screen.logo2.getX(), 0f);
        assertEquals(415.4375f, screen.logo1.getY(), 0f);
    }

    @Test
    public void fightOpensFightScreen() {
        MainActivity activity = launch();
        // Press and release on the fight button, one frame each, which is what makes a click.
        touch(activity, 680, 240, 680, 240);
        assertTrue(screen(activity) instanceof FightMoledScreen);
    }

    @Test
    public void levelOpensLevelScreenAndBackReturns() {
        MainActivity activity = launch();
        ModelSelectScreen first = (ModelSelectScreen) screen(activity);
        touch(activity, 680, 120, 680, 120);
        assertTrue(screen(activity) instanceof LevelSelectScreen);
        // Down and up in separate frames; LevelSelectScreen acts on keyUp, so the down alone
        // leaves it showing.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        assertTrue(screen(activity) instanceof ModelSelectScreen);
        // BACK builds a new ModelSelectScreen, so it must not be the first instance.
        assertNotSame(first, screen(activity));
        // The BACK that left the level screen must not also open the mode screen's exit dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void releasedOutsideTheButtonStays() {
        MainActivity activity = launch();
        // Released at y 400, off the button, so no click fires and the mode screen stays.
        touch(activity, 680, 240, 680, 400);
        assertTrue(screen(activity) instanceof ModelSelectScreen);
    }

    @Test
    public void backAsksToExitAndYesExits() {
        MainActivity activity = launch();
        AlertDialog dialog = pressBack(activity);
        assertEquals("退出游戏？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's handler finishes through the main looper, which is drained before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noClosesTheExitDialog() {
        MainActivity activity = launch();
        AlertDialog dialog = pressBack(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button must close the dialog without finishing the activity.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Presses as a real key does, down then up with a frame each, and reads the last dialog shown,
     * which must still be visible.
     */
    private static AlertDialog pressBack(MainActivity activity) {
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
