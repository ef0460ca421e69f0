/*
 * Writes 1000 zero bytes to a temporary file, prepares the handler with that file's URI, and
 * executes a request for bytes=0-499. The response is read in 256-byte chunks. The test expects
 * status 206, a Content-Range of "bytes 0-499/1000", and a 500-byte body.
 */
package com.naver.media.nplayer.httpproxy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The proxy's local file handler: a range starting at byte 0 is answered as partial content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileRequestHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rangeFromStartAnswersPartialContent() throws Exception {
        File file = tmp.newFile("video.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000]);
        }
        Uri uri = Uri.fromFile(file);
        FileRequestHandler handler = new FileRequestHandler();
        // The handler is prepared with the same URI before the request is executed.
        handler.prepare(uri);
        HttpRequest request = new HttpRequest(uri);
        request.header("Range", "bytes=0-499");

        HttpResponse response = handler.execute(request);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // Reads until -1. With the 256-byte buffer, 500 bytes come as 256 + 244.
        for (int n; (n = response.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        response.close();

        assertEquals(206, response.getStatusCode());
        assertEquals("bytes 0-499/1000", response.getHeader("Content-Range"));
        // The range end is inclusive: 0 through 499 is 500 bytes.
        assertEquals(500, body.size());
    }
}
