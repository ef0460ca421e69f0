package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.model.type.RenderType;

import java.util.EnumMap;

public class GfpMediaView extends FrameLayout {

    /**
     * Holds one inner view per render type, so each render type can keep its own child view under
     * the same media view.
     */
    private EnumMap<RenderType, View> innerMediaViews = new EnumMap<>(RenderType.class);

    public GfpMediaView(@NonNull Context context) {
        super(context);
    }

    public View getInnerMediaView(RenderType renderType) {
        return innerMediaViews.get(renderType);
    }

    public void setInnerMediaView(RenderType renderType, View innerMediaView) {
        innerMediaViews.put(renderType, innerMediaView);
    }

    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GfpMediaView(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
