package com.naver.vapp.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlphaPressedImageView extends ImageView {

    //눌림 알파값
	private float pressAlphaRatio = 0.5f;
	
	public AlphaPressedImageView(Context context) {
		super(context);
	}
	
	public AlphaPressedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AlphaPressedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);		
		if (pressed) {
			// Alpha is scaled from 255; with the default ratio 0.5 the pressed image gets (int)
			// 127.5 = 127.
			setImageAlpha((int) (255 * pressAlphaRatio));
		} else {
			setImageAlpha(255);
		}
	}
	
	/**
	 * 눌림 알파값을 설정한다. 설정된 값은 이미지의 최대 알파값과 곱해진다
	 */
	public void setPressAlphaRatio(float alpha) {
		// No clamping: a ratio above 1 or below 0 gives an alpha outside 0..255.
		this.pressAlphaRatio = alpha;
	}

}
