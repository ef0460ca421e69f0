package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout container for the AdChoices view. It adds no behaviour beyond the inherited
 * constructors.
 */
public class GfpAdChoicesView extends FrameLayout {

    public GfpAdChoicesView(@NonNull Context context) {
        super(context);
    }

    public GfpAdChoicesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GfpAdChoicesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GfpAdChoicesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
