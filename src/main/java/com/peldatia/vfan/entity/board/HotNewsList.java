package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.model.PostV2;

/**
 * Parcelable wrapper around the list of posts deserialized from the "hotNewsList" key.
 */
public class HotNewsList implements Parcelable {

    public static final String FIELDS = "hotNews";

    @SerializedName("hotNewsList")
    public List<PostV2> hotNewsList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, but the reading constructor always produces an
        // empty list in that case.
        dest.writeTypedList(hotNewsList);
    }

    public HotNewsList() {
    }

    protected HotNewsList(Parcel in) {
        // The list must exist before readTypedList, which fills a given list rather than creating
        // one.
        hotNewsList = new ArrayList<>();
        in.readTypedList(hotNewsList, PostV2.CREATOR);
    }

    public static final Parcelable.Creator<HotNewsList> CREATOR = new Parcelable.Creator<HotNewsList>() {
        @Override
        public HotNewsList createFromParcel(Parcel source) {
            return new HotNewsList(source);
        }

        @Override
        public HotNewsList[] newArray(int size) {
            return new HotNewsList[size];
        }
    };
}
