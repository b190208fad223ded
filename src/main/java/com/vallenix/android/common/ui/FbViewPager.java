/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled. Its touch handling turns
 * certain exceptions from the base pager into a plain false, meaning the event was not handled. On
 * API levels 11 through 15 it also draws with a software layer.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AspectRatio;
import unnamed.DeviceInfo;

public class FbViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public FbViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public FbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is off, this method neither intercepts nor handles a touch, so the pager
        // stays on its page and gestures pass to its children.
        if (pagingEnabled) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                // catch exception to prevent crash.
                return false;
            } catch (IndexOutOfBoundsException e) {
                // catch exception to prevent crash.
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                // catch exception to prevent crash.
                return false;
            }
        }
        return false;
    }

    public void setRatio(AspectRatio ratio) {

    }

    public void init(Context context, AttributeSet attrs) {
        // The range is HONEYCOMB inclusive to JELLY_BEAN exclusive, that is the reported SDK
        // levels 11 to 15; other versions keep the default layer type.
        if (DeviceInfo.getInstance().getSdkVersion() >= android.os.Build.VERSION_CODES.HONEYCOMB && DeviceInfo.getInstance().getSdkVersion() < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // use software rendering on these versions
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
}
