package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that reports every touch event to a listener before normal dispatch, whatever
 * child ends up handling it.
 */
public class HitTestRelativeLayout extends RelativeLayout {

	private OnDispatchTouchEventListener dispatchListener;

	public interface OnDispatchTouchEventListener {
		public void dispatchTouchEvent(MotionEvent ev);
	}

	public HitTestRelativeLayout(Context context) {
		super(context);
	}

	public HitTestRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HitTestRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The listener only observes the event; it cannot consume it or change how the children
		// receive it.
		if (dispatchListener != null) {
			dispatchListener.dispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener l) {
		dispatchListener = l;
	}
}
