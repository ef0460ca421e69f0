package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcelable;

import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * Feed 타입 마커인터페이스.
 */
public interface FeedUsable extends Parcelable {

    /**
     * 자기 자신에 대한 뷰 타입.
     * @see FeedViewType
     *
     * @return view type
     */
    FeedViewType getViewType();

    /**
     * 리스트 내부 키 값으로 사용할 유니크한 정수값.
     */
    int getKey();
}
