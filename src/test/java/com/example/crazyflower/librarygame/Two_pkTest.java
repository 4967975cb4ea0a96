/*
 * Robolectric tests of the PK round, reached from the launcher through the word game's nextToPK
 * button. They advance the clock, submit answers, and check which of the success and fail panels a
 * submit shows, along with the elapsed time text.
 */
package com.example.crazyflower.librarygame;

import static com.example.crazyflower.librarygame.Launch.shown;
import static com.example.crazyflower.librarygame.Launch.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Two_pkTest {
    private Two_pk pk;

    @Before
    public void openPKRound() throws Exception {
        pk = Launch.follow(Launch.follow(Launch.launcher(), R.id.word_game), R.id.nextToPK);
    }

    @Test
    public void fourthRightAnswerShowsSuccessWithItsTime() throws Exception {
        // Three right answers leave the success panel hidden; the fourth brings the marks to 200
        // and shows success with the time the clock read.
        Launch.runClockTo(pk, "0:30");
        for (String answer : new String[] {"了", "衣", "原"}) {
            Launch.answer(pk, answer);
        }
        assertEquals(View.GONE, shown(pk, R.id.success_kuang));
        Launch.answer(pk, "一");
        assertEquals("200", text(pk, R.id.marks));
        assertEquals(View.VISIBLE, shown(pk, R.id.success_kuang));
        assertEquals(View.GONE, shown(pk, R.id.fail_kuang));
        assertEquals("用时0分30秒", text(pk, R.id.what_time));
    }

    @Test
    public void submitAfter42SecondsWithFewerShowsFail() throws Exception {
        // The limit falls between 42 and 43 seconds: a submit at 0:42 with one right answer shows
        // no fail, and one tick later the next submit shows fail with the time 0:43.
        Launch.runClockTo(pk, "0:42");
        Launch.answer(pk, "了");
        assertEquals(View.GONE, shown(pk, R.id.fail_kuang));
        Launch.tick();
        Launch.answer(pk, "衣");
        assertEquals(View.VISIBLE, shown(pk, R.id.fail_kuang));
        assertEquals(View.GONE, shown(pk, R.id.success_kuang));
        assertEquals("用时0分43秒", text(pk, R.id.what_time));
    }

    @Test
    public void submitAMinuteInWithFewerShowsFail() throws Exception {
        Launch.runClockTo(pk, "1:5");
        Launch.answer(pk, "了");
        assertEquals(View.VISIBLE, shown(pk, R.id.fail_kuang));
        assertEquals("用时1分5秒", text(pk, R.id.what_time));
    }

    @Test
    public void leavingTheRoundStopsItsClock() {
        // Built without the launcher; destroying must remove the clock runnable.
        Two_pk left = Robolectric.buildActivity(Two_pk.class).setup().destroy().get();
        assertFalse(left.handler_clock.hasCallbacks(left.runnable));
    }
}
