package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HostParam implements Serializable {

    public Param param;

    /**
     * Returns the builder's map itself; later changes through a Builder that built this object
     * show up here.
     */
    public Map<String, String> getMetaParam() {
        return param.metaParam;
    }

    /**
     * Serialises the meta params as a JSON object string, or returns "" if conversion throws.
     */
    public String getMetaParameter() {
        try {
            return new JSONObject(param.metaParam).toString();
        } catch (Exception ignore) {
        }
        return "";
    }

    private HostParam(Param param) {
        this.param = param;
    }

    public static final class Param implements Serializable {

        private Map<String, String> metaParam;

        private Param() {
        }
    }

    public static final class Builder {

        public Param param;

        public Builder() {
            this.param = new Param();
            this.param.metaParam = new HashMap<>();
        }

        /**
         * Pairs whose key or value is blank are silently dropped. A repeated key replaces the
         * earlier value.
         */
        public Builder addMetaParam(@NonNull String key, @NonNull String value) {
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                this.param.metaParam.put(key, value);
            }
            return this;
        }

        public HostParam build() {
            return new HostParam(param);
        }

        /**
         * Adds to any existing entries rather than replacing them. A null or empty map adds
         * nothing, and each entry passes the same blank checks as addMetaParam.
         */
        public Builder setMetaParam(@NonNull Map<String, String> metaParam) {
            for (Map.Entry<String, String> e : CollectionUtils.isEmpty(metaParam)
                    ? new HashMap<String, String>().entrySet() : metaParam.entrySet()) {
                addMetaParam(e.getKey(), e.getValue());
            }
            return this;
        }
    }

}
