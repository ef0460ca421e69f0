package com.naver.vapp.base.widget;

import android.app.Dialog;
import android.content.Context;

import com.naver.vapp.R;

/**
 * Dialog that only shows a fixed progress layout in its own theme.
 */
public class VProgressDialog extends Dialog {
	public VProgressDialog(Context context) {
		super(context, R.style.X9);
		setContentView(R.layout.Xe);
	}
}
