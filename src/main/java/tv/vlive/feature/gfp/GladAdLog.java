package tv.vlive.feature.gfp;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import tv.vlive.util.gson.GsonUtil;

/**
 * Serialised with Gson, so field names are the JSON keys. The numeric fields are boxed so that
 * unset values can be left out.
 */
@Keep
public class GladAdLog {

    private String gid;
    private String provider;
    private String category;
    private String type; //Pre
    private String div; //clip/area id
    private String unitId;
    private String device;

    private String result; //success/error
    private Float loaded;
    private Float impression;
    private String errorMessage;
    private Integer errorCode;

    private String eventType;

    public GladAdLog(String gid, String category, String provider, String result, String div, String type, String unitId, float loaded, float imp, int errorCode, String errorMessage) {
        this.gid = gid;
        this.category = category;
        this.provider = provider;
        this.result = result;
        this.div = div;
        this.type = type;
        this.unitId = unitId;

        // Zero or negative timings and error codes stay null and are not sent.
        if (loaded > 0) {
            this.loaded = loaded;
        }
        if (imp > 0) {
            this.impression = imp;
        }
        if (errorCode > 0) {
            this.errorCode = errorCode;
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            this.errorMessage = errorMessage;
        }

        this.device = Build.MODEL;
    }

    public String toJson() {
        return GsonUtil.toJson(this);
    }

    /**
     * Click-event form: no result, timings, error or device are set.
     */
    GladAdLog(String gid, String category, String provider, String div, String eventType, String unitId) {
        this.gid = gid;
        this.category = category;
        this.provider = provider;
        this.div = div;
        this.unitId = unitId;
        this.eventType = eventType;
    }
}
