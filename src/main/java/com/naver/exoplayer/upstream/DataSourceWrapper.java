package com.naver.exoplayer.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Passes every DataSource call straight to upstream. Subclasses override only the calls they
 * change.
 */
public class DataSourceWrapper implements DataSource {
    public abstract static class Factory implements DataSource.Factory {
        private final DataSource.Factory upstreamFactory;

        public Factory(DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
        }

        public abstract DataSource wrapSource(DataSource upstream);

        /**
         * Returns null instead of throwing when there is no upstream factory or it yields no
         * source, so callers must handle null.
         */
        @Override
        public final DataSource createDataSource() {
            if (upstreamFactory == null) {
                return null;
            }
            DataSource upstream = upstreamFactory.createDataSource();
            return upstream == null ? null : wrapSource(upstream);
        }
    }

    public abstract static class ConcatenatedFactory implements DataSource.Factory {
        private final List<DataSource.Factory> upstreamFactories;

        public ConcatenatedFactory(List<DataSource.Factory> upstreamFactories) {
           this.upstreamFactories = upstreamFactories;
        }

        /**
         * Receives one source per factory, in factory order. Entries can be null if a factory
         * returns null.
         */
        public abstract DataSource createSource(@NotNull List<DataSource> upstream);

        @Override
        public final DataSource createDataSource() {
            // A null factory list gives null, while an empty list still calls createSource with an
            // empty list.
            if (upstreamFactories == null) {
                return null;
            }

            List<DataSource> upstreamSources = new ArrayList<>();
            for (DataSource.Factory factory : upstreamFactories) {
                upstreamSources.add(factory.createDataSource());
            }

            return createSource(upstreamSources);
        }
    }

    /**
     * The wrapped source, fixed at construction and required by every delegating call.
     */
    public final DataSource upstream;

    public DataSourceWrapper(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return upstream.read(buffer, offset, readLength);
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }



}
