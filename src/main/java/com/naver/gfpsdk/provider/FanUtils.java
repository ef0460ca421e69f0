package com.naver.gfpsdk.provider;

import androidx.annotation.CheckResult;

import com.naver.gfpsdk.AdProviderManager;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.util.StringUtils;

import java.util.Map;

public final class FanUtils {
    public static final String PLATFORM_PLACEMENT_ID = "platform_placement_id";
    public static final String APP_ID_KEY = "APP_ID";
    public static final String PLACEMENT_ID_KEY = "PLACEMENT_ID";
    public static final String BID_PAYLOAD_KEY = "bid_payload";

    private FanUtils() {

    }

    /**
     * Returns false when no FAN options were registered or registered options are another type.
     */
    @CheckResult
    public static boolean isTestMode() {
        GfpProviderOptions options = AdProviderManager.getInstance().findProviderOptionsByProviderType(ProviderType.FAN);
        if (options instanceof FanProviderOptions) {
            return ((FanProviderOptions) options).isTestMode();
        }
        return false;
    }

    @CheckResult
    public static String getBidPayload(Map<String, String> requestInfo) throws InvalidParamException {
        if (requestInfo == null) {
            throw new InvalidParamException("SdkRequestInfo is null.");
        } else {
            // A missing payload returns null instead of throwing; only a null map is an error.
            return requestInfo.get(BID_PAYLOAD_KEY);
        }
    }

    @CheckResult
    public static String getPlacementId(Map<String, String> requestInfo) throws InvalidParamException {
        if (requestInfo == null) {
            throw new InvalidParamException("SdkRequestInfo is null.");
        }

        // A non-blank platform placement id wins; otherwise the id is built from the app id and
        // placement id.
        String placementId = requestInfo.get(PLATFORM_PLACEMENT_ID);

        if (StringUtils.isBlank(placementId)) {
            String appId = requestInfo.get(APP_ID_KEY);
            placementId = requestInfo.get(PLACEMENT_ID_KEY);

            // Both parts are required; either one blank throws with both values in the message.
            if (StringUtils.isBlank(appId) || StringUtils.isBlank(placementId)) {
                throw new InvalidParamException(String.format(
                        "appId=%s, placementId=%s.", appId, placementId));
            }

            // Joined with an underscore, e.g. app "12" and placement "34" give "12_34".
            placementId = String.format("%s_%s", appId, placementId);
        }

        return placementId;
    }
}
