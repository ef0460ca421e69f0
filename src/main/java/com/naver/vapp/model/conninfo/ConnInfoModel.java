package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Top-level connection info response; it counts as usable only when both connection and optional
 * were parsed.
 */
@SuppressWarnings("unused")
public class ConnInfoModel extends ApiResponseModel {
  public String status;
  public ConnInfoConnectionModel connection;
  public ConnInfoOptionalModel optional;
  public Long buildDate;

  public ConnInfoModel() {
  }

  public ConnInfoModel(JsonParser jp) throws IOException {
    this.loadJson(jp);
  }

  @Override
  public String getCode() {
    // Only gateway errors carry a code; a missing section alone gives a null code.
    if (isApiGatewayError()) {
      return apigwErrorCode.toString();
    }
    return null;
  }

  @Override
  public String getSubCode() {
    return null;
  }

  @Override
  public String getBodyClassName() {
    return null;
  }

  @Override
  public String getMessage() {
    if (isApiGatewayError()) {
      return apigwMessage;
    }

    return null;
  }

  @Override
  public boolean isError() {
    // A missing connection or optional block is treated as an error even without a gateway error.
    return connection == null ||
        optional == null;
  }

  @Override
  public boolean isValidContent() {
    return isValidFormat() && !isError();
  }

  @Override
  public boolean isValidFormat() {
    // Gateway errors fail the format check even if both sections were somehow parsed.
    return !isApiGatewayError() &&
        connection != null &&
        optional != null;
  }

  @Override
  public void loadJson(JsonParser jp) throws IOException {
    if (jp == null) {
      return;
    }

    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fn = jp.getCurrentName();
      if (TextUtils.isEmpty(fn)) {
        continue;
      }

      JsonToken jt = jp.nextToken();

      if ("connection".equals(fn)) {
        if (jt == JsonToken.START_OBJECT) {
          connection = new ConnInfoConnectionModel(jp);
          continue;
        }
      } else if ("optional".equals(fn)) {
        if (jt == JsonToken.START_OBJECT) {
          optional = new ConnInfoOptionalModel(jp);
          continue;
        }
      } else if ("buildDate".equals(fn)) {
        // Only an integer buildDate is taken; any other type leaves it null.
        if (jt == JsonToken.VALUE_NUMBER_INT) {
          buildDate = jp.getLongValue();
          continue;
        }
      }

      JsonModel.ignoreUnknownField(jp, jt);
    }
  }

  @Override
  public String toString() {
    return "{ connection: " + connection + ", optional: " + optional + ", buildDate: " + buildDate + " }";
  }
}
