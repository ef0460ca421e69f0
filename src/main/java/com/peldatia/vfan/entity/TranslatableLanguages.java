package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder of language pairs, each inner list being a pair of language codes.
 */
public class TranslatableLanguages implements Parcelable{

    private List<List<String>> translatableLanguages;

    public TranslatableLanguages(){}

    public List<List<String>> getTranslatableLanguages() {
        return translatableLanguages;
    }

    public void setTranslatableLanguages(List<List<String>> translatableLanguages) {
        this.translatableLanguages = translatableLanguages;
    }

    public static Creator<TranslatableLanguages> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads back the outer list written by writeToParcel; inner lists are restored through the
     * List class loader.
     */
    protected TranslatableLanguages(Parcel in) {
        translatableLanguages = new ArrayList<>();
        in.readList(translatableLanguages, List.class.getClassLoader());
    }

    public static final Creator<TranslatableLanguages> CREATOR = new Creator<TranslatableLanguages>() {
        @Override
        public TranslatableLanguages createFromParcel(Parcel in) {
            return new TranslatableLanguages(in);
        }

        @Override
        public TranslatableLanguages[] newArray(int size) {
            return new TranslatableLanguages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list as a whole; the order must match the read in the Parcel constructor.
        dest.writeList(translatableLanguages);
    }
}
