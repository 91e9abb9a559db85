// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view and a {@link MaterialHeader}. Pulling the content down past the header's height
 * (while the content is at its top) refreshes; pulling it up at its bottom, or {@link #autoLoadMore()},
 * loads more. The listener runs once per refresh / load until the caller finishes it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int NONE = 0, DOWN = 1, UP = -1;

    private MaterialHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    /**
     * This starts false, so a pull moves only the header over the content; the library's setting
     * of the same name starts true and moves the content along with the header.
     */
    private boolean mHeaderTranslationContent;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final int mLoadThreshold;
    private float mDownY;
    private int mPullDirection = NONE;
    private float mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadThreshold = (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialHeader) {
                mHeader = (MaterialHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = new MaterialHeader(getContext());
            addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            bringChildToFront(mHeader);
        }
    }

    public MaterialHeader getRefreshHeader() {
        return mHeader;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableHeaderTranslationContent(boolean enabled) {
        mHeaderTranslationContent = enabled;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    public void autoLoadMore() {
        if (canLoadMore()) {
            mLoading = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        // The header drops back at once here; the library animates it away instead.
        moveTo(0);
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && !mLoading && !mRefreshing;
    }

    private void startRefresh() {
        mRefreshing = true;
        moveTo(mHeader.getHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void moveTo(float pull) {
        mPull = pull;
        mHeader.setTranslationY(Math.max(pull, 0) - mHeader.getHeight());
        if (mContent != null) {
            mContent.setTranslationY(pull < 0 || mHeaderTranslationContent ? pull : 0);
        }
    }

    /** Starts a pull when the finger moved past the slop in a direction the content can't scroll. */
    private boolean startPull(float dy) {
        if (dy > mTouchSlop && mEnableRefresh && !mRefreshing && !mLoading
                && (mContent == null || !mContent.canScrollVertically(-1))) {
            mPullDirection = DOWN;
        } else if (dy < -mTouchSlop && canLoadMore()
                && (mContent == null || !mContent.canScrollVertically(1))) {
            mPullDirection = UP;
        }
        return mPullDirection != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mPullDirection != NONE || startPull(ev.getY() - mDownY);
            default:
                return mPullDirection != NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection != NONE || startPull(dy)) {
                    moveTo(mPullDirection == DOWN ? Math.max(dy / 2, 0) : Math.min(dy / 2, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDirection == NONE) {
                    return true;
                }
                int direction = mPullDirection;
                float pull = mPull;
                mPullDirection = NONE;
                moveTo(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction == DOWN && pull >= mHeader.getHeight()) {
                        startRefresh();
                    } else if (direction == UP && -pull >= mLoadThreshold) {
                        // Here loading starts only from an upward pull or a call to autoLoadMore,
                        // and no footer is shown while it runs. In the library, reaching the end
                        // of the content also loads by itself, because its auto load-more is on by
                        // default.
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        if (mHeader != null) {
            measureChild(mHeader, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mContent.getMeasuredWidth(), getPaddingTop() + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(0, 0, r - l, mHeader.getMeasuredHeight());
            moveTo(mRefreshing ? mHeader.getHeight() : mPull);
        }
    }
}
