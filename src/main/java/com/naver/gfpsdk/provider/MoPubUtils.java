package com.naver.gfpsdk.provider;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.AdProviderManager;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import java.util.Calendar;
import java.util.Map;

public final class MoPubUtils {

    /**
     * skipNulls makes null parts drop out instead of appearing as "null". For example, join(null,
     * "a,b") gives "a,b".
     */
    private static final Joiner JOINER = Joiner.on(",").skipNulls();

    public static final String AD_UNIT_ID = "AD_UNIT_ID";
    public static final String GFP_BID_PRICE = "gfp_bp";

    private MoPubUtils() {/* do nothing */}

    @CheckResult
    public static String getAdUnitId(final Map<String, String> params) throws InvalidParamException {
        if (params == null) {
            throw new InvalidParamException("SdkRequestInfo is null.");
        }

        String adUnitId = params.get(AD_UNIT_ID);
        if (StringUtils.isBlank(adUnitId)) {
            throw new InvalidParamException("Ad unit id is blank.");
        }

        return adUnitId;
    }

    @CheckResult
    public static String getKeywords(@NonNull AdParam adParam, String bidPrice) {
        String gfpKeywords = null;
        String bidPriceKeyword = null;

        if (!CollectionUtils.isEmpty(adParam.getKeywords())) {
            gfpKeywords = JOINER.join(adParam.getKeywords());
        }

        if (bidPrice != null) {
            bidPriceKeyword = GFP_BID_PRICE + ":" + bidPrice;
        }

        return JOINER.join(bidPriceKeyword, gfpKeywords);
    }

    @CheckResult
    public static String getUserDataKeywords(@NonNull AdParam adParam) {
        String age = null;
        String gender = null;

        if (adParam.getYob() != null) {
            int gyAge = adParam.getYob();
            Calendar cal = Calendar.getInstance();
            int now = cal.get(Calendar.YEAR);
            // Age is the current calendar year minus the birth year, with no adjustment for the
            // birthday. For example, 2000 in a year 2024 gives "m_age:24". Values of zero or below
            // are left out.
            int userAge = now - gyAge;
            if (userAge > 0) {
                age = "m_age:" + userAge;
            }
        }

        // Gender codes other than male or female leave the gender out.
        if (AdParam.Gender.MALE.getCode().equals(adParam.getGender())) {
            gender = "m_gender:m";
        } else if (AdParam.Gender.FEMALE.getCode().equals(adParam.getGender())) {
            gender = "m_gender:f";
        }

        return JOINER.join(age, gender);
    }

    @CheckResult
    public static boolean isTestMode() {
        GfpProviderOptions providerOptions = AdProviderManager.getInstance().findProviderOptionsByProviderType(ProviderType.MOPUB);
        if (providerOptions instanceof MoPubProviderOptions) {
            return ((MoPubProviderOptions) providerOptions).isTestMode();
        }
        return false;
    }
}
