// Stand-in for FloatingView's info.hannes.floatingview.FloatingViewManager (JitPack only): views floating over other apps.
package info.hannes.floatingview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds views to the window manager as overlays at the options' position and shows or hides them
 * by display mode. Moving them by touch and the trash target are left out.
 */
public class FloatingViewManager {

    public static final int DISPLAY_MODE_SHOW_ALWAYS = 1;
    public static final int DISPLAY_MODE_HIDE_ALWAYS = 2;

    public static final int MOVE_DIRECTION_DEFAULT = 0;
    public static final int MOVE_DIRECTION_LEFT = 1;
    public static final int MOVE_DIRECTION_RIGHT = 2;
    public static final int MOVE_DIRECTION_NONE = 3;
    public static final int MOVE_DIRECTION_NEAREST = 4;
    public static final int MOVE_DIRECTION_THROWN = 5;

    /** Where and how a floating view is shown. */
    public static class Options {
        /**
         * Only floatingViewX and floatingViewY are read here. Unlike FloatingView, shape, the
         * over-margins, moveDirection and usePhysics have no effect on where a view sits or how it
         * moves.
         */
        public float shape = 1f;
        public int overMargin;
        public int overMarginX;
        public int overMarginY;
        public int floatingViewX;
        public int floatingViewY;
        public int moveDirection = MOVE_DIRECTION_DEFAULT;
        public boolean usePhysics = true;

        public void setShape(float shape) {
            this.shape = shape;
        }
    }

    private final WindowManager windowManager;
    private final FloatingViewListener listener;
    private final List<View> views = new ArrayList<>();
    private final Rect safeInsetRect = new Rect();
    private int displayMode = DISPLAY_MODE_SHOW_ALWAYS;
    private int fixedTrashIconId;
    private int actionTrashIconId;

    public FloatingViewManager(Context context, FloatingViewListener listener) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;
    }

    /** The area of the activity's window outside any display cutout. */
    public static Rect findCutoutSafeArea(Activity activity) {
        Rect safeArea = new Rect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity.getWindow().getDecorView().getRootWindowInsets() != null
                && activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null) {
            android.view.DisplayCutout cutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            safeArea.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
        return safeArea;
    }

    public void setFixedTrashIconImage(int resId) {
        fixedTrashIconId = resId;
    }

    public void setActionTrashIconImage(int resId) {
        actionTrashIconId = resId;
    }

    public void setSafeInsetRect(Rect rect) {
        safeInsetRect.set(rect);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        for (View view : views) {
            view.setVisibility(displayMode == DISPLAY_MODE_HIDE_ALWAYS ? View.GONE : View.VISIBLE);
        }
    }

    public void addViewToWindow(View view, Options options) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.x = options.floatingViewX + safeInsetRect.left;
        params.y = options.floatingViewY + safeInsetRect.bottom;
        view.setVisibility(displayMode == DISPLAY_MODE_HIDE_ALWAYS ? View.GONE : View.VISIBLE);
        windowManager.addView(view, params);
        views.add(view);
    }

    public void removeAllViewToWindow() {
        for (View view : views) windowManager.removeViewImmediate(view);
        boolean hadViews = !views.isEmpty();
        views.clear();
        if (hadViews && listener != null) listener.onFinishFloatingView();
    }
}
