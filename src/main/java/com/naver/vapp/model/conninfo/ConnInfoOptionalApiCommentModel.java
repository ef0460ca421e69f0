package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Comment API paths and paging settings; fields stay null, or keep their defaults, when absent or
 * of the wrong type.
 */
@SuppressWarnings("unused")
public class ConnInfoOptionalApiCommentModel extends JsonModel {
  public String list = null;
  public String create = null;
  public String update = null;
  public String delete = null;
  public String report = null;
  public String nextList = null;
  public Integer listPageSize = null;

  public String config;

  // Comment config sync interval
  public long configSyncInterval = 259200;

  public String translate = null;

  public String listByUser = null;
  public Integer listByUserPageSize = null;
  public Integer listByUserSyncInterval = null;

  public ConnInfoOptionalApiCommentModel() {
  }

  public ConnInfoOptionalApiCommentModel(JsonParser jp) throws IOException {
    this.loadJson(jp);
  }

  @Override
  public void loadJson(JsonParser jp) throws IOException {
    if (jp == null) {
      return;
    }

    // JSON keys are snake_case and are mapped to the camelCase fields below.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fn = jp.getCurrentName();
      if (TextUtils.isEmpty(fn)) {
        continue;
      }

      JsonToken jt = jp.nextToken();

      if ("list".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          list = jp.getText();
          continue;
        }
      } else if ("next_list".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          nextList = jp.getText();
          continue;
        }
      } else if ("list_page_size".equals(fn)) {
        // Page sizes and intervals take integer tokens only; a quoted number is skipped and the
        // field stays null.
        if (jt == JsonToken.VALUE_NUMBER_INT) {
          listPageSize = jp.getIntValue();
          continue;
        }
      } else if ("create".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          create = jp.getText();
          continue;
        }
      } else if ("update".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          update = jp.getText();
          continue;
        }
      } else if ("delete".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          delete = jp.getText();
          continue;
        }
      } else if ("report".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          report = jp.getText();
          continue;
        }
      } else if ("config".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          config = jp.getText();
          continue;
        }
      } else if ("config_sync_interval".equals(fn)) {
        if (jt == JsonToken.VALUE_NUMBER_INT) {
          // Read as long, so large values do not overflow the way an int field could.
          configSyncInterval = jp.getLongValue();
          continue;
        }
      } else if ("translate".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          translate = jp.getText();
          continue;
        }
      } else if ("list_by_user".equals(fn)) {
        if (jt == JsonToken.VALUE_STRING) {
          listByUser = jp.getText();
          continue;
        }
      } else if ("list_by_user_page_size".equals(fn)) {
        if (jt == JsonToken.VALUE_NUMBER_INT) {
          listByUserPageSize = jp.getIntValue();
          continue;
        }
      } else if ("list_by_user_sync_interval".equals(fn)) {
        if (jt == JsonToken.VALUE_NUMBER_INT) {
          listByUserSyncInterval = jp.getIntValue();
          continue;
        }
      }

      JsonModel.ignoreUnknownField(jp, jt);
    }
  }

  @Override
  public String toString() {
    // Not every field is printed; translate, the interval and the list_by_user settings are left
    // out.
    return "{ list: " + list + ", next_list: " + nextList + ", list_page_size: " + listPageSize + ", create: " + create +
        ", update: " + update + ", delete: " + delete + ", report: " + report +
        ", config: " + config +
        " }";
  }
}
