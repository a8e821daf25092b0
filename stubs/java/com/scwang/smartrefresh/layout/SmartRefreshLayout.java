// Stand-in for SmartRefreshLayout 1.0: a header (first child) over the content (last child).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = (event.getY() - mDownY) / getResources().getDisplayMetrics().density;
            View content = getChildAt(getChildCount() - 1);
            // Only the release point counts in this stub: a release more than 50dp below the press
            // runs onRefresh at once, while SmartRefreshLayout moves its header with the finger as
            // it drags.
            if (pull > 50 && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (pull < -50 && !content.canScrollVertically(1) && !mLoading && mLoadmoreListener != null) {
                mLoading = true;
                mLoadmoreListener.onLoadmore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void autoRefresh() {
        if (mRefreshListener != null) {
            getRefreshHeader().setVisibility(VISIBLE);
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh() {
        ((ClassicsHeader) getRefreshHeader()).setLastUpdateTime(new Date()).setVisibility(GONE);
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public View getRefreshHeader() {
        return getChildAt(0);
    }
}
