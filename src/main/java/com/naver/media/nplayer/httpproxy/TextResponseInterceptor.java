package com.naver.media.nplayer.httpproxy;

import com.naver.media.nplayer.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Rewrites playlist bodies through transformText. The base hook returns the text unchanged.
 */
public abstract class TextResponseInterceptor implements Interceptor<HttpResponse> {

    @SuppressWarnings("ConstantConditions")
    @Override
    public HttpResponse intercept(HttpResponse response) {
        // Only 2xx playlists with a known positive length are read. Responses with length -1 or 0
        // pass through untouched and unread.
        if (response.isSuccessful() && response.isPlaylist() && response.getContentLength() > 0) {
            String responseText;
            // Gzip bodies are decoded here, so the rebuilt response stores plain text and drops
            // Content-Encoding.
            if ("gzip".equalsIgnoreCase(response.getHeader("Content-Encoding"))) {
                try {
                    responseText = Utils.readString(new GZIPInputStream(response));
                } catch (IOException e) {
                    return null;
                }
            } else {
                responseText = Utils.readString(response);
            }
            String newResponseText = transformText(response, responseText);
            // A null result from transformText discards the response: the original is closed and
            // null is returned.
            if (newResponseText == null) {
                try {
                    response.close();
                } catch (IOException ignored) {
                }
                return null;
            }
            HttpResponse newResponse;
            try {
                byte[] modifiedTextBytes = newResponseText.getBytes("UTF-8");
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(modifiedTextBytes);
                newResponse = new HttpResponse(response.getStatusCode(),
                        response.getStatusMessage(), response.getUri(),
                        byteArrayInputStream, response.getHeaders());
                newResponse.removeHeader("Content-Encoding");
                // The length counts UTF-8 bytes, not characters, so non-ASCII text still matches
                // the body.
                newResponse.setContentLength(modifiedTextBytes.length);
            } catch (Exception e) {
                try {
                    response.close();
                } catch (IOException ignored) {
                }
                return response;
            } catch (Throwable t) {
                try {
                    response.close();
                } catch (IOException ignored) {
                }
                throw t;
            }

            // The original body has been fully read by now. Closing it releases the underlying
            // connection.
            try {
                response.close();
            } catch (IOException ignored) {
            }

            return newResponse;
        }

        return response;
    }

    /**
     * Hook for subclasses; it receives the decoded text and returns the replacement, or null to
     * drop the response.
     */
    public String transformText(HttpResponse response, String responseText) {
        return responseText;
    }

}
