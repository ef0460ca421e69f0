package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layout that reports every touch passing through it to a listener but does not consume it.
 */
public class TouchDetectionView extends RelativeLayout {
	private OnTouchDetectionEventListener touchListener;

	public TouchDetectionView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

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

	/** Background of the touch area; the watch screens set it while their controls are hidden. */
	public void applyBackgroundColor( int color ) {
		setBackgroundColor( color );
	}

	public void clearBackgroundColor() {
		setBackground( null );
	}

	protected TouchDetectionView() {
		// Passes a null Context to the layout constructor.
		super( null );
	}
}
