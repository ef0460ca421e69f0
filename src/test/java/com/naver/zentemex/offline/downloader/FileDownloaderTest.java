/*
 * Checks that a FileDownloader continues a failed download on a second download() call. The Server
 * factory creates a new Source for every connection. Its shared open counter makes only the first
 * connection break after four bytes. The retry must therefore ask for position 4, and the output
 * file must end up holding all ten bytes exactly once.
 */
package com.naver.zentemex.offline.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A file download that the download manager retries on the same downloader after a failure. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * Ten ASCII bytes. The broken first connection serves only "0123".
     */
    private static final byte[] CONTENT = "0123456789".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Serves CONTENT from the requested position; the first connection drops after four bytes. */
    private static class Server implements HttpDataSource.Factory {
        /**
         * Counts opens across all Sources created by this factory, so only the very first
         * connection of the test breaks.
         */
        int opens;

        @Override
        public HttpDataSource createDataSource() {
            return new Source();
        }

        @Override
        public HttpDataSource.RequestProperties getDefaultRequestProperties() {
            return new HttpDataSource.RequestProperties();
        }

        @Override
        public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> properties) {
            return this;
        }

        /**
         * BaseDataSource is built with isNetwork set to true.
         */
        private class Source extends BaseDataSource implements HttpDataSource {
            private DataSpec dataSpec;
            private int position;
            private boolean drops;

            Source() {
                super(true);
            }

            @Override
            public long open(DataSpec dataSpec) {
                this.dataSpec = dataSpec;
                // Serving starts at the offset the downloader asks for. A resumed request at 4
                // therefore continues with '4'.
                position = (int) dataSpec.position;
                // drops is true only when this is the first open of the whole test.
                drops = ++opens == 1;
                // Reports the remaining length, for example 10 - 4 = 6 on the resumed connection.
                return CONTENT.length - position;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
                // Once the breaking connection has served its four bytes, the next read throws a
                // read-type HttpDataSourceException, which is an IOException.
                if (drops && position >= 4) {
                    throw new HttpDataSourceException("connection reset", dataSpec, HttpDataSourceException.TYPE_READ);
                }
                if (position == CONTENT.length) {
                    return C.RESULT_END_OF_INPUT;
                }
                // On the breaking connection, reads are capped at byte 4, so even a single large
                // read stops there. For example, a first read of length 8192 returns 4 bytes.
                int count = Math.min(length, (drops ? 4 : CONTENT.length) - position);
                System.arraycopy(CONTENT, position, buffer, offset, count);
                position += count;
                return count;
            }

            @Override
            public Uri getUri() {
                // Returns null before open has been called.
                return dataSpec == null ? null : dataSpec.uri;
            }

            @Override
            public void close() {
            }

            @Override
            public void setRequestProperty(String name, String value) {
            }

            @Override
            public void clearRequestProperty(String name) {
            }

            @Override
            public void clearAllRequestProperties() {
            }

            @Override
            public int getResponseCode() {
                return 200;
            }

            @Override
            public Map<String, List<String>> getResponseHeaders() {
                return Collections.emptyMap();
            }
        }
    }

    @Test
    public void aRetryResumesWhereTheFailedAttemptStopped() throws Exception {
        File output = new File(folder.getRoot(), "v-1.mp4");
        FileDownloader downloader = new FileDownloader(Uri.parse("https://vod.test/v-1.mp4"), output, null,
                new Server(), Collections.emptyMap());

        try {
            // The first attempt reads four bytes and then hits the reset. The test expects that
            // failure as an IOException.
            downloader.download(null);
            fail("the first attempt should fail");
        } catch (IOException expected) {
        }
        // The same downloader instance is reused. The second connection does not break.
        downloader.download(null);

        assertEquals("0123456789", new String(Files.readAllBytes(output.toPath()), StandardCharsets.US_ASCII));
    }
}
