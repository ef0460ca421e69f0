package com.naver.vapp.ui.live.filter.model;

import androidx.annotation.Keep;

/**
 * List entry for clearing the selection. It wraps the empty filter it stands for.
 */
@Keep
public class FilterCancel {
    public final Object nullObject;

    public FilterCancel(Object nullObject) {
        this.nullObject = nullObject;
    }
}
