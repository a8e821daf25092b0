// Stand-in for SmartRefreshLayout's ClassicsHeader: a progress picture and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.R;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends LinearLayout {
    private final ImageView mProgressView;
    private final TextView mLastUpdateText;
    private DateFormat mFormat = DateFormat.getDateTimeInstance();
    private Date mLastTime;

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(24, 24, 24, 24);
        setVisibility(GONE);
        addView(mProgressView = new ImageView(context));
        mProgressView.setImageResource(R.drawable.srl_progress);
        addView(mLastUpdateText = new TextView(context));
    }

    public ImageView getProgressView() {
        return mProgressView;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mLastUpdateText.setText(mFormat.format(time));
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mFormat = format;
        if (mLastTime != null) {
            setLastUpdateTime(mLastTime);
        }
        return this;
    }
}
