// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one scrolling child (given in the layout). A pull down at the top or autoRefresh() starts a
 * refresh; scrolling the child to its end starts a load-more. The header sits above the child and
 * the footer below it, each shown only while its state is on.
 */
public class SmartRefreshLayout extends LinearLayout {

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mRefreshing;
    private boolean mLoading;

    // 下拉手势
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY;
    private boolean mPulling;
    // 列表上次的滚动位置，只有向下滚动才触发加载更多
    private int mLastScrollOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContent(getChildAt(0));
        }
    }

    private void setContent(View content) {
        mContent = content;
        // 内容占满header和footer之外的空间
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        content.setLayoutParams(lp);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    int offset = recyclerView.computeVerticalScrollOffset();
                    boolean movedDown = offset > mLastScrollOffset;
                    mLastScrollOffset = offset;
                    if (movedDown) {
                        checkLoadMore();
                    }
                }
            });
        } else {
            content.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY) {
                    checkLoadMore();
                }
            });
        }
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        header.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        footer.setVisibility(mLoading ? VISIBLE : GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * With false, load-more starts only when the content is long enough to scroll.
     */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * 自动刷新：下一帧开始刷新并回调刷新监听
     */
    public boolean autoRefresh() {
        // Always answers true, even while a refresh or load is running (startRefresh then does
        // nothing); the library's autoRefresh answers false when it cannot start.
        post(this::startRefresh);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setRefreshing(false);
            // Hides the header at once with no animation, where the library animates it closed.
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setLoading(false);
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.setRefreshing(true);
            mHeader.setVisibility(VISIBLE);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void checkLoadMore() {
        if (!mEnableLoadMore || mLoading || mRefreshing || mContent == null) {
            return;
        }
        if (mContent.canScrollVertically(1)) {
            return;
        }
        // 内容不满一屏时（不能滚动）不加载
        if (!mEnableLoadMoreWhenContentNotFull && !mContent.canScrollVertically(-1)) {
            return;
        }
        mLoading = true;
        if (mFooter != null) {
            mFooter.setLoading(true);
            mFooter.setVisibility(VISIBLE);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean canPull() {
        return !mRefreshing && !mLoading && mContent != null && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mPulling = true;
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = canPull();
                return mPulling;
            case MotionEvent.ACTION_MOVE:
                if (mPulling && mHeader != null) {
                    // Shows or hides the whole header past the touch slop; the library instead
                    // drags the header and content along with the finger.
                    mHeader.setVisibility(ev.getY() - mDownY > mTouchSlop ? VISIBLE : GONE);
                }
                return mPulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = mPulling;
                mPulling = false;
                if (pulled) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mRefreshDistance) {
                        startRefresh();
                    } else if (mHeader != null) {
                        mHeader.setVisibility(GONE);
                    }
                }
                return pulled;
            default:
                return mPulling;
        }
    }
}
