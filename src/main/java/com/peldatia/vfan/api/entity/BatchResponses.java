package com.peldatia.vfan.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects batch results in insertion order; the list is returned directly, so callers share and
 * can change it.
 */
public class BatchResponses implements Parcelable {
    private List<BatchResponse> results;

    public BatchResponses() {
        this.results = new ArrayList<>();
    }

    public void add(BatchResponse result) {
        results.add(result);
    }

    public List<BatchResponse> getResults() {
        return results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed list, so each element goes through BatchResponse.writeToParcel and is
        // read back with BatchResponse.CREATOR.
        dest.writeTypedList(this.results);
    }

    protected BatchResponses(Parcel in) {
        this.results = in.createTypedArrayList(BatchResponse.CREATOR);
    }

    public static final Creator<BatchResponses> CREATOR = new Creator<BatchResponses>() {
        @Override
        public BatchResponses createFromParcel(Parcel source) {
            return new BatchResponses(source);
        }

        @Override
        public BatchResponses[] newArray(int size) {
            return new BatchResponses[size];
        }
    };
}
