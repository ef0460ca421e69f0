package com.naver.vapp.ui.end;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view used to draw a gradation.
 */
public class GradationView extends AppCompatImageView
{
	protected GradationView()
	{
		super(null);
	}
}
