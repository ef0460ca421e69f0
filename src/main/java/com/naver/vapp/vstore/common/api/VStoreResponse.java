package com.naver.vapp.vstore.common.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.json.ApiResponse;
import com.naver.vapp.model.v.JsonModel.ResultCode;

import java.io.IOException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreResponse<Result> extends ApiResponse {
    public ResultCode code;
    public String message;
    public Result result;

    @JsonSetter("code")
    public void setCode(int code) {
        // The numeric code is mapped to a ResultCode when parsed, so unmapped numbers may leave
        // code null.
        this.code = ResultCode.fromCode(code);
    }

    @Override
    public boolean isValidFormat() {
        // Valid format needs either a service code or a gateway error code.
        return (code != null || apigwErrorCode != null);
    }

    @Override
    public boolean isValidContent() {
        return isValidFormat() && !isError();
    }

    @Override
    public boolean isError() {
        // Anything but an explicit SUCCESS code counts as an error, including a missing code.
        return isApiGatewayError() || code == null || !code.equals(ResultCode.SUCCESS);
    }

    @Override
    public String getCode() {
        // Gateway errors win over the service code when reporting.
        if (isApiGatewayError()) {
            return apigwErrorCode.toString();
        }
        return code != null ? code.toString() : null;
    }

    @Override
    public String getSubCode() {
        return null;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getBodyClassName() {
        return null;
    }

    @Override
    public void loadJson(JsonParser jp) throws IOException {

    }

    public ResultCode getVCode() {
        return code;
    }
}
