/*
 * Robolectric tests of the draggable floating button, which is shown afresh on a bare Activity
 * before each test and driven with synthetic touch events. The button is read back through
 * DragFloatActionButton's static dragFloatActionButton reference, which the tests expect to hold
 * the button shown last.
 */
package com.alsatra.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oppo.mobilead.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragFloatActionButtonTest {
    private Activity activity;
    private DragFloatActionButton button;
    /**
     * Counts listener calls; JUnit makes a new instance per test, so the count starts at 0 each
     * time.
     */
    private int clicks;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragFloatActionButton.showFloatingButton(activity, v -> clicks++);
        button = DragFloatActionButton.dragFloatActionButton.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int x, int y) {
        // Coordinates are in the button's own frame; the one-second idle lets anything the button
        // schedules after an event finish, such as the snap checked after ACTION_UP.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showAddsButtonAtRightCentreAndTapClicks() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(140, params.width);
        assertEquals(70, params.height);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, params.gravity);
        assertSame(activity.findViewById(android.R.id.content), button.getParent());
        assertEquals(R.drawable.moregamebtn, shadowOf(button.getBackground()).getCreatedFromResId());
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1, clicks);
    }

    @Test
    public void dragStaysInsideParentSnapsAndDoesNotClick() {
        ViewGroup parent = (ViewGroup) button.getParent();
        int right = parent.getWidth() - button.getWidth();
        int bottom = parent.getHeight() - button.getHeight();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // One 2-pixel move still ends in a click, but the long drag and the two 2-pixel moves
        // below do not, so clicks stays at 1.
        touch(MotionEvent.ACTION_MOVE, 12, 10);
        touch(MotionEvent.ACTION_UP, 12, 10);
        assertEquals(1, clicks);

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, -5000, -5000);
        assertEquals(0, button.getX(), 0);
        assertEquals(0, button.getY(), 0);
        touch(MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(right, button.getX(), 0);
        assertEquals(bottom, button.getY(), 0);
        touch(MotionEvent.ACTION_UP, 5000, 5000);
        // Release snaps it 20 pixels in from the edge: with a parent 480 wide and the 140-wide
        // button, for example, right is 340 and x ends at 320.
        assertEquals(right - 20, button.getX(), 0);

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 12, 10);
        touch(MotionEvent.ACTION_MOVE, 14, 10);
        touch(MotionEvent.ACTION_UP, 14, 10);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 10, 0);
        touch(MotionEvent.ACTION_UP, 10, 0);
        // These drags leave the button 20 pixels in from the left edge, mirroring the right - 20
        // snap above.
        assertEquals(20, button.getX(), 0);
        assertEquals(1, clicks);
    }

    @Test
    public void hideHidesTheLastShownButton() {
        // A second show, with a null listener, moves the static reference to the new button; hide
        // then acts on that button only and leaves the first one visible.
        DragFloatActionButton.showFloatingButton(activity, null);
        DragFloatActionButton.hideFloatingButton();
        assertEquals(View.GONE, DragFloatActionButton.dragFloatActionButton.get().getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
