package tv.vlive.feature.playback.player.proxy;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.httpproxy.HttpRequest;
import com.naver.media.nplayer.httpproxy.HttpRequestHandler;
import com.naver.media.nplayer.httpproxy.HttpResponse;
import com.naver.media.nplayer.source.Source;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import tv.vlive.util.Logger;

/**
 * Serves playlist and segment requests from a downloaded zip archive instead of the network,
 * opening the archive in start and closing it in stop.
 */
public class SecureDownloadVodRequestHandler implements HttpRequestHandler {

    private static final Logger logger = Logger.create(SecureDownloadVodRequestHandler.class);

    private final String sourceUri;

    private ZipFile zipFile;

    public SecureDownloadVodRequestHandler(@NonNull Source source) {
        // The query is cleared so the remaining string can be opened as a file path and matched
        // against request file names.
        sourceUri = source.getUri(true)
                .buildUpon()
                .clearQuery()
                .build()
                .toString();
    }

    @Override
    public void prepare(Uri requestUri) {
        logger.verbose("start: " + requestUri);
        try {
            // On failure zipFile stays null and every request is answered with not found until the
            // next start.
            zipFile = new ZipFile(sourceUri);
        } catch (IOException e) {
            logger.warn("Failed to open ZipFile: " + sourceUri + ", e=" + e);
        }
    }

    @Override
    public void stop() {
        logger.verbose("stop");
        try {
            if (zipFile != null) {
                zipFile.close();
            }
        } catch (IOException ignore) {
        }
        // Cleared even if close failed, so a stopped handler never reads from a closed archive.
        zipFile = null;
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        Uri uri = request.getUri();
        String file = uri.getLastPathSegment();
        if (file == null) {
            return HttpResponse.badRequest(uri);
        }

        if (zipFile == null) {
            return HttpResponse.notFound(uri);
        }

        try {
            ZipEntry entry;
            // A request whose last segment appears in the source path is treated as a request for
            // the main playlist, and the first ".m3u8" entry in the archive is served instead.
            if (sourceUri.contains(file)) {
                entry = null;

                Enumeration<? extends ZipEntry> e = zipFile.entries();
                while (e.hasMoreElements()) {
                    ZipEntry candidate = e.nextElement();
                    if (candidate.getName().endsWith(".m3u8")) {
                        entry = candidate;
                        break;
                    }
                }
            } else {
                // Any other file is looked up by its exact entry name, so entries must sit at the
                // archive root under the requested name.
                entry = zipFile.getEntry(file);
            }

            if (entry == null) {
                return HttpResponse.notFound(uri);
            }

            String name = entry.getName();
            HttpResponse response = new HttpResponse(200,
                    "OK", uri, zipFile.getInputStream(entry), null);

            // getSize returns -1 when the entry size is unknown, and that value is passed through
            // unchanged.
            response.setContentLength(entry.getSize());

            // The content type comes from the entry name, not the request name, because a playlist
            // request may be mapped to a differently named entry.
            if (name.endsWith(".m3u8")) {
                response.setHeader("Content-Type", "application/x-mpegurl");
            } else if (name.endsWith(".ts")) {
                response.setHeader("Content-Type", "video/MP2T");
            } else {
                response.setHeader("Content-Type", "application/octet-stream");
            }
            return response;
        } catch (IOException e) {
            // An unreadable entry is reported as not found rather than as a server error.
            return HttpResponse.notFound(uri);
        }
    }

}
