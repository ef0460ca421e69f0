/*
 * Checks that a download AsyncExecutor whose destination cannot be written reports onError with a
 * FileNotFoundException. A one-shot HTTP server on a loopback socket answers with a three-byte
 * body. The destination is a folder, so opening it as a file fails. The executor's task runs on a
 * worker thread that the supplied executor joins before returning. The main looper is then idled
 * so that anything the executor posted to the main thread runs before the results are counted.
 */
package tv.vlive.ui.live.fragment.filter.tool.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncExecutorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A filter zip whose body cannot be written reports the error, not a success without a file. */
    @Test
    public void failedTransferReachesOnError() throws Exception {
        // Collects every callback, a success as a string or the exception itself, so the test can
        // check that exactly one arrived.
        List<Object> results = new ArrayList<>();
        // Port 0 picks a free port, and the backlog of 1 on the loopback address serves the single
        // local request.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Bounds accept so the serving thread cannot wait forever if no request comes.
            server.setSoTimeout(10_000);
            Thread serve = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(
                            new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    // Reads request lines up to the blank line that ends the headers; the
                    // request's content is not checked.
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream out = socket.getOutputStream();
                    // Content-Length 3 matches the body "zip", and Connection: close ends the
                    // exchange once the body is sent.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: 3\r\nConnection: close\r\n\r\nzip")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (IOException ignored) {
                }
            });
            serve.start();
            // the destination is a folder, so writing the body fails
            File destination = folder.newFolder();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/filter.zip";
            new AsyncExecutor<File>().configure("item", url, null, destination)
                    .setCallback(new AsyncCallback.Base<File>() {
                        @Override public void onSuccess(File file) {
                            results.add("success " + file);
                        }

                        @Override public void onError(Exception e) {
                            results.add(e);
                        }
                    })
                    .executeOnExecutor(task -> {
                        Thread worker = new Thread(task);
                        worker.start();
                        try {
                            worker.join();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                    });
            // Joining the server thread makes sure the exchange is over before try-with-resources
            // closes the server socket.
            serve.join();
        }
        // Runs the main looper's queued work, so callbacks posted there are delivered before the
        // results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // The message argument shows the actual result if it was a success string or a different
        // exception.
        assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof FileNotFoundException);
    }
}
