package com.peldatia.vfan.api.caller.batch.converter;

import android.text.TextUtils;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.BatchRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.naver.vapp.model.ModelManager;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Converter;

/**
 * Turns the list of pending calls into one JSON array of BatchRequest entries; the value passed to
 * convert is not serialized.
 */
final class BatchRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset charset = Charset.forName("UTF-8");


    final private Gson gson;
    final private String baseUrl;
    final private List<ApiCall> apiCalls;

    BatchRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, String baseUrl, List<ApiCall> apiCalls) {
        this.gson = gson;
        this.apiCalls = apiCalls;
        this.baseUrl = baseUrl;
    }

    /**
     * Builds one batch entry from a call's request: the URL with query parameters added, the
     * method, every header and the body.
     */
    private BatchRequest toBatchRequest(Call call) {
        BatchRequest batchRequest = new BatchRequest();
        okhttp3.Request httpRequest = call.request();
        // Locale is always added; gcc only when the init model exists and reports a non-empty
        // value.
        final String locale = ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleId();
        final String gcc = ModelManager.INSTANCE.getInitModel() != null ? ModelManager.INSTANCE.getInitModel().getGcc() : null;

        HttpUrl.Builder urlBuilder = httpRequest.url()
                .newBuilder()
                .addQueryParameter("locale", locale);
        if(!TextUtils.isEmpty(gcc)) {
            urlBuilder.addQueryParameter("gcc", gcc);
        }
        urlBuilder.addQueryParameter("app_id", "YOUR_APP_ID");


        // The server receives a path relative to baseUrl, so the base has to be removed after the
        // parameters are added.
        batchRequest.setUrl(stripBaseUrl(urlBuilder.build().toString()));
        batchRequest.setMethod(httpRequest.method());

        Headers headers = httpRequest.headers();
        for (String name : headers.names()) {
            // Only one value is kept per header name, so a header repeated under the same name
            // ends up as a single entry.
            String value = headers.get(name);
            batchRequest.addHeader(name, value);
        }

        if (httpRequest.body() != null) {
            batchRequest.setBody(bodyToString(httpRequest.body()));
        }

        return batchRequest;
    }


    @Override
    public RequestBody convert(T value) throws IOException {
        /**
         * Batch의 payload를 만들기 위한 처리
         * array 형태로 output stream 처리
         */

        List<BatchRequest> list = new ArrayList<BatchRequest>();
        // The array order follows apiCalls, and the response converter relies on that order to
        // match results to calls.
        for (ApiCall apiCall : apiCalls) {
            list.add(toBatchRequest(apiCall.getCall()));
        }


        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        TypeAdapter<BatchRequest[]> adapter = gson.getAdapter(new TypeToken<BatchRequest[]>() {
        });
        adapter.write(jsonWriter, list.toArray(new BatchRequest[list.size()]));
        // Closing the writer flushes the OutputStreamWriter into the buffer; reading the buffer
        // before this could yield an incomplete payload.
        jsonWriter.close();

        return RequestBody.create(mediaType, buffer.readByteString());
    }

    private static String bodyToString(RequestBody body) {
        try {
            Buffer bodyBuffer = new Buffer();
            body.writeTo(bodyBuffer);
            MediaType type = body.contentType();
            return bodyBuffer.readString(type != null ? type.charset(charset) : charset);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String stripBaseUrl(final String url) {
        if (baseUrl.endsWith("/")) {
            return url.substring(baseUrl.length() - 1);
        } else {
            return url.substring(baseUrl.length());
        }
    }
}
