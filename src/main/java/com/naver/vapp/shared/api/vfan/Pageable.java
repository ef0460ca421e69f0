package com.naver.vapp.shared.api.vfan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one page of results plus the parameter maps for the neighbouring pages, and can be passed
 * through a Parcel.
 */
public class Pageable<T> implements Parcelable {
    private List<T> data;
    private Paging paging;
    private Long totalCount;

    public Pageable() {
    }

    public List<T> getItems() {
        return data;
    }

    public Map<String, String> getNextPage() {
        return paging != null ? paging.getNextPage() : null;
    }

    public Map<String, String> getPreviousPage() {
        return paging != null ? paging.getPreviousPage() : null;
    }

    public boolean hasNextPage() {
        // Requires a non-empty current page as well as next-page params, so an empty page ends
        // paging even if the server still sends next params.
        return paging != null && paging.getNextPage() != null && data != null && data.size() > 0;
    }

    public boolean hasPreviousPage() {
        return paging != null && paging.getPreviousPage() != null;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public long totalCount() {
        // Unboxes totalCount, so this throws NullPointerException when the count was never set.
        return totalCount;
    }

    public static class Paging implements Parcelable {
        private Map<String, String> previousParams;
        private Map<String, String> nextParams;

        public Paging() {
        }

        public Map<String, String> getNextPage() {
            return nextParams;
        }

        public Map<String, String> getPreviousPage() {
            return previousParams;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The read order in Paging(Parcel) must match this write order: previous, then next.
            parcel.writeMap(previousParams);
            parcel.writeMap(nextParams);
        }
        public Paging(Parcel parcel) {
            previousParams = parcel.readHashMap(String.class.getClassLoader());
            nextParams = parcel.readHashMap(String.class.getClassLoader());
        }

        public static final Creator<Paging> CREATOR = new Creator<Paging>() {
            public Paging createFromParcel(Parcel parcel) {
                return  new Paging(parcel);
            }

            public Paging[] newArray(int size) {
                return new Paging[size];
            }
        };
    }

    // implements of Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match Pageable(Parcel): list, paging, then count.
        parcel.writeList(data);
        parcel.writeParcelable(paging, flags);
        // Unboxes totalCount, so writing a Pageable whose count is null throws.
        parcel.writeLong(this.totalCount);
    }

    public Pageable(Parcel parcel) {
        // The list is created before readList because readList appends into an existing list, so
        // data is never null after unparceling.
        data = new ArrayList<>();
        parcel.readList(data, Pageable.class.getClassLoader());
        paging = parcel.readParcelable(Paging.class.getClassLoader());
        totalCount = parcel.readLong();
    }

    public static final Parcelable.Creator<Pageable> CREATOR = new Parcelable.Creator<Pageable>() {
        public Pageable createFromParcel(Parcel parcel) {
            return new Pageable(parcel);
        }

        public Pageable[] newArray(int size) {
            return new Pageable[size];
        }
    };
}
