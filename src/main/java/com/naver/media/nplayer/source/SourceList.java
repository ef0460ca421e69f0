package com.naver.media.nplayer.source;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.util.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A Source wrapping alternative sources; its own URI, flags, extras and headers mirror the first
 * source, and mutators write to both.
 */
@Keep
public class SourceList extends Source {
    private final List<Source> sources = new ArrayList<>();

    public SourceList(String url) {
        this(new Source(url));
    }

    public SourceList(Uri uri) {
        this(new Source(uri));
    }

    public SourceList(Uri uri, Protocol protocol) {
        this(new Source(uri, protocol));
    }

    /**
     * The given source becomes element 0 and its settings are copied into this list's own fields.
     */
    public SourceList(Source source) {
        super(source.getUri(), source.getProtocol());

        addFlags(source.getFlags());
        extras(source.getExtras());
        for (String query : source.getAdditionalQueries().keySet()) {
            addAdditionalQuery(query, source.getAdditionalQuery(query));
        }
        Map<String, String> headers = source.getHeaders();
        // Guards against a subclass returning null headers.
        if (headers != null) {
            headers(headers);
        }

        sources.add(source);
    }

    /**
     * Only the first source is kept in sync; sources added later via addSource are not touched.
     */
    @Override
    public Source setUri(@NonNull Uri uri, @Nullable Protocol protocol) {
        if (!sources.isEmpty()) {
            sources.get(0).setUri(uri, protocol);
        }
        return super.setUri(uri, protocol);
    }

    @Override
    public Source setPlaybackParams(PlaybackParams playbackParams) {
        if (!sources.isEmpty()) {
            sources.get(0).setPlaybackParams(playbackParams);
        }
        return super.setPlaybackParams(playbackParams);
    }

    public SourceList addSource(Source source) {
        sources.add(source);
        return this;
    }

    @Override
    public Source addAdditionalQuery(String key, String value) {
        if (!sources.isEmpty()) {
            sources.get(0).addAdditionalQuery(key, value);
        }
        return super.addAdditionalQuery(key, value);
    }

    @Override
    public Source header(String key, String value) {
        if (!sources.isEmpty()) {
            sources.get(0).header(key, value);
        }
        return super.header(key, value);
    }

    @Override
    public Source headers(Map<String, String> headers) {
        if (!sources.isEmpty()) {
            sources.get(0).headers(headers);
        }
        return super.headers(headers);
    }

    @Override
    public Source addFlags(int flags) {
        if (!sources.isEmpty()) {
            sources.get(0).addFlags(flags);
        }
        return super.addFlags(flags);
    }

    @Override
    public Source removeFlags(int flags) {
        if (!sources.isEmpty()) {
            sources.get(0).removeFlags(flags);
        }
        return super.removeFlags(flags);
    }


    @Override
    public Source extra(String key, boolean value) {
        if (!sources.isEmpty()) {
            sources.get(0).extra(key, value);
        }
        return super.extra(key, value);
    }

    @Override
    public Source extra(String key, String value) {
        if (!sources.isEmpty()) {
            sources.get(0).extra(key, value);
        }
        return super.extra(key, value);
    }

    @Override
    public Source extra(String key, int value) {
        if (!sources.isEmpty()) {
            sources.get(0).extra(key, value);
        }
        return super.extra(key, value);
    }

    @Override
    public Source extra(String key, long value) {
        if (!sources.isEmpty()) {
            sources.get(0).extra(key, value);
        }
        return super.extra(key, value);
    }

    @Override
    public Source extra(String key, byte[] value) {
        if (!sources.isEmpty()) {
            sources.get(0).extra(key, value);
        }
        return super.extra(key, value);
    }

    @Override
    public Source extras(Bundle extras) {
        if (!sources.isEmpty()) {
            sources.get(0).extras(extras);
        }
        return super.extras(extras);
    }

    public int size() {
        return sources.size();
    }

    public Source getSource(int index) {
        return sources.get(index);
    }

    /**
     * Returns null for non-list sources or when nothing matches; the list itself is never tested.
     */
    public static Source find(Source source, Filter<Source> predicate) {
        if (source instanceof SourceList) {
            SourceList sourceList = (SourceList) source;
            for (int i = 0, n = sourceList.size(); i < n; i++) {
                Source s = sourceList.getSource(i);
                if (predicate.accept(s)) {
                    return s;
                }
            }
        }
        return null;
    }

    public Source find(Filter<Source> predicate) {
        return find(this, predicate);
    }

    /**
     * Lists compare by their element lists; a one-element list also equals a Source equal to that
     * element. hashCode stays URI-based.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof SourceList) {
            return sources.equals(((SourceList) o).sources);
        } else if (o instanceof Source && sources.size() == 1) {
            return sources.get(0).equals(o);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [" + sources.toString() + "]";
    }

    /**
     * Each child is rebuilt through fromBundle so its subclass is kept; a missing "sources" key
     * yields an empty list.
     */
    public SourceList(Bundle bundle) {
        super(bundle);

        ArrayList<Bundle> array = bundle.getParcelableArrayList("sources");
        if (array != null) {
            for (Bundle element : array) {
                Source source = Source.fromBundle(element);
                sources.add(source);
            }
        }
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        // Children are nested as bundles under "sources" after the base fields.
        super.writeToBundle(bundle);

        ArrayList<Bundle> array = new ArrayList<>();
        for (Source source : sources) {
            Bundle element = new Bundle();
            source.writeToBundle(element);
            array.add(element);
        }
        bundle.putParcelableArrayList("sources", array);
    }
}
