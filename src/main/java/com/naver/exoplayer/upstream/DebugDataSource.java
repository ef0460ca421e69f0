package com.naver.exoplayer.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 컨텐츠 전송 정보를 확인하는 callback을 포함하는 DataSource Wrapper
 */
public class DebugDataSource extends DataSourceWrapper {
    private final Callback callback;

    public static class Factory extends DataSourceWrapper.Factory {
        private final Callback callback;
        public Factory(DataSource.Factory upstreamFactory, Callback callback) {
            super(upstreamFactory);
            this.callback = callback;
        }

        @Override
        public DataSource wrapSource(DataSource upstream) {
            return new DebugDataSource(upstream, callback);
        }
    }

    public interface Callback {
        void onOpening(DataSpec dataSpec);

        void onOpened(DataSpec dataSpec, long openBytes, Map<String, List<String>> responseHeaders);

        void onRead(byte[] buffer, int offset, int bufferLength, int readBytes);

        void onClose(Uri uri);
    }

    public DebugDataSource(DataSource upstream, Callback callback) {
        super(upstream);
        this.callback = callback;
    }

    @Override
    public void close() throws IOException {
        // The URI is read before closing, because upstream may no longer report it once closed.
        Uri uri = getUri();
        super.close();
        if (callback != null) callback.onClose(uri);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // onOpening fires before the open attempt. If open throws, onOpened is never called.
        if (callback != null) callback.onOpening(dataSpec);
        long openBytes = super.open(dataSpec);
        // Headers are taken after open succeeds, when upstream has them.
        if (callback != null) callback.onOpened(dataSpec,openBytes, getResponseHeaders());
        return openBytes;
    }

    @Override
    public int read(byte[] buffer, int offset, int bufferLength) throws IOException {
        // readBytes may be C.RESULT_END_OF_INPUT (-1), and that value is passed to onRead as is.
        int readBytes = super.read(buffer, offset, bufferLength);
        if (callback != null) callback.onRead(buffer, offset, bufferLength, readBytes);
        return readBytes;
    }

}
