package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Wrapper around the "connection" object; only its "apis" block is kept.
 */
@SuppressWarnings("unused")
public class ConnInfoConnectionModel extends JsonModel {
  public ConnInfoConnectionApisModel apis;

  public ConnInfoConnectionModel() {
  }

  public ConnInfoConnectionModel(JsonParser jp) throws IOException {
    this.loadJson(jp);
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

      // An "apis" value that is not an object is skipped and leaves apis null.
      if ("apis".equals(fn)) {
        if (jt == JsonToken.START_OBJECT) {
          apis = new ConnInfoConnectionApisModel(jp);
          continue;
        }
      }

      JsonModel.ignoreUnknownField(jp, jt);
    }
  }

  @Override
  public String toString() {
    return "{ apis: " + apis + " }";
  }
}
