package com.naver.gfpsdk;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 광고 요청에 필요한 값들
 */
public class AdParam implements Serializable {

    /**
     * Constant sent as sdkName on every request built by this class.
     */
    private static final String SDK_NAME = "Android";
    public Param param;

    /**
     * Every build fills device and SDK fields from AdManager at this point, overwriting whatever
     * the builder held, so two builds from one builder can differ if AdManager state changed
     * between them.
     */
    private AdParam(Param param) {
        this.param = param;
        AdManager am = AdManager.getInstance();
        this.param.sdkVersion = am.getSdkVersion();
        this.param.sdkName = SDK_NAME;
        this.param.appVersion = am.getAppVersion();
        this.param.appName = am.getAppName();
        this.param.dl = am.getLanguage();
        // Device latitude and longitude stay null when AdManager has no location; getLocation() is
        // called again below, so a location cleared between calls could still be read as null.
        if (am.getLocation() != null) {
            this.param.dlt = am.getLocation().getLatitude();
            this.param.dln = am.getLocation().getLongitude();
        }
        this.param.adId = am.getAdId();
        // Limited ad tracking maps to 1, otherwise 0; this is a primitive, so it is never null.
        this.param.optOut = am.isLimitAdTrackingEnabled() ? 1 : 0;
    }

    /**
     * Copies only user-settable fields into a new builder; device fields are refilled by build().
     * prebidParam, apsParam, adDuplicationKeys, advertiserDomains, dct and dip are not carried
     * over. Every setter here is marked NonNull, so unset boxed fields such as yob or vcl are
     * passed through as null.
     */
    public Builder buildUpon() {
        return new Builder()
            .setAdUnitId(param.adUnitId)
            .setYob(param.yob)
            .setGender(param.gender)
            .setCountry(param.country)
            .setUserParam(new HashMap<>(param.userParam))
            .setUid(param.uid)
            .setCurrentPageUrl(param.currentPageUrl)
            .setRefererPageUrl(param.refererPageUrl)
            .setUserLocation(param.ult, param.uln)
            .setKeywords(new HashSet<>(param.keywords))
            .setVsi(param.vsi)
            .setVri(param.vri)
            .setVcl(param.vcl)
            .setVsd(param.vsd)
            .setVrr(param.vrr);
    }

    public Set<String> getAdDuplicationKeys() {
        return param.adDuplicationKeys;
    }

    public String getAdId() {
        return param.adId;
    }

    public String getAdUnitId() {
        return param.adUnitId;
    }

    public Set<String> getAdvertiserDomains() {
        return param.advertiserDomains;
    }

    public String getAppName() {
        return param.appName;
    }

    public String getAppVersion() {
        return param.appVersion;
    }

    public Map<String, List<String>> getApsParam() {
        return param.apsParam;
    }

    /**
     * Builds "key:v1|v2,key2:v3" from apsParam, skipping blank keys and empty lists. Key and the
     * joined value are URI-encoded after joining, so the '|' separators come out encoded as %7C.
     * Returns "" when the map is null or has no usable entry.
     */
    public String getApsParameter() {
        String apsParameter = "";
        if (param.apsParam != null) {
            boolean first = true;
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, List<String>> entry : param.apsParam.entrySet()) {
                if (StringUtils.isNotBlank(entry.getKey()) && !CollectionUtils.isEmpty(entry.getValue())) {
                    // Comma goes only between written entries, so skipped entries leave no stray
                    // separators.
                    if (first) {
                        first = false;
                    } else {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(Uri.encode(entry.getKey()));
                    stringBuilder.append(":");
                    stringBuilder.append(Uri.encode(Joiner.on('|').join(entry.getValue())));
                }
            }
            apsParameter = stringBuilder.toString();
        }
        return apsParameter;
    }

    /**
     * Pipe-joined advertiser domains, or "" when null or empty. Values are not URI-encoded.
     */
    public String getBlockAdvertiser() {
        return !CollectionUtils.isEmpty(param.advertiserDomains) ?
                Joiner.on("|").join(param.advertiserDomains) : "";
    }

    public String getBlockExtension() {
        return !CollectionUtils.isEmpty(param.adDuplicationKeys) ?
                Joiner.on("|").join(param.adDuplicationKeys) : "";
    }

    public String getCountry() {
        return param.country;
    }

    /**
     * URI-encoded, so a value such as "a b" becomes "a%20b"; null becomes "".
     */
    public String getCurrentPageUrl() {
        return param.currentPageUrl != null ? Uri.encode(param.currentPageUrl) : "";
    }

    public String getDct() {
        return param.dct;
    }

    public String getDip() {
        return param.dip;
    }

    public String getDl() {
        return param.dl;
    }

    public Double getDln() {
        return param.dln;
    }

    public Double getDlt() {
        return param.dlt;
    }

    /**
     * Reads the bidder token that providers stored through AdProviderManager.addExtraParameter;
     * this is null when none was stored.
     */
    public String getFanBidParameter() {
        Bundle params = AdProviderManager.getInstance().getExtraParameters();
        return params.getString(AdProviderManager.FAN_BIDDER_TOKEN_KEY);
    }

    /**
     * Gender is sent as its one-letter code, or "" when unset.
     */
    public String getGender() {
        return param.gender != null ? param.gender.getCode() : "";
    }

    public Set<String> getKeywords() {
        return param.keywords;
    }

    public int getOptOut() {
        return param.optOut;
    }

    public Map<String, String> getPrebidParam() {
        return param.prebidParam;
    }

    /**
     * Same key:value,key:value form as getUserParameter, with blank keys or values dropped and
     * each part URI-encoded. HashMap ordering makes entry order unspecified.
     */
    public String getPrebidParameter() {
        String prebidParameter = "";
        if (param.prebidParam != null) {
            Map<String, String> prebidTargeting = new HashMap<>();
            for (Map.Entry<String, String> entry : param.prebidParam.entrySet()) {
                if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(entry.getValue())) {
                    prebidTargeting.put(
                        Uri.encode(entry.getKey()),
                        Uri.encode(entry.getValue())
                    );
                }
            }
            prebidParameter = Joiner.on(',').withKeyValueSeparator(":").join(prebidTargeting);
        }
        return prebidParameter;
    }

    public String getRefererPageUrl() {
        return param.refererPageUrl != null ? Uri.encode(param.refererPageUrl) : "";
    }

    public String getSdkName() {
        return param.sdkName;
    }

    public String getSdkVersion() {
        return param.sdkVersion;
    }

    public String getUid() {
        return param.uid;
    }

    public Double getUln() {
        return param.uln;
    }

    public Double getUlt() {
        return param.ult;
    }

    public Map<String, String> getUserParam() {
        return param.userParam;
    }

    /**
     * Encodes userParam as "k1:v1,k2:v2" with each key and value URI-encoded; for example {"a
     * b":"c"} gives "a%20b:c". Entry order follows HashMap and is not stable.
     */
    public String getUserParameter() {
        String userParameter = "";
        if (param.userParam != null) {
            // Encoding both keys and values keeps ':' and ',' inside them from being read as
            // separators.
            Map<String, String> userTargeting = new HashMap<>();
            for (Map.Entry<String, String> entry : param.userParam.entrySet()) {
                if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(entry.getValue())) {
                    userTargeting.put(
                        Uri.encode(entry.getKey()),
                        Uri.encode(entry.getValue())
                    );
                }
            }
            userParameter = Joiner.on(',').withKeyValueSeparator(":").join(userTargeting);
        }
        return userParameter;
    }

    public Long getVcl() {
        return param.vcl;
    }

    public String getVri() {
        return param.vri;
    }

    public Integer getVrr() {
        return param.vrr;
    }

    public Long getVsd() {
        return param.vsd;
    }

    public String getVsi() {
        return param.vsi;
    }

    public Integer getYob() {
        return param.yob;
    }

    /**
     * Codes are "M", "F" and "O"; UNKNOWN maps to "O".
     */
    public enum Gender {
        MALE("M"), FEMALE("F"), UNKNOWN("O");

        public String code;

        Gender(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * toString returns the code, so string concatenation yields the wire value.
         */
        @Override
        @NonNull
        public String toString() {
            return code;
        }
    }

    /**
     * Builder-held Param is shared with the built AdParam, so changes made through the builder
     * after build() also reach that instance.
     */
    public static final class Builder {
        public Param param;

        /**
         * userParam, keywords and prebidParam start non-null, so the add methods can append
         * without null checks on the usual path.
         */
        public Builder() {
            this.param = new Param();
            this.param.userParam = new HashMap<>();
            this.param.keywords = new HashSet<>();
            this.param.prebidParam = new HashMap<>();
        }

        public AdParam build() {
            return new AdParam(param);
        }

        public Builder setAdUnitId(@NonNull String adUnitId) {
            param.adUnitId = adUnitId;
            return this;
        }

        /**
         * Stored as year of birth, taking the current calendar year minus age; for example, age 30
         * in a year Y gives Y - 30. The birthday is ignored, so the result may be off by one year.
         */
        public Builder setAge(@NonNull Integer age) {
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            param.yob = year - age;
            return this;
        }

        public Builder setCountry(@NonNull String country) {
            param.country = country;
            return this;
        }

        public Builder setCurrentPageUrl(@NonNull String currentPageUrl) {
            param.currentPageUrl = currentPageUrl;
            return this;
        }

        public Builder setGender(@NonNull Gender gender) {
            param.gender = gender;
            return this;
        }

        /**
         * Adds to the existing keywords rather than replacing them; blank entries are dropped by
         * addKeyword.
         */
        public Builder setKeywords(@NonNull Set<String> keywords) {
            keywords = CollectionUtils.isEmpty(keywords) ? new HashSet<>() : keywords;
            for (String keyword : keywords) {
                addKeyword(keyword);
            }
            return this;
        }

        public Builder setRefererPageUrl(@NonNull String refererPageUrl) {
            param.refererPageUrl = refererPageUrl;
            return this;
        }

        public Builder setUid(@NonNull String uid) {
            param.uid = uid;
            return this;
        }

        public Builder setUserLocation(@NonNull Double ult, @NonNull Double uln) {
            param.ult = ult;
            param.uln = uln;
            return this;
        }

        /**
         * Merges into the existing map, so repeated keys take the later value. Blank keys or
         * values are skipped.
         */
        public Builder setUserParam(@NonNull Map<String, String> userParam) {
            userParam = CollectionUtils.isEmpty(userParam) ? new HashMap<>() : userParam;
            for (Map.Entry<String, String> entry : userParam.entrySet()) {
                addUserParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public Builder setVsi(@NonNull String vsi) {
            param.vsi = vsi;
            return this;
        }

        public Builder setVri(@NonNull String vri) {
            param.vri = vri;
            return this;
        }

        public Builder setVcl(@NonNull Long vcl) {
            param.vcl = vcl;
            return this;
        }

        public Builder setVsd(@NonNull Long vsd) {
            param.vsd = vsd;
            return this;
        }

        public Builder setVrr(@NonNull Integer vrr) {
            param.vrr = vrr;
            return this;
        }

        public Builder setYob(@NonNull Integer yob) {
            param.yob = yob;
            return this;
        }

        /**
         * Recreates the set if it was nulled, then ignores blank keywords.
         */
        public Builder addKeyword(@NonNull String keyword) {
            if (param.keywords == null) {
                param.keywords = new HashSet<>();
            }
            if (StringUtils.isNotBlank(keyword)) {
                param.keywords.add(keyword);
            }
            return this;
        }

        /**
         * Pairs are stored only when both the key and the value are non-blank.
         */
        public Builder addUserParam(@NonNull String key, @NonNull String value) {
            if (param.userParam == null) {
                param.userParam = new HashMap<>();
            }
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                param.userParam.put(key, value);
            }
            return this;
        }
    }

    /**
     * Serializable holder for every request value; AdParam and Builder read and write its private
     * fields directly.
     */
    public static final class Param implements Serializable {
        private String adId;
        private String adUnitId;
        private Set<String> adDuplicationKeys;
        private Set<String> advertiserDomains;
        private String appName;
        private String appVersion;
        private Map<String, List<String>> apsParam;
        private String country;
        private String currentPageUrl;
        private String dct;
        private String dip;
        private String dl;
        private Double dln;
        private Double dlt;
        private Gender gender;
        private Set<String> keywords;
        private int optOut;
        private Map<String, String> prebidParam;
        private String refererPageUrl;
        private String sdkName;
        private String sdkVersion;
        private String uid;
        private Double uln;
        private Double ult;
        private Map<String, String> userParam;

        private Long vcl;
        private String vri;
        private Integer vrr;
        private Long vsd;
        private String vsi;
        private Integer yob;

        /**
         * Ensures the four collections read by AdParam getters are never null on a fresh Param.
         */
        private Param() {
            this.prebidParam = new HashMap<>();
            this.apsParam = new HashMap<>();
            this.adDuplicationKeys = new HashSet<>();
            this.advertiserDomains = new HashSet<>();
        }
    }
}
