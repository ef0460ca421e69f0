package tv.vlive.feature.gfp;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.gfpsdk.AdParam;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@Keep
public class GfpAdParam extends VResponseModel {
    private String pt;

    private String ot;

    private String v_theme;

    private String v_media;

    private String calp;

    private String cc;

    /**
     * Parsing reads the parser's tokens up to the end of the object, so the parser must be
     * positioned inside it.
     */
    public GfpAdParam(JsonParser parser) throws IOException {
        super();
        parseObjectResult(parser);
    }

    /**
     * Returns null for a null model. Unset fields appear as null values, which createVideoAdParam
     * skips.
     */
    public static Map<String, String> toMap(GfpAdParam model) {
        if (model == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pt", model.pt);
        map.put("ot", model.ot);
        map.put("v_theme", model.v_theme);
        map.put("v_media", model.v_media);
        map.put("calp", model.calp);
        map.put("cc", model.cc);
        return map;
    }

    void applyNdpParam(AdParam.Builder builder) {
        builder.addUserParam("pt", pt);
        builder.addUserParam("ot", ot);
        builder.addUserParam("v_theme", v_theme);
        builder.addUserParam("v_media", v_media);
        builder.addUserParam("calp", calp);
        builder.addUserParam("cc", cc);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        JsonToken token;
        String fieldName;
        // Each loop reads a field name, then its value. Non-string values are skipped, so those
        // fields stay null.
        while ((token = jp.nextToken()) != JsonToken.END_OBJECT) {
            fieldName = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldName)) {
                continue;
            }
            token = jp.nextToken();

            if ("pt".equals(fieldName) && token == JsonToken.VALUE_STRING) {
                pt = jp.getText();
            } else if ("ot".equals(fieldName) && token == JsonToken.VALUE_STRING) {
                ot = jp.getText();
            } else if ("v_theme".equals(fieldName) && token == JsonToken.VALUE_STRING) {
                v_theme = jp.getText();
            } else if ("v_media".equals(fieldName) && token == JsonToken.VALUE_STRING) {
                v_media = jp.getText();
            } else if ("calp".equals(fieldName) && token == JsonToken.VALUE_STRING) {
                calp = jp.getText();
            } else if ("cc".equals(fieldName) && token == JsonToken.VALUE_STRING) {
                cc = jp.getText();
            } else {
                JsonModel.ignoreUnknownField(jp, token);
            }
        }
    }

}
