package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.naver.vapp.R;

public class LoadingView extends AppCompatImageView {
	
	public LoadingView(Context context) {
		super(context);
		startLoadingAnimation();
	}

	public LoadingView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		startLoadingAnimation();
	}

	public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		startLoadingAnimation();
	}

	private void startLoadingAnimation() {
		setBackgroundResource(R.drawable.OJ);
		// Starting is posted to the message queue, after construction has finished. The background
		// must be an AnimationDrawable, or the cast fails.
		post(((AnimationDrawable) getBackground())::start);
	}
}
