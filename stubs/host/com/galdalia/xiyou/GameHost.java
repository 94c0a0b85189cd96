package com.galdalia.xiyou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.galdalia.xiyou.activity.GameMain;
import com.galdalia.xiyou.activity.MainActivity;
import com.galdalia.xiyou.utils.ScreenUtil;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test-only stand-in for the device's GL thread, which never gets a surface under Robolectric: it
 * calls the real AndroidGraphics renderer callbacks on the main thread, with a GL10 that only
 * answers version strings; and for the media player's media info of Music. Every test launches
 * the game here, as Android does (MyApplication, then the launcher activity). Run alone
 * (mvn test -Dtest=GameHost) it starts the game, renders three seconds and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
        (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0"
            : method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == boolean.class ? (Object) false : null);

    /** Starts the launcher activity and its surface (960x540): GameMain.create runs here. */
    public static MainActivity launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        graphics(activity).onSurfaceCreated(GL, null);
        graphics(activity).onSurfaceChanged(GL, 960, 540);
        frames(activity, 1);
        return activity;
    }

    static AndroidGraphics graphics(MainActivity activity) {
        return (AndroidGraphics) activity.getGraphics();
    }

    /** Frames: posted runnables, queued input, render(); then the main looper runs what they posted. */
    public static void frames(MainActivity activity, int count) {
        for (int i = 0; i < count; i++) {
            graphics(activity).onDrawFrame(GL);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger down at one point of the stage (960x540, y up) and up at another, a frame each. */
    public static void touch(MainActivity activity, float x, float y, float upX, float upY) {
        long t = SystemClock.uptimeMillis();
        graphics(activity).getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 540 - y, 0));
        frames(activity, 1);
        graphics(activity).getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, upX, 540 - upY, 0));
        frames(activity, 1);
    }

    public static void key(MainActivity activity, int action, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(action, keyCode));
        frames(activity, 1);
    }

    public static ScreenUtil screen(MainActivity activity) {
        return (ScreenUtil) ((GameMain) activity.getApplicationListener()).getScreen();
    }

    @Test
    public void start() {
        MainActivity activity = launch();
        frames(activity, 180);
        ScreenUtil screen = screen(activity);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (Actor actor : screen.stage.getActors()) {
            System.out.printf("  %s at (%.0f, %.0f), %.0fx%.0f%n", actor.getClass().getSimpleName(), actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
        }
    }
}
