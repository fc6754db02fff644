// Stand-in for Doodle's DoodleOnTouchGestureListener (cn.hzw.doodle, JitPack only): a finger draws a
// stroke on the board (no zoom, no item selection).
package cn.hzw.doodle;

import android.view.MotionEvent;

public class DoodleOnTouchGestureListener {
    /** Told of item selection in the library; the board here selects nothing. */
    public interface ISelectionListener {
    }

    private final DoodleView doodle;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doodle.startStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                doodle.extendStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doodle.extendStroke(event.getX(), event.getY());
                doodle.endStroke();
                return true;
            default:
                return false;
        }
    }
}
