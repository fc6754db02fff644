// Stand-in for the helper of the JitPack captcha library (com.heng.captcha, not on Maven Central):
// the calls the app makes on a SlidePuzzleCaptchaView - picture, reset, result callback and the
// cover layer. One helper per view, so create() on the same view returns the same helper and the
// last matchedCallBack wins.
package com.heng.captcha.puzzle;

import android.graphics.drawable.Drawable;
import android.view.View;

public class SlidePuzzleCaptchaHelper {

    /** Called when the slider is released. */
    public interface MatchedCallBack {
        /**
         * @param matchDegree |piece x - gap x| / picture width; 0 is a perfect fit
         * @param duration    how long the drag lasted, in milliseconds
         */
        void onMatched(float matchDegree, long duration);
    }

    private final SlidePuzzleCaptchaView view;
    private MatchedCallBack callBack;

    private SlidePuzzleCaptchaHelper(SlidePuzzleCaptchaView view) {
        this.view = view;
    }

    public static SlidePuzzleCaptchaHelper create(SlidePuzzleCaptchaView view) {
        if (view.helper == null) {
            view.helper = new SlidePuzzleCaptchaHelper(view);
        }
        return view.helper;
    }

    public void setPuzzleDrawable(Drawable drawable) {
        view.setPuzzleDrawable(drawable);
    }

    public void setPuzzleDrawable(int resId) {
        view.setPuzzleDrawable(view.getContext().getDrawable(resId));
    }

    /** New gap position, piece back at the start. */
    public void resetPuzzle() {
        view.resetPuzzle();
    }

    /** Piece back at the start; the gap stays. */
    public void resetSeekBar() {
        view.resetSeekBar();
    }

    public void matchedCallBack(MatchedCallBack callBack) {
        this.callBack = callBack;
    }

    /** The cover layer over the picture (holds the puzzleCoverLayout views). */
    public View getCoverView() {
        return view.getCoverLayer();
    }

    void dispatchMatched(float matchDegree, long duration) {
        if (callBack != null) {
            callBack.onMatched(matchDegree, duration);
        }
    }
}
