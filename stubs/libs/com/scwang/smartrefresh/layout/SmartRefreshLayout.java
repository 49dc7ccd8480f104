// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a FrameLayout hosting
// its content view (from XML) with a header from the default creator and a load-more footer. Load-more fires when
// the user drags up and lets go while the content is at its end (nothing inside can scroll further down); the
// footer spins until finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** Makes the header of every layout created afterwards. */
    public interface DefaultRefreshHeaderCreator {
        View createRefreshHeader(Context context, RefreshLayout layout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(RefreshLayout layout);
    }

    private static DefaultRefreshHeaderCreator headerCreator;

    private final int[] primaryColors = {0, 0xFF808080};
    private final View header;
    private final ProgressBar footer;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean loading;
    private float downY;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : null;
        if (header != null) {
            // Shown only by a pull-down refresh; the callers switch refresh off and set no refresh listener.
            header.setVisibility(GONE);
            header.setBackgroundColor(primaryColors[0]);
            if (header instanceof ProgressBar) {
                ((ProgressBar) header).setIndeterminateTintList(ColorStateList.valueOf(primaryColors[1]));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header != null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorResIds) {
        for (int i = 0; i < colorResIds.length && i < primaryColors.length; i++) {
            primaryColors[i] = getContext().getColor(colorResIds[i]);
        }
        return this;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Setting a listener turns load-more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Ends the running load-more (after success or failure) so the next pull-up can start another. */
    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && loadMoreListener != null && !loading
                && downY - e.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !canScrollDown(this)) {
            loading = true;
            footer.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(e);
    }

    /** Takes the gestures no child takes, so that their release still reaches dispatchTouchEvent. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        super.onTouchEvent(e);
        return true;
    }

    private static boolean canScrollDown(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
