/*
 * Builds a GestureDetector once, in the constructor, and serves as a view's OnTouchListener.
 * onTouch passes each event first to the overridable onTouchEvent hook, then to the detector. The
 * detector's anonymous listener classifies the gesture and calls the abstract callbacks on the
 * enclosing instance. The detector is public and final, so subclasses can feed it but not replace
 * it.
 */
package common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a view's touches into callbacks. Every event goes to onTouchEvent first. A fling of at
 * least SWIPE_DISTANCE px and SWIPE_VELOCITY px/s along its main axis calls one of the four swipe
 * callbacks, a double tap calls onDoubleTap and a long press onLongPress. The subclasses send the
 * launcher's gesture codes from these: swipe left 5, right 1, up 2, down 4, double tap 3.
 */
public abstract class GestureListenerBase implements View.OnTouchListener {
    /**
     * Both thresholds are raw pixels, not dp, so on a denser screen a shorter physical movement
     * reaches them.
     */
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    public final GestureDetector detector;

    public GestureListenerBase(Context context) {
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Claims the gesture, so the view keeps receiving the moves and the release.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // GestureDetector may report a fling with a null first event when it did not see
                // the down. Such flings are ignored.
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The larger displacement chooses the axis, and a tie goes to the vertical branch.
                // Example: dx −150, dy 40 and velocityX −800 give onSwipeLeft.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // The distance and the speed along the chosen axis must both reach 100;
                    // exactly 100 passes.
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // The qualified this is needed because the anonymous listener has its own
                // onDoubleTap method of the same name.
                GestureListenerBase.this.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                GestureListenerBase.this.onLongPress();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouchEvent(event);
        // The detector's result becomes onTouch's result. Because onDown returns true, the view
        // consumes ACTION_DOWN and receives the rest of the gesture.
        return detector.onTouchEvent(event);
    }

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onSwipeUp();

    public abstract void onSwipeDown();

    public abstract void onDoubleTap();

    /** Every raw event; the widget listeners hit-test ACTION_DOWN here, a page needs only gestures. */
    public void onTouchEvent(MotionEvent event) {
    }

    public abstract void onLongPress();
}
