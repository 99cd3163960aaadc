/*
 * Provides an image button that the user can drag around inside its parent and that, when released
 * after a drag, glides horizontally toward one side. onTouchEvent reads the parent size on press,
 * moves the view by each pointer step while keeping it inside the parent, and calls moveHide on
 * release. showFloatingButton builds a button over an activity's content and stores it in the
 * static weak reference that hideFloatingButton reads, so hiding only works after a show. A press
 * that never strays more than 2 px is passed on to ImageView, so it still fires the click
 * listener.
 */
package com.alsatra.othersdk;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import com.oppo.mobilead.R;

/**
 * 拖拽浮动按钮
 */

public class DragFloatActionButton extends ImageView {

    @SuppressWarnings("unused")
    private static final String TAG = "DragButton";
    /**
     * Holds the button last created by showFloatingButton; hideFloatingButton acts only on that
     * one. The reference is weak, so it does not keep a destroyed activity in memory.
     */
    static WeakReference<DragFloatActionButton> dragFloatActionButton;
    /**
     * Parent size in pixels, read on each ACTION_DOWN and used to clamp moves and to pick a side
     * in moveHide; both stay 0 until the first press.
     */
    private int parentHeight;
    private int parentWidth;

    /**
     * Raw screen position from the previous event; each ACTION_MOVE moves the view by the
     * difference from it and then updates it.
     */
    private int lastX;
    private int lastY;
    private int rawX;
    private int rawY;
    /**
     * Raw position where the current press began, used for the total distance that decides isDrag.
     */
    private int downX;
    private int downY;
    /**
     * Becomes true once a gesture strays more than 2 px from the press point, and stays true until
     * the next ACTION_DOWN.
     */
    private boolean isDrag;
    private ViewGroup parent;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
        // Every touch event sets both Z values to 4000, which replaces the 8000 that
        // showFloatingButton gives.
        this.setZ(4000);
        this.setTranslationZ(4000);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                setPressed(true);
                // Stops ancestor views from taking over the gesture, for example as a scroll,
                // while the button is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                downX = rawX;
                downY = rawY;
                if(getParent()!=null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates give a steady step even though the view itself moves,
                // whereas view-relative coordinates would shift with each setX and setY.
                int dx = rawX - lastX;
                int dy = rawY - lastY;

                // Integer distance from the press point, e.g. 2 px right and 1 px down gives
                // sqrt(5)=2, not a drag; 3 px right gives 3, a drag.
                int distance = (int) Math.sqrt((rawX-downX)*(rawX-downX) + (rawY-downY)*(rawY-downY));
                if(distance > 2){
                    if(!isDrag){
                        isDrag = true;
                    }
                }
                float x = getX() + dx;
                float y = getY() + dy;
                // Clamps the view inside the parent: with a parent 1080 wide and a button 140
                // wide, x stays between 0 and 940, and y stays between 0 and parentHeight minus
                // the height.
                if (x < 0) {
                    x = 0;
                } else if (x > parentWidth - getWidth()) {
                    x = parentWidth - getWidth();
                }
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // setPressed(false) is called by hand because a drag returns before
                // super.onTouchEvent, which would otherwise clear the pressed state and fire the
                // click.
                if(isDrag){
                    setPressed(false);
                    moveHide(rawX);
                }
                break;
        }
        // After a drag the event is consumed here and never reaches ImageView, so releasing a drag
        // does not count as a click.
        return isDrag || super.onTouchEvent(event);
    }

    /**
     * Chooses a side by comparing the release point's raw x with half the parent width: with a
     * parent 1080 wide, a release at 600 takes the first branch and a release at 400 the second,
     * which animates x to 20 over 500 ms with deceleration.
     */
    private void moveHide(int rawX) {
        if (rawX >= parentWidth/2) {
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth-getWidth()-getX())
                    .xBy(parentWidth-getWidth()-getX() - 20)
                    .start();
        } else {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 20);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();
        }
    }



    /**
     * Each call creates a new button and replaces the weak reference, so an earlier button stays
     * on screen and hideFloatingButton can no longer reach it.
     */
    public static void showFloatingButton(Activity mainActivity, View.OnClickListener onClickListener) {
        DragFloatActionButton dragFloatActionButton = new DragFloatActionButton(mainActivity);
        DragFloatActionButton.dragFloatActionButton = new WeakReference<>(dragFloatActionButton);
        dragFloatActionButton.setBackgroundResource(R.drawable.moregamebtn);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The size is 140 by 70 pixels, since LayoutParams values are pixels, and the button sits
        // vertically centred at the right of the content frame.
        params.width = 140;
        params.height = 70;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        mainActivity.addContentView(dragFloatActionButton, params);
        dragFloatActionButton.setClickable(true);
        dragFloatActionButton.setZ(8000);
        dragFloatActionButton.setTranslationZ(8000);
        dragFloatActionButton.setOnClickListener(onClickListener);
    }

    /**
     * Sets the latest button to GONE without removing it from the layout; does nothing if no
     * button was shown or the button has been collected.
     */
    public static void hideFloatingButton() {
        DragFloatActionButton button = dragFloatActionButton == null ? null : dragFloatActionButton.get();
        if (button!=null){
            button.setVisibility(GONE);
        }
    }


}
