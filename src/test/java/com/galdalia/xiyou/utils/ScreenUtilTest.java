/*
 * Checks a screen's texture lifetime. getTexture returns one uploaded TextureEx for a repeated
 * name. Leaving the mode screen by tapping the fight button releases that texture, and the number
 * of AssetManager loader threads stays the same.
 */
package com.galdalia.xiyou.utils;

import static com.galdalia.xiyou.GameHost.launch;
import static com.galdalia.xiyou.GameHost.screen;
import static com.galdalia.xiyou.GameHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.galdalia.xiyou.activity.MainActivity;
import com.galdalia.xiyou.extend.TextureEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilTest {

    @Test
    public void texturesLoadOnceAndGoWithTheScreen() {
        MainActivity activity = launch();
        ScreenUtil screen = screen(activity);
        TextureEx bg = screen.getTexture("bg/bg.bin");
        assertSame(bg, screen.getTexture("bg/bg.bin"));
        // A nonzero handle shows the texture was created in GL; libGDX sets it to 0 on dispose,
        // which the later check relies on.
        assertNotEquals(0, bg.getTextureObjectHandle());
        long loaders = loaderThreads();
        // (680, 240) is the fight button, so the screen switches and the mode screen's textures
        // are expected to be released.
        touch(activity, 680, 240, 680, 240);
        assertEquals(0, bg.getTextureObjectHandle());
        // The next screen starts its own loader thread; the one left behind must have ended.
        assertEquals(loaders, loaderThreads());
    }

    private static long loaderThreads() {
        // Counts live threads by name, the name AssetManager gives its loader thread.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("AssetManager")).count();
    }
}
