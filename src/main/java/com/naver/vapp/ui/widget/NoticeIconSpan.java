package com.naver.vapp.ui.widget;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * The notice icon drawn in front of a notice text.
 */
public class NoticeIconSpan extends ImageSpan {

    public NoticeIconSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
