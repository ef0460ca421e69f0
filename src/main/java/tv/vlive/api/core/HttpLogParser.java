package tv.vlive.api.core;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Builds a text dump of one request/response exchange in an internal buffer; each call to process
 * appends, so one instance is meant for one exchange.
 */
public class HttpLogParser {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Heuristic binary check: looks at up to the first 64 bytes and at most 16 code points; any
     * control character other than whitespace marks the body as binary.
     */
    private static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0L, buffer.size() < 64L ? buffer.size() : 64L);

            for(int i = 0; i < 16 && !prefix.exhausted(); ++i) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    private StringBuilder sb = new StringBuilder();

    public String getLog(){
        return sb.toString();
    }

    public void process(okhttp3.Request request, Response response)throws IOException{
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        String requestStartMessage = "--> " + request.method() + " " + request.url();
        sb.append(requestStartMessage).append('\n');
        if(hasRequestBody){
            if(requestBody.contentType() != null){
                sb.append("Content-Type: " + requestBody.contentType()).append('\n');
            }
            if(requestBody.contentLength() != -1L){
                sb.append("Content-Length: " + requestBody.contentLength()).append('\n');
            }
        }
        Headers headers = request.headers();
        int requestHeaderCount = headers.size();

        for(int i = 0; i < requestHeaderCount; ++i) {
            String name = headers.name(i);
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name) && !"Cookie".equalsIgnoreCase(name)) {
                String value = headers.value(i);
                sb.append(name + ": " + value).append('\n');
            }
        }
        // Compressed or otherwise encoded bodies are not decoded, so only a marker line is
        // written.
        if(this.bodyEncoded(request.headers())){
            sb.append("--> END " + request.method() + " (encoded body omitted)").append('\n');
        } else if (hasRequestBody) {
            Buffer getReqBuf = new Buffer();
            // writeTo copies the whole request body into memory; the body object itself is not
            // consumed.
            requestBody.writeTo(getReqBuf);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            sb.append("");
            if (isPlaintext(getReqBuf)) {
                // No newline is appended after the body, so the END line follows the body text
                // directly.
                sb.append(getReqBuf.readString(charset));
                sb.append("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)").append('\n');
            } else {
                sb.append("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)").append('\n');
            }
        }
        if(response == null){
            sb.append("<-- response is null");
            return;
        }

        if(response.body() == null){
            sb.append("<-- response.body is null");
            return;
        }
        ResponseBody responseBody = response.body();
        long bodyBytes = responseBody.contentLength();

        String bodySize;
        if (bodyBytes != -1L) {
            bodySize = bodyBytes + "-byte";
        } else {
            bodySize = "unknown-length";
        }
        sb.append("<-- " + response.code() + " " + response.message() + " " + bodySize).append('\n');

        Headers responseHeaders = response.headers();


        int responseHeaderCount = responseHeaders.size();
        for(int i = 0; i < responseHeaderCount; ++i) {
            // session cookies are not written to the log
            if ("Set-Cookie".equalsIgnoreCase(responseHeaders.name(i))) {
                continue;
            }
            String value = responseHeaders.value(i);

            sb.append(responseHeaders.name(i) + ": " + value).append('\n');
        }
        // Responses that cannot carry a body, such as HEAD or 204/304, end the log here.
        if (!HttpHeaders.hasBody(response)) {
            sb.append("<-- END HTTP");
            return;
        }

        if (this.bodyEncoded(response.headers())) {
            sb.append("<-- END HTTP (encoded body omitted)");
            return;
        }

        BufferedSource source = responseBody.source();
        // Loads the whole response body into the source buffer without consuming it, so the caller
        // can still read the body afterward.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                sb.append("");
                sb.append("Couldn't decode the response body; charset is likely malformed.");
                sb.append("<-- END HTTP");
                return;
            }
        }

        if (!isPlaintext(buffer)) {
            sb.append("");
            sb.append("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
            return;
        }
        if (bodyBytes != 0L) {
            sb.append("");
            // Reads from a clone so the shared buffer keeps its bytes for the real consumer and
            // for the size on the next line.
            sb.append(buffer.clone().readString(charset));
        }

        sb.append("<-- END HTTP (" + buffer.size() + "-byte body)");

    }
}
