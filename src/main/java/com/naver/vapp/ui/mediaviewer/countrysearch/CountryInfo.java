package com.naver.vapp.ui.mediaviewer.countrysearch;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatia.vfan.util.FileUtility;
import com.naver.vapp.shared.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Country record with name, two and three letter codes, a numeric code and a currency. Kept so it
 * survives shrinking.
 */
@Keep
public class CountryInfo extends BaseCacheItem implements Parcelable {

    private String name;
    private String alpha3;
    private String numeric;
    private String alpha2;
    private String currency;

    public CountryInfo(String name, String alpha2, String alpha3, String numeric, String currency) {
        this.name = name;
        this.alpha3 = alpha3;
        this.alpha2 = alpha2;
        this.numeric = numeric;
        this.currency = currency;
    }

    /**
     * Returns the alpha2 code of the first country whose name matches exactly, or an empty string
     * when none match.
     */
    @NonNull
    public static String codeFromName(@NonNull Context context, @NonNull String name) {
        String code = "";
        List<CountryInfo> countryList = FileUtility.getCountryList(context);
        for (CountryInfo countryInfo : countryList) {
            if (countryInfo.getName().equals(name)) {
                code = countryInfo.getCode();
                break;
            }
        }
        return code;
    }

    /**
     * Names with no match are skipped, so the result can be shorter than the input and indexes
     * need not line up.
     */
    @NonNull
    public static List<String> codesFromNames(@NonNull Context context, @Nullable List<String> names) {
        List<String> codeList = new ArrayList<>();

        // Empty or null input returns an empty list without reading the country list.
        if (ListUtils.isEmptyOrNull(names)) {
            return codeList;
        }

        List<CountryInfo> countryList = FileUtility.getCountryList(context);
        for (String name : names) {
            for (CountryInfo countryInfo : countryList) {
                if (name.equals(countryInfo.getName())) {
                    codeList.add(countryInfo.getCode());
                    break;
                }
            }
        }
        return codeList;
    }

    /**
     * Null equals only null; otherwise an empty string equals an empty or null dest.
     */
    private boolean isEquals(String source, String dest) {
        if (source == null) {
            return dest == null;
        } else if (TextUtils.isEmpty(source) && TextUtils.isEmpty(dest)) {
            return true;
        } else {
            return source.equals(dest);
        }
    }

    /**
     * Returns the name of the first country whose alpha2 code matches, or an empty string.
     */
    @NonNull
    public static String nameFromCode(@NonNull Context context, @NonNull String code) {
        String name = "";
        List<CountryInfo> countryList = FileUtility.getCountryList(context);
        for (CountryInfo countryInfo : countryList) {
            if (countryInfo.getCode().equals(code)) {
                name = countryInfo.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Codes with no match are skipped; a null code in the list throws.
     */
    @NonNull
    public static List<String> namesFromCodes(@NonNull Context context, @Nullable List<String> codes) {
        List<String> nameList = new ArrayList<>();

        if (ListUtils.isEmptyOrNull(codes)) {
            return nameList;
        }

        List<CountryInfo> countryList = FileUtility.getCountryList(context);
        for (String code : codes) {
            for (CountryInfo countryInfo : countryList) {
                if (code.equals(countryInfo.getCode())) {
                    nameList.add(countryInfo.getName());
                    break;
                }
            }
        }
        return nameList;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CountryInfo)) {
            return false;
        }

        CountryInfo compareTarget = (CountryInfo) obj;

        // Compares currency, name and both letter codes; numeric is ignored here.
        return (isEquals(currency, compareTarget.getCurrency()) &&
                isEquals(name, compareTarget.getName()) &&
                isEquals(alpha3, compareTarget.getCode_2()) &&
                isEquals(alpha2, compareTarget.getCode()));
    }

    /**
     * The "code" accessors read and write alpha2; the "_2" ones read and write alpha3.
     */
    public String getCode() {
        return alpha2;
    }

    public void setCode(String code) {
        this.alpha2 = code;
    }

    public String getCode_2() {
        return alpha3;
    }

    public void setCode_2(String code_2) {
        this.alpha3 = code_2;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumeric() {
        return numeric;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    @Override
    public int hashCode() {
        // Uses numeric, which equals ignores, and skips alpha3; null fields hash as the text
        // "null".
        String hash = String.format("%s%s%s%s", name, alpha2, currency, numeric);
        return hash.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(alpha3);
        parcel.writeString(numeric);
        parcel.writeString(alpha2);
        parcel.writeString(currency);
    }

    /**
     * updatedAt is not written to the parcel, so a restored copy gets a new time from the
     * BaseCacheItem constructor.
     */
    public CountryInfo(Parcel parcel) {
        name = parcel.readString();
        alpha3 = parcel.readString();
        numeric = parcel.readString();
        alpha2 = parcel.readString();
        currency = parcel.readString();
    }

    public static final Parcelable.Creator<CountryInfo> CREATOR = new Parcelable.Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel parcel) {
            return new CountryInfo(parcel);
        }

        @Override
        public CountryInfo[] newArray(int i) {
            return new CountryInfo[i];
        }
    };
}
