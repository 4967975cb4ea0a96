/*
 * Robolectric tests of the line screen, reached the way a user reaches it: the launcher activity
 * is started and its line_game button followed. Each test reads the board view group and checks
 * what clicks on the screen's views add to it and show or hide.
 */
package com.example.crazyflower.librarygame;

import static com.example.crazyflower.librarygame.Launch.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base2ActivityTest {
    private Base2Activity lines;
    private ViewGroup board;

    @Before
    public void openLineScreen() throws Exception {
        lines = Launch.follow(Launch.launcher(), R.id.line_game);
        board = (ViewGroup) lines.findViewById(R.id.activity_base2);
    }

    @Test
    public void clickOnView1DrawsTheLineAndShowsTheAnswers() {
        assertTrue((lines.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(lines.getSupportActionBar());
        assertNotNull(lines.findViewById(R.id.circle_horizental).getAnimation());
        View view1 = lines.findViewById(R.id.view1);
        View view2 = lines.findViewById(R.id.view2);
        // The child count is taken before the click, so the new drawing view is expected at
        // exactly that index, the end of the board.
        int views = board.getChildCount();
        view1.performClick();
        assertTrue(board.getChildAt(views) instanceof Base2Activity.DrawView);
        // Each line end is the top-left corner of its view moved 5 pixels right and down, e.g. a
        // view at left 100, top 40 gives 105, 45.
        assertEquals(view1.getLeft() + 5, lines.x1);
        assertEquals(view1.getTop() + 5, lines.y1);
        assertEquals(view2.getLeft() + 5, lines.x2);
        assertEquals(view2.getTop() + 5, lines.y2);
        assertEquals(View.VISIBLE, shown(lines, R.id.yijian));
        assertEquals(View.VISIBLE, shown(lines, R.id.big_selected));
        assertEquals(View.VISIBLE, shown(lines, R.id.small_selected));
        assertEquals(View.GONE, view1.getVisibility());
        assertEquals(View.GONE, view2.getVisibility());
    }

    @Test
    public void zanchengDrawsAgainAndXiugaiShowsItsPanel() {
        lines.findViewById(R.id.view1).performClick();
        // Counted after the first click, so a single extra child shows that the zancheng click
        // draws once more.
        int views = board.getChildCount();
        lines.findViewById(R.id.zancheng).performClick();
        assertEquals(views + 1, board.getChildCount());
        lines.findViewById(R.id.xiugai).performClick();
        assertEquals(View.VISIBLE, shown(lines, R.id.view_xiugai));
    }
}
