package com.peldatia.vfan.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of results plus the parameters to fetch its neighbours.
 */
public class Pageable<T> implements Parcelable{

    private List<T> data;
    private Paging paging;
    private int total_count;
    private Page updateParam;

    public List<T> getItems() {
        return data;
    }

    public Page getNextPage() {
        if( paging != null )
            return paging.getNextPage();
        else
            return null;
    }

    public Page getPreviousPage() {
        if( paging != null )
            return paging.getPreviousPage();
        else
            return null;
    }

    public Page getUpdateParam() {
        return updateParam;
    }

    public boolean hasLatestPage() {
        return updateParam != null;
    }

    /**
     * An empty or null data list reports no next page even if the server sent next parameters,
     * which stops endless empty fetches.
     */
    public boolean hasNextPage() {
        return paging != null && paging.getNextPage() != null && data != null && data.size() > 0;
    }

    public boolean hasPreviousPage() {
        return paging != null && paging.getPreviousPage() != null;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public int totalCount() {
        return total_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order data, paging, count, updateParam must match the Parcel constructor.
        dest.writeList(data);
        dest.writeParcelable(paging, flags);
        dest.writeInt(total_count);
        // Page is written as Serializable, since HashMap is, and cast back on read.
        dest.writeSerializable(updateParam);
    }

    public static class Paging implements Parcelable {
        /**
         * Null means no previous page.
         */
        private Page previousParams; // for Previous Page
        /**
         * Null means no next page.
         */
        private Page nextParams; // for Next Page

        public Paging() {
        }

        public Page getNextPage() {
            return nextParams;
        }


        public Page getPreviousPage() {
            return previousParams;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(previousParams);
            dest.writeSerializable(nextParams);
        }

        protected Paging(Parcel in) {
            this.previousParams = (Page) in.readSerializable();
            this.nextParams = (Page) in.readSerializable();
        }

        public static final Creator<Paging> CREATOR = new Creator<Paging>() {
            @Override
            public Paging createFromParcel(Parcel source) {
                return new Paging(source);
            }

            @Override
            public Paging[] newArray(int size) {
                return new Paging[size];
            }
        };
    }

    public Pageable() {
    }


    protected Pageable(Parcel in) {

        // Elements are read with this class's loader, so Parcelable items must be loadable by it.
        this.data = new ArrayList();
        in.readList(this.data, Pageable.class.getClassLoader());
        this.paging = in.readParcelable(Paging.class.getClassLoader());
        this.total_count = in.readInt();
        this.updateParam = (Page) in.readSerializable();
    }

    public static final Creator<Pageable> CREATOR = new Creator<Pageable>() {
        @Override
        public Pageable createFromParcel(Parcel source) {
            return new Pageable(source);
        }

        @Override
        public Pageable[] newArray(int size) {
            return new Pageable[size];
        }
    };
}
