// Stand-in for the unserved com.pulltorefresh library: a header, the refreshable view and a footer; a pull past an end calls the refresh listener.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only three modes exist in this stub; the library also has PULL_FROM_END and
     * MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout frame;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    /**
     * Starts as PULL_FROM_START whatever the layout says, and only setMode changes it: this stub
     * reads no mode attribute, while the library takes ptrMode from the XML.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private float downY;
    // The header or footer being pulled, or null.
    private LoadingLayout pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LoadingLayout(context, "下拉刷新...");
        footer = new LoadingLayout(context, "上拉刷新...");
        frame = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        // The inner view read this view's attributes too; the id, background, padding and
        // visibility stay with this view.
        refreshableView.setId(NO_ID);
        refreshableView.setBackground(null);
        refreshableView.setPadding(0, 0, 0, 0);
        refreshableView.setVisibility(VISIBLE);
        frame.addView(refreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(frame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected T getRefreshableView() {
        return refreshableView;
    }

    /** Children from the layout file go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    void addToFrame(View view) {
        ViewParent parent = view.getParent();
        if (parent != frame) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            frame.addView(view, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * Hides the header and footer at once, where the library scrolls them back with an animation.
     */
    public void onRefreshComplete() {
        refreshing = false;
        pulling = null;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new LoadingLayoutProxy(includeStart ? header : null, includeEnd ? footer : null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev.getY() - downY);
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == null) {
                    startPull(dy);
                }
                if (pulling != null) {
                    pulling.pull(Math.max(0f, pulling == header ? dy : -dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling != null && pulling.isReleaseReady()) {
                    refreshing = true;
                    pulling.showRefreshing();
                    if (listener != null) {
                        if (pulling == header) {
                            listener.onPullDownToRefresh(this);
                        } else {
                            listener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    onRefreshComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                break;
        }
        return true;
    }

    /** Starts pulling the header (down at the top) or, in BOTH mode, the footer (up at the bottom). */
    private void startPull(float dy) {
        if (dy > touchSlop && atEnd(-1)) {
            pulling = header;
        } else if (dy < -touchSlop && mode == Mode.BOTH && atEnd(1)) {
            pulling = footer;
        }
    }

    /** A hidden refreshable view (an empty list shows its empty view instead) is at both ends. */
    private boolean atEnd(int direction) {
        return refreshableView.getVisibility() != VISIBLE || !refreshableView.canScrollVertically(direction);
    }

    /** The header or footer: one text line for the state, one for the last update. */
    private static class LoadingLayout extends TextView implements ILoadingLayout {

        private final int releaseDistance;
        private CharSequence pullLabel;
        private CharSequence releaseLabel = "放开刷新...";
        private CharSequence refreshingLabel = "正在载入...";
        private CharSequence lastUpdatedLabel;
        private float distance;

        LoadingLayout(Context context, CharSequence pullLabel) {
            super(context);
            this.pullLabel = pullLabel;
            // The release point is a fixed 60dp here, and the header grows by setting its own
            // height as plain text, without the library's animated indicator.
            releaseDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
        }

        void pull(float distance) {
            this.distance = distance;
            show(isReleaseReady() ? releaseLabel : pullLabel, (int) distance);
        }

        boolean isReleaseReady() {
            return distance >= releaseDistance;
        }

        void showRefreshing() {
            show(refreshingLabel, releaseDistance);
        }

        private void show(CharSequence label, int height) {
            setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
            setHeight(height);
            setVisibility(VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            this.refreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            this.lastUpdatedLabel = label;
        }
    }

    /** Passes each text on to the header, the footer or both. */
    private static class LoadingLayoutProxy implements ILoadingLayout {

        private final ILoadingLayout start;
        private final ILoadingLayout end;

        LoadingLayoutProxy(ILoadingLayout start, ILoadingLayout end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            if (start != null) start.setPullLabel(pullLabel);
            if (end != null) end.setPullLabel(pullLabel);
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            if (start != null) start.setRefreshingLabel(refreshingLabel);
            if (end != null) end.setRefreshingLabel(refreshingLabel);
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            if (start != null) start.setReleaseLabel(releaseLabel);
            if (end != null) end.setReleaseLabel(releaseLabel);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            if (start != null) start.setLastUpdatedLabel(label);
            if (end != null) end.setLastUpdatedLabel(label);
        }
    }
}
