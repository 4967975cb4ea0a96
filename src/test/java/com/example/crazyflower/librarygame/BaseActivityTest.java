/*
 * Robolectric tests of the word game, opened from the launcher's word_game button before each
 * test. Answers are typed and submitted through Launch.answer, which waits for the screen's new
 * threads and main-looper messages, and the clock moves one second per tick of the main looper.
 * The tests check the score, the finish panel, the clock format, the tool panels and the screens
 * the game opens.
 */
package com.example.crazyflower.librarygame;

import static com.example.crazyflower.librarygame.Launch.shown;
import static com.example.crazyflower.librarygame.Launch.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * The twelve word views, each expected to have an animation running once the game is shown.
     */
    private static final int[] WORDS = {R.id.bei, R.id.di, R.id.jiang, R.id.cong, R.id.wei, R.id.yuan,
            R.id.zhu, R.id.tou, R.id.you, R.id.ke, R.id.chang, R.id.zai};
    private BaseActivity game;

    @Before
    public void openWordGame() throws Exception {
        game = Launch.follow(Launch.launcher(), R.id.word_game);
    }

    @Test
    public void eachSubmitTakesTheNextWordRightOrWrong() throws Exception {
        for (int id : WORDS) {
            assertNotNull(game.findViewById(id).getAnimation());
        }
        // Five submits, of which the expected marks count three as right: at 50 per right answer
        // this gives 50 after the first and 150 after the last, a wrong or empty answer still
        // moves to the next word, and three right answers do not finish the game.
        Launch.answer(game, "杯");
        assertEquals("50", text(game, R.id.marks));
        Launch.answer(game, "错");
        Launch.answer(game, "低");
        Launch.answer(game, "");
        Launch.answer(game, "从");
        assertEquals("150", text(game, R.id.marks));
        assertEquals(View.GONE, shown(game, R.id.finish));
    }

    @Test
    public void fourthRightAnswerShowsFinishWithItsTime() throws Exception {
        // The clock is run to 1:5 first, minutes and seconds without zero padding, so the finish
        // text is expected to report that same time.
        Launch.runClockTo(game, "1:5");
        for (String answer : new String[] {"杯", "将", "低", "常"}) {
            Launch.answer(game, answer);
        }
        assertEquals("200", text(game, R.id.marks));
        assertEquals(View.VISIBLE, shown(game, R.id.finish));
        assertEquals(View.VISIBLE, shown(game, R.id.black_bg));
        assertEquals("用时1分5秒", text(game, R.id.what_time));
    }

    @Test
    public void clockTicksEachSecondAndRollsIntoMinutes() {
        // Seconds are not padded, and 59 rolls over to the next minute at 0.
        Launch.runClockTo(game, "0:59");
        Launch.tick();
        assertEquals("1:0", text(game, R.id.clock));
        Launch.tick();
        assertEquals("1:1", text(game, R.id.clock));
    }

    @Test
    public void leavingTheGameStopsItsClock() {
        // Built and destroyed directly, without the launcher, to check that destroying removes the
        // pending clock runnable from its handler.
        BaseActivity left = Robolectric.buildActivity(BaseActivity.class).setup().destroy().get();
        assertFalse(left.handler_clock.hasCallbacks(left.runnable));
    }

    @Test
    public void eachToolShowsItsPanelAndHidesTheOther() {
        game.findViewById(R.id.gongju_fangdajing).performClick();
        assertEquals(View.VISIBLE, shown(game, R.id.fangda));
        assertEquals(View.GONE, shown(game, R.id.fangman));
        assertEquals(View.VISIBLE, shown(game, R.id.black_bg));
        game.findViewById(R.id.gongju_xuehua).performClick();
        assertEquals(View.VISIBLE, shown(game, R.id.fangman));
        assertEquals(View.GONE, shown(game, R.id.fangda));
    }

    @Test
    public void pauseHidesPanelsAndTheExitLayerOpensTheStart() throws Exception {
        game.findViewById(R.id.gongju_fangdajing).performClick();
        game.findViewById(R.id.gongju_zanting).performClick();
        assertEquals(View.VISIBLE, shown(game, R.id.exit_lay));
        assertEquals(View.VISIBLE, shown(game, R.id.black_bg));
        assertEquals(View.GONE, shown(game, R.id.fangda));
        assertEquals(View.GONE, shown(game, R.id.fangman));
        assertTrue(Launch.follow(game, R.id.exit_lay) instanceof MainActivity);
    }

    @Test
    public void nextToPKOpensThePKRoundAndItsStepLeadsBack() throws Exception {
        Two_pk pk = Launch.follow(game, R.id.nextToPK);
        assertTrue(Launch.follow(pk, R.id.step_next) instanceof BaseActivity);
    }
}
