package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base toolbar whose subclasses build a layout for each ToolbarType and supply their own title and
 * left-button handling.
 */
public abstract class VfanBaseToolbar extends Toolbar {
	/**
	 * Public and not final, so any caller can change this shared value for every toolbar.
	 */
	public static int defaultHeight = 56;

	public enum ToolbarType {
		CHANNEL, CHANNEL_PLUS, White, Color, TextBack
	}

	public VfanBaseToolbar(Context context) {
		super(context);
	}

	public VfanBaseToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VfanBaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public abstract void setTitle(CharSequence title);

	@Override
	public abstract void setTitle(int resId);

	/**
	 * 선택상태에서 액션등의 제어를 하게 됨.
	 */
	public abstract boolean isActionEnabled();

	/**
	 * 왼쪽 버튼에 텍스트를 넣게 됨.
	 */
	public abstract void setLeftText(CharSequence text, View.OnClickListener listener);

	/**
	 * 왼쪽 버튼에 아이콘을 set. 일반 Icon or ImageButton으로 설정 되어있는 경우 visible에 대한 처리도 해주어야 함.
	 */
	public abstract void setLeftButton(int iconRes, View.OnClickListener listener);

	/**
	 * 타입별로 inflate를 수행한다.
	 */
	public abstract void initLayout(LayoutInflater inflater, ToolbarType type);
}
