package com.naver.vapp.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.CharsetUtils;

public class MultipartRequest extends Request<String> {

    private final MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();

    /** Listener to handle the server response */
    private final Response.Listener<String> listener;

    private final String fileFieldName;
    private final File file;
    private final Map<String, String> textParams;

    /** HttpEntity object to hold the multipart body */
    private final HttpEntity entity;

    public MultipartRequest(String url, Response.ErrorListener errorListener,
                            Response.Listener<String> listener,
                            String fileFieldName, File file, Map<String, String> textParams) {
        super(Method.POST, url, errorListener);

        this.listener = listener;
        this.fileFieldName = fileFieldName;
        this.file = file;
        this.textParams = textParams;

        // Set browser compatible mode
        entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

        try {
            // If UTF-8 cannot be found, the stack trace is printed and the builder keeps its
            // default charset.
            entityBuilder.setCharset(CharsetUtils.get("UTF-8"));
        }catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        addParts();
        // The body is built once here, so fields and parameters must all be set before addParts
        // runs.
        entity = entityBuilder.build();

    }

    private void addParts() {
        // The file is always sent as image/jpeg, whatever its real type, under its own file name.
        entityBuilder.addPart(fileFieldName, new FileBody(file, ContentType.create("image/jpeg"), file.getName()));

        // Text parameters are optional; a null map sends only the file part.
        if (textParams != null) {
            for (Map.Entry<String, String> entry : textParams.entrySet()) {
                entityBuilder.addTextBody(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // A write failure is only logged and the bytes written so far are sent.
            entity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }

        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Comes from the built entity, so it carries the multipart boundary that matches the body.
        return entity.getContentType().getValue();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;

        try {
            parsed =
                new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers)
                );

        } catch (UnsupportedEncodingException e) {
            // An unknown charset from the headers falls back to the platform default charset.
            parsed = new String(response.data);
        }

        return Response.success(
            response.statusCode,
            response.headers,
            parsed,
            HttpHeaderParser.parseCacheHeaders(response)
        );
    }

    @Override
    protected void deliverResponse(int statusCode, Map<String, String> headers, String response) {
        listener.onResponse(statusCode, headers, response);
    }
}
