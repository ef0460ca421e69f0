package com.naver.vapp.ui.end;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layout that reports every touch passing through it to a listener but does not consume it.
 */
public class TouchDetectionView extends RelativeLayout {
	private OnTouchDetectionEventListener touchListener;

	@Override
	public boolean onInterceptTouchEvent( MotionEvent ev ) {
		if ( touchListener != null ) {
			touchListener.onTouchDetected( ev );
		}
		return super.onInterceptTouchEvent( ev );
	}

	public interface OnTouchDetectionEventListener {
		void onTouchDetected( MotionEvent ev );
	}

	public void setOnTouchDetectionEventListener( OnTouchDetectionEventListener listener ) {
		touchListener = listener;
	}

	protected TouchDetectionView() {
		// Passes a null Context to the layout constructor.
		super( null );
	}
}
