/*
 * Checks that the launcher entry starts the start screen and that each of its two buttons starts
 * the matching game screen, both followed from one instance.
 */
package com.example.crazyflower.librarygame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensTheWordGameAndTheLineScreen() throws Exception {
        MainActivity main = Launch.launcher();
        assertTrue(Launch.follow(main, R.id.word_game) instanceof BaseActivity);
        assertTrue(Launch.follow(main, R.id.line_game) instanceof Base2Activity);
    }
}
