package com.naver.gfpsdk.model;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.type.EventTrackingType;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup of tracking URLs by EventTrackingType code. The array is kept as given and not copied.
 */
public class EventTrackingContainerModel {
    @VisibleForTesting
    public final SparseArray<List<String>> trackingSparseArray;

    public EventTrackingContainerModel(@NonNull SparseArray<List<String>> trackingSparseArray) {
        this.trackingSparseArray = trackingSparseArray;
    }

    /**
     * Always returns a new list, which is empty when the type has no entry. Blank and null URLs
     * are dropped, and order and duplicates are kept.
     */
    public List<String> getEventUrlList(EventTrackingType type) {
        List<String> target = trackingSparseArray.get(type.getCode());
        List<String> urlList = new ArrayList<>();
        if (target != null) {
            for (String url : target) {
                if (StringUtils.isNotBlank(url)) {
                    urlList.add(url);
                }
            }
        }
        return urlList;
    }
}
