package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;

import com.naver.support.util.ObservableValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Request body that streams a byte array and reports progress through sentSize.
 */
@Keep
public class UploadBody extends RequestBody {

    /**
     * Copy buffer size; a 20000-byte body is written as 8192, 8192, 3616.
     */
    private static final int UPLOAD_BUFFER_SIZE = 8192;

    /**
     * Starts at 0 and then holds the size of the most recent piece, not a running total.
     */
    public final ObservableValue<Integer> sentSize = ObservableValue.of(0);

    private byte[] buffer;

    public UploadBody(byte[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public long contentLength() throws IOException {
        // Exact length of the whole array, so the body is sent with a fixed length.
        return buffer.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read from memory, so the same array can be written again if writeTo is called again.
        InputStream is = new ByteArrayInputStream(buffer);
        try {
            byte[] data = new byte[UPLOAD_BUFFER_SIZE];
            int len;

            // Publishes the size of each written piece
            while ((len = is.read(data)) != -1) {
                sink.write(data, 0, len);
                // Publishes only this piece's length; observers must add pieces up to get a total.
                sentSize.getAndSet(len);
            }

        } finally {
            is.close();
        }
    }
}
