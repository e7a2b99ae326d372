/*
 * Turns raw touches over a RecyclerView of plugin icons into click, download and drag-to-trash
 * actions, reported through PluginParentCallBack. onTouchEvent records the down point and posts a
 * long-press runnable for 1000 ms later. Moving more than 20 px cancels the long press, or, once
 * it has fired, moves a floating copy of the pressed icon that onLayout places at dragLocation. On
 * release, screen-rectangle hit tests against the RecyclerView's children pick a click or a
 * download, and isOverTrash picks a trash drop or an animated return. The RecyclerView, trash view
 * and plugin list setters must be called before touches arrive, since these paths dereference them
 * unchecked.
 */
package com.telmetro.dadpat.host.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmetro.dadpat.host.R;
import com.telmetro.dadpat.host.bean.PluginBean;
import com.telmetro.dadpat.host.utils.LogUtils;

import java.util.List;

public class PluginParentViewGroup extends ViewGroup {

    private RecyclerView recyclerView;

    private ImageView trashView;

    private List<PluginBean> pluginList;

    private PluginParentCallBack callBack;

    // position of plugin
    private int pluginPosition;

    /**
     * Raw screen coordinates of ACTION_DOWN; every hit test compares against these, not the
     * finger's current position.
     */
    private float downX, downY;

    /**
     * Set once the finger leaves the 20 px square around the down point; it cancels the pending
     * long press and rules out a click.
     */
    private boolean moved;

    /**
     * Set on release so a long-press runnable that still fires afterwards does nothing.
     */
    private boolean released;

    /**
     * True only once the runnable found an installed icon under the finger; it gates dragging and
     * the trash drop.
     */
    private boolean longPressed = false;

    /**
     * Runs on the UI thread 1000 ms after ACTION_DOWN and bails if the gesture moved, ended or
     * already long-pressed; getTouchImageView also sets pluginPosition before the 50 ms vibration
     * and pulse.
     */
    private Runnable longPressRunnable = () -> {
        if (moved || released || longPressed) {
            return;
        }
        ImageView pluginView = getTouchImageView();
        if (pluginView == null) {
            return;
        }
        longPressed = true;
        pressedView = pluginView;
        Vibrator mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (mVibrator != null) {
            mVibrator.vibrate(50);
        }
        playPressAnimation();
    };

    // floating copy of the pressed icon that follows the finger
    private ImageView dragView;

    // the long-pressed plugin icon
    private ImageView pressedView;

    /**
     * Copied from the pressed icon when the drag copy is created; they size the copy in onLayout
     * and the rectangle in isOverTrash.
     */
    private int dragWidth, dragHeight;

    /**
     * Left and top of the drag copy: first the pressed icon's window location, then positions
     * centered on the finger.
     */
    private int[] dragLocation;

    /**
     * Reused by isOverTrash instead of allocating a Rect per check.
     */
    private Rect dragRect;


    public PluginParentViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragState();
    }

    public PluginParentViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragState();
    }

    /**
     * Both constructors call this so onLayout, moveDragView and isOverTrash never meet a null
     * array or Rect.
     */
    private void initDragState() {
        dragLocation = new int[2];
        dragRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The inherited measure sizes only this view and measures no children; onLayout gives the
        // drag copy explicit bounds instead.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child, including any declared in XML, is placed at the same drag rectangle.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(dragLocation[0], dragLocation[1], dragLocation[0] + dragWidth, dragLocation[1] + dragHeight);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setTrashImageView(ImageView trashImageView) {
        this.trashView = trashImageView;
    }

    public void setPluginList(List<PluginBean> pluginList) {
        this.pluginList = pluginList;
    }

    public void setOnPluginParentCallBack(PluginParentCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Raw coordinates are used so they compare directly with the getLocationOnScreen
        // rectangles in the hit tests.
        float eventX = event.getRawX();
        float eventY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                released = false;
                longPressed = false;
                downX = eventX;
                downY = eventY;
                // Posted on every down, even one outside the list; movement or release removes it.
                postDelayed(longPressRunnable, 1000);
                // Touches above the list's Y return false, declining the rest of the gesture.
                if (eventY < recyclerView.getY()) {
                    return false;
                } else {
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    // Example: down at (100,100), move to (115,125): dy is 25 > 20, so the gesture
                    // counts as moved.
                    if (Math.abs(downX - eventX) > 20 || Math.abs(downY - eventY) > 20) {
                        moved = true;
                        removeCallbacks(longPressRunnable);
                    }
                } else {
                    // After a long press, the first qualifying move creates the drag copy and
                    // later moves reposition it.
                    if (longPressed && (Math.abs(downX - eventX) > 20 || Math.abs(downY - eventY) > 20)) {
                        moveDragView(eventX, eventY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (longPressed) {
                    // process long press
                    if (isOverTrash()) {
                        if (callBack != null) {
                            callBack.onPluginDroppedOnTrash(pluginPosition);
                        }
                    } else {
                        returnDragView();
                    }
                } else {
                    if (!moved) {
                        // click
                        if (hitTestDownload()) {
                            // download it
                            callBack.onPluginDownload(pluginPosition);
                        } else if (hitTestPlugin()) {
                            callBack.onPluginClick(pluginPosition);
                        }
                    }
                }
                // Marking the gesture released and removing the runnable together keep a late long
                // press from starting after the finger is up.
                released = true;
                longPressed = false;
                removeCallbacks(longPressRunnable);
                break;
        }

        return true;
    }

    /**
     * Drops any drag copy left from an earlier gesture, then pulses the pressed icon's scale 1 →
     * 0.8 → 1 over 500 ms.
     */
    private void playPressAnimation() {
        if (dragView != null) {
            removeView(dragView);
            dragView = null;
        }
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(pressedView, View.SCALE_X, 1.0f, 0.8f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(pressedView, View.SCALE_Y, 1.0f, 0.8f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(500);
        set.start();
    }

    /**
     * The first call only creates the copy at the pressed icon's own spot; later calls center it
     * on the finger. Example: finger at (300,400) with a 100×80 copy gives left 250, top 360.
     */
    private void moveDragView(float x, float y) {
        if (dragView != null) {
            dragLocation[0] = (int) (x - dragView.getWidth() / 2);
            dragLocation[1] = (int) (y - dragView.getHeight() / 2);
            // Triggers onLayout, which applies the new dragLocation.
            requestLayout();
        } else {
            if (pressedView == null || !longPressed) {
                return;
            }
            Drawable dragDrawable = pressedView.getDrawable();
            pressedView.getLocationInWindow(dragLocation);
            dragWidth = pressedView.getWidth();
            dragHeight = pressedView.getHeight();
            dragView = new ImageView(getContext());
            // Set as background, so the drawable stretches to the dragWidth × dragHeight bounds
            // given in onLayout.
            dragView.setBackground(dragDrawable);
            addView(dragView);
        }
    }

    /**
     * Translates the copy by the icon's screen location minus its current x and y, so it ends
     * where getLocationOnScreen placed the icon, then removes it after 1000 ms.
     */
    public void returnDragView() {
        if (dragView == null) {
            return;
        }
        int[] location = new int[2];
        pressedView.getLocationOnScreen(location);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(dragView, View.TRANSLATION_X, location[0] - dragView.getX());
        ObjectAnimator translationY = ObjectAnimator.ofFloat(dragView, View.TRANSLATION_Y, location[1] - dragView.getY());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationX, translationY);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // playPressAnimation may already have removed the copy and cleared the field
                // before the animation ends.
                if (dragView != null) {
                    removeView(dragView);
                    dragView = null;
                }
            }
        });
        set.start();
    }


    /**
     * Scans only the visible children and returns the first icon containing the down point whose
     * plugin is installed; uninstalled plugins cannot be dragged.
     */
    private ImageView getTouchImageView() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Child i of the RecyclerView shows the plugin at its adapter position, which differs
            // from i once the list is scrolled.
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            ImageView iconView = recyclerView.getChildAt(i).findViewById(R.id.id_main_plugin_item);
            int[] location = new int[2];
            iconView.getLocationOnScreen(location);
            Rect iconRect = new Rect();
            iconRect.left = location[0];
            iconRect.top = location[1];
            iconRect.right = iconRect.left + iconView.getWidth();
            iconRect.bottom = iconRect.top + iconView.getHeight();
            if (iconRect.contains((int) downX, (int) downY) && pluginList.get(position).isInstall()) {
                LogUtils.log("long touch:" + position);
                pluginPosition = position;
                return iconView;
            }
        }
        return null;
    }


    /**
     * Builds the copy's rectangle from dragLocation and the size captured when it was created.
     */
    private boolean isOverTrash() {
        // Without a drag copy nothing was dragged in this gesture, and dragLocation is stale.
        if (dragView == null) {
            return false;
        }
        dragRect.left = dragLocation[0];
        dragRect.top = dragLocation[1];
        dragRect.right = dragLocation[0] + dragWidth;
        dragRect.bottom = dragLocation[1] + dragHeight;
        // The drag copy must cover the middle of the trash view on screen.
        int[] trashLocation = new int[2];
        trashView.getLocationOnScreen(trashLocation);
        return dragRect.contains(trashLocation[0] + trashView.getWidth() / 2, trashLocation[1] + trashView.getHeight() / 2);
    }


    /**
     * Matches any icon under the down point, installed or not, and records its adapter position.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean hitTestPlugin() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ImageView pluginView = recyclerView.getChildAt(i).findViewById(R.id.id_main_plugin_item);
            int[] location = new int[2];
            pluginView.getLocationOnScreen(location);
            Rect pluginRect = new Rect();
            pluginRect.left = location[0];
            pluginRect.top = location[1];
            pluginRect.right = pluginRect.left + pluginView.getWidth();
            pluginRect.bottom = pluginRect.top + pluginView.getHeight();
            if (pluginRect.contains((int) downX, (int) downY)) {
                pluginPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                return true;
            }
        }
        return false;
    }


    /**
     * Same scan against each row's download view; onTouchEvent checks this before hitTestPlugin,
     * so where both contain the point, download wins.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean hitTestDownload() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ImageView downloadView = recyclerView.getChildAt(i).findViewById(R.id.id_main_plugin_downland);
            int[] location = new int[2];
            downloadView.getLocationOnScreen(location);
            Rect downloadRect = new Rect();
            downloadRect.left = location[0];
            downloadRect.top = location[1];
            downloadRect.right = downloadRect.left + downloadView.getWidth();
            downloadRect.bottom = downloadRect.top + downloadView.getHeight();
            if (downloadRect.contains((int) downX, (int) downY)) {
                pluginPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                return true;
            }
        }
        return false;
    }

    /**
     * Every position passed here is an adapter position taken from pluginPosition.
     */
    public interface PluginParentCallBack {
        void onPluginClick(int position);

        void onPluginDownload(int position);

        void onPluginDroppedOnTrash(int position);
    }
}
