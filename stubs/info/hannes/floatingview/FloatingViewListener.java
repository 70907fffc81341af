// Stand-in for FloatingView's info.hannes.floatingview.FloatingViewListener (JitPack only).
package info.hannes.floatingview;

public interface FloatingViewListener {
    /** All the floating views are gone. */
    void onFinishFloatingView();

    /** A touch on a floating view ended at (x, y); isFinishing when it was dropped to be removed. */
    void onTouchFinished(boolean isFinishing, int x, int y);
}
