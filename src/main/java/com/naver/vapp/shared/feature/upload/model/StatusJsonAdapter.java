package com.naver.vapp.shared.feature.upload.model;

import com.naver.vapp.shared.api.gson.GsonUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * The Moshi adapter of Status (MoshiUtil.DEFAULT adds it): an item's "type" picks its Status subclass, as Status's
 * Gson deserializer does, so each item is read by Gson.
 */
public final class StatusJsonAdapter extends JsonAdapter<Status> {
    @Override
    public Status fromJson(JsonReader reader) throws IOException {
        try (BufferedSource source = reader.nextSource()) {
            return GsonUtil.getDEFAULT_GSON().fromJson(source.readUtf8(), Status.class);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Status value) throws IOException {
        try (BufferedSink sink = writer.valueSink()) {
            sink.writeUtf8(GsonUtil.getDEFAULT_GSON().toJson(value));
        }
    }
}
