package com.peldatia.core.sos.library.model.request.http;

import com.peldatia.core.sos.library.common.HttpContentType;
import com.peldatia.core.sos.library.common.HttpField;
import com.peldatia.core.sos.library.export.FileUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * URL-encoded form body of name-value pairs, UTF-8 encoded.
 */
public class HttpUrlEncodedFormData extends HttpData {

    private List<NameValuePair> parts = new ArrayList<>();

    public HttpUrlEncodedFormData(HttpContentType contentType) {
        super(contentType);
    }

    @Override
    public void write(HttpURLConnection connection, boolean skipProgress, final FileUploadListener listener) throws Exception {
        String body = encodeNameValuePairs(parts, utf8Charset);
        // After URL-encoding the values are plain ASCII, so char count equals byte count; names
        // are not encoded, so a non-ASCII name breaks the declared length.
        long body_len = (long) body.length();

        connection.setDoOutput(true);
        connection.setRequestProperty(HttpField.CONTENT_TYPE.getValue(),
                contentType.getValue() + headerSeparator + charsetParam + "=" + utf8Charset);
        connection.setRequestProperty(HttpField.CONTENT_LENGTH.getValue(), String.valueOf(body_len));
        connection.setFixedLengthStreamingMode((int) body_len);

        DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
        writer.writeBytes(body);
        writer.flush();

        try {
            writer.close();
        } catch (IOException e) {

        }
    }

    public HttpUrlEncodedFormData addPair(NameValuePair part) {
        parts.add(part);
        return this;
    }

    @Override
    public FileDataTransferInfo getTransferInfo() {
        return null;
    }

}
