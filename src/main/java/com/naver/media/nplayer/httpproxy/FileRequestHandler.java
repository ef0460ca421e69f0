/*
 * Serves proxied requests from the local file system; HttpProxyServer uses it for sources whose
 * scheme is not http or https. prepare records the directory of the source file. execute maps each
 * request URI to a path, rejects paths that resolve outside that directory, and applies the byte
 * range from request.parseRange. The response body is a BoundedInputStream over the file, so
 * reading stops at the end of the range.
 */
package com.naver.media.nplayer.httpproxy;

import android.net.Uri;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class FileRequestHandler implements HttpRequestHandler {

    private volatile File baseDir;

    @Override
    public void prepare(Uri uri) {
        baseDir = uri == null ? null : new File(toPath(uri)).getAbsoluteFile().getParentFile();
    }

    private static String toPath(Uri uri) {
        String path = uri.toString();
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return path;
    }

    private boolean isInsideBaseDir(File file) {
        File base = baseDir;
        if (base == null) {
            return true;
        }
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = file.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/video from matching base
            // /data/v as a plain prefix. Canonical paths resolve .. segments first, so
            // /data/v/../x is compared as /data/x.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        Uri origin = request.getUri();
        String path = toPath(origin);

        File file = new File(path);
        if (!isInsideBaseDir(file)) {
            return HttpResponse.notFound(origin);
        }

        if (!file.exists()) {
            return HttpResponse.notFound(origin);
        }

        if (file.isDirectory()) {
            return HttpResponse.badRequest(origin);
        }

        long fileSize = file.length();
        // parseRange is given the last valid byte index and returns inclusive bounds, since
        // readSize adds one. A null result is answered with 400.
        Pair<Long, Long> range = request.parseRange(fileSize - 1);
        if (range == null) {
            return HttpResponse.badRequest(origin);
        }

        long startIndex = range.first;
        long endIndex = range.second;
        // For a 1000-byte file and bytes=100-199, readSize is 100.
        long readSize = endIndex - startIndex + 1;

        String contentType = URLConnection.guessContentTypeFromName(path);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }

        int statusCode = 200;
        String statusText = "OK";

        try {
            FileInputStream in = new FileInputStream(file);

            // Any range other than the whole file is partial, so the stream is skipped to
            // startIndex and the status becomes 206. A short skip gives 500 because the body would
            // begin at the wrong byte.
            if (startIndex > 0 || endIndex < fileSize - 1) {
                long skipped = in.skip(startIndex);
                if (skipped == startIndex) {
                    statusCode = 206;
                    statusText = "Partial Content";
                } else {
                    return HttpResponse.internalServerError(origin);
                }
            }

            // The stream is handed to the response and is not closed here. A later read from the
            // response cannot go past endIndex, even though the file continues.
            HttpResponse response = new HttpResponse(statusCode, statusText, origin, new BufferedInputStream(new BoundedInputStream(in, readSize)));
            response.setContentLength(readSize);
            response.setHeader("Connection", "close");
            response.setHeader("Content-Type", contentType);
            response.setHeader("Accept-Ranges", "bytes");

            if (startIndex > 0 || endIndex < fileSize - 1) {
                response.setHeader("Content-Range", "bytes " + startIndex + "-" + endIndex + "/" + fileSize);
            }

            return response;
        } catch (FileNotFoundException ex) {
            return HttpResponse.notFound(origin);
        } catch (IOException ex) {
            return HttpResponse.internalServerError(origin);
        }
    }

    @Override
    public void stop() {
    }

    /**
     * Lets at most limit bytes be read or skipped, counted in bytesRead. A negative limit, as the
     * one-argument constructor passes, means unlimited.
     */
    public static class BoundedInputStream extends FilterInputStream {

        private final long limit;
        private long bytesRead;
        private long markedBytesRead = -1;

        public BoundedInputStream(InputStream in) {
            this(in, -1);
        }

        public BoundedInputStream(InputStream in, long limit) {
            super(in);
            this.limit = limit;
        }

        @Override
        public int available() throws IOException {
            if (limit < 0) {
                return super.available();
            } else if (bytesRead >= limit) {
                return 0;
            } else {
                return super.available();
            }
        }

        @Override
        public synchronized void mark(int readlimit) {
            super.mark(readlimit);
            if (markSupported()) {
                markedBytesRead = bytesRead;
            }
        }

        @Override
        public int read(byte[] b) throws IOException {
            return read(b, 0, b.length);
        }

        @Override
        public int read() throws IOException {
            if (limit < 0) {
                int result = super.read();
                ++bytesRead;
                return result;
            } else if (bytesRead >= limit) {
                return -1;
            } else {
                int result = super.read();
                ++bytesRead;
                return result;
            }
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (limit < 0) {
                int n = super.read(b, off, len);
                if (n < 0) {
                    return n;
                }
                bytesRead += n;
                return n;
            } else if (bytesRead >= limit) {
                return -1;
            } else {
                // Shrinks the read to what remains: with limit 100 and 90 already read, a
                // 4096-byte read asks for only 10. The cast cannot overflow because the minimum
                // never exceeds len.
                int maxRead = (int) Math.min(len, limit - bytesRead);
                int n = super.read(b, off, maxRead);
                if (n < 0) {
                    return n;
                }
                bytesRead += n;
                return n;
            }
        }

        @Override
        public synchronized void reset() throws IOException {
            super.reset();
            if (markSupported()) {
                bytesRead = markedBytesRead;
            }
        }

        @Override
        public long skip(long n) throws IOException {
            long maxSkip;
            if (limit < 0) {
                maxSkip = n;
            } else {
                maxSkip = Math.min(n, limit - bytesRead);
            }
            long skipped = super.skip(maxSkip);
            bytesRead += skipped;
            return skipped;
        }
    }
}
