package com.naver.media.nplayer.source;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.util.BundleUtils;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Parcelable playback source: a URI plus protocol, bit flags, extras, headers and deprecated query
 * pairs. Subclasses must provide a Bundle constructor so fromBundle can rebuild them.
 */
@Keep
public class Source implements Parcelable {
    public static final String EXTRA_MIME_TYPE = "source.mime_type";
    public static final String EXTRA_USER_AGENT = "User-Agent";

    public static final String EXTRA_POSITION = "source.position_ms";
    public static final String EXTRA_IGNORE_BEHIND_LIVE_EXCEPTION = "source.ignore_behind_live_exception";
    public static final String EXTRA_VIDEO_RATIO = "source.video_ratio";
    public static final String EXTRA_LOCK_PORTRAIT = "source.lock_portrait";

    // playlistNdrm tracking url 관련 설정값.
    public static final String EXTRA_PLAYLIST_TRACKING_FRACTION = "source.playlist_tracking_fraction";

    // Extras for metadata
    public static final String EXTRA_TITLE = "source.metadata.title";
    public static final String EXTRA_THUMBNAIL = "source.metadata.thumbnail";
    public static final String EXTRA_DESCRIPTION = "source.metadata.description";

    public static final int FLAGS_360 = 0x00000001;
    public static final int FLAGS_LIVE = 0x00000002;
    public static final int FLAGS_REMOTE = 0x00000004;
    public static final int FLAGS_LOW_LATENCY = 0x00000008;

    private Uri uri;
    private Protocol protocol;
    private int flags;

    // Readonly variables
    private final Bundle extras;
    /**
     * Final but mutable; getters hand out these live maps, so callers edit them in place.
     */
    private final Map<String, String> headers;
    private final Map<String, String> additionalQueries;

    public Source(@NonNull String url) {
        this(Uri.parse(url));
    }

    public Source(@NonNull Uri uri) {
        this(uri, null);
    }

    /**
     * A null or UNDEFINED protocol means "guess from the URI"; an explicit one overrides guessing.
     */
    public Source(@NonNull Uri uri, @Nullable Protocol protocol) {
        extras = new Bundle();
        headers = new HashMap<>();
        additionalQueries = new HashMap<>();
        this.uri = uri;
        if (protocol != null && protocol != Protocol.UNDEFINED) {
            this.protocol = protocol;
        } else {
            this.protocol = Protocol.guess(uri);
        }
    }

    /**
     * Rebuilds the subclass named under "className" via its Bundle constructor, falling back to
     * the superclass constructor, and on any failure to a plain Source.
     */
    public static Source fromBundle(@NonNull Bundle bundle) {
        String className = BundleUtils.getStringOrDefault(bundle, "className", Source.class.getName());

        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor;

            try {
                constructor = clazz.getDeclaredConstructor(Bundle.class);
            } catch (NoSuchMethodException e) {
                constructor = clazz.getSuperclass().getDeclaredConstructor(Bundle.class);
            }
            constructor.setAccessible(true);

            return (Source) constructor.newInstance(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Source(bundle);
    }

    /**
     * Deep copy through a marshalled parcel, so the copy shares no extras or header maps with the
     * original and keeps its subclass type.
     */
    public static Source clone(@NonNull final Source source) {
        Parcel p = Parcel.obtain();
        source.writeToParcel(p, 0);

        byte[] bytes = p.marshall();
        p.recycle();

        Parcel p2 = Parcel.obtain();
        p2.unmarshall(bytes, 0, bytes.length);
        // The position must be rewound after unmarshall or reading starts at the end of the data.
        p2.setDataPosition(0);

        return Source.CREATOR.createFromParcel(p2);
    }

    public final Source setUri(@NonNull Uri uri) {
        return setUri(uri, null);
    }

    /**
     * Changing the URI always re-derives the protocol unless a concrete one is given.
     */
    public Source setUri(@NonNull Uri uri, @Nullable Protocol protocol) {
        this.uri = uri;
        if (protocol != null && protocol != Protocol.UNDEFINED) {
            this.protocol = protocol;
        } else {
            this.protocol = Protocol.guess(uri);
        }
        return this;
    }

    /**
     * @return Return raw {@link Uri}
     * @see #getUri(boolean)
     */
    public final Uri getUri() {
        return getUri(false);
    }

    /**
     * @param validate Set true to convert to supported scheme or false to keep original scheme
     * @return {@link Uri}
     */
    public Uri getUri(boolean validate) {
        if (validate) {
            return Protocol.validateScheme(uri);
        }
        return uri;
    }

    @NonNull
    public String getMimeType() {
        return getMimeType(this);
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public PlaybackParams getPlaybackParams() {
        return new PlaybackParams(extras);
    }

    public Source setPlaybackParams(PlaybackParams playbackParams) {
        playbackParams.writeToBundle(extras);
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Deprecated
    public Map<String, String> getAdditionalQueries() {
        return additionalQueries;
    }

    /**
     * Equality and hash depend only on the raw URI; flags, extras and headers are ignored. A
     * Source also equals a bare Uri, though not symmetrically.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Source) {
            return getUri().equals(((Source) obj).getUri());
        } else if (obj instanceof Uri) {
            return getUri().equals(obj);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + protocol + ", " + uri
                + ", flags=0x" + Integer.toHexString(flags) + ", extras=" + extras;
    }

    /**
     * An explicit EXTRA_MIME_TYPE extra overrides anything guessed from the URI.
     */
    public static String getMimeType(Source source) {
        String mimeType = source.getStringExtra(EXTRA_MIME_TYPE, null);
        if (mimeType != null) {
            return mimeType;
        }

        return Protocol.guessMimeType(source.getUri());
    }

    /**
     * Accepts "k=v" or "?k1=v1&k2=v2"; pairs without exactly one "=" are dropped, and a value
     * containing "=" splits wrongly.
     */
    @Deprecated
    public final Source addAdditionalQuery(String query) {
        if (query == null) {
            return this;
        }

        query = query.trim();
        if (query.isEmpty()) {
            return this;
        }

        if (query.startsWith("?")) {
            query = query.substring(1);
        }

        String[] parts0 = query.split("=");
        if (parts0.length == 2) {
            return addAdditionalQuery(parts0[0], parts0[1]);
        } else if (parts0.length > 2) {
            // For "a=1&b=2", drops "a=" and splits "1&b=2" into "1" and "b=2".
            String[] parts1 = query.substring(parts0[0].length() + 1).split("&");
            // A single remaining part, as in "a=b=c", adds nothing.
            if (parts1.length >= 2) {
                addAdditionalQuery(parts0[0], parts1[0]);

                for (int i = 1, n = parts1.length; i < n; i++) {
                    String[] parts2 = parts1[i].split("=");
                    if (parts2.length == 2) {
                        addAdditionalQuery(parts2[0], parts2[1]);
                    }
                }
            }
        }

        return this;
    }

    // region Extras
    public Source copyFrom(@NonNull Source source) {
        extras.putAll(source.extras);
        headers.putAll(source.headers);
        additionalQueries.putAll(source.additionalQueries);
        return this;
    }

    public Source extra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Source extra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Source extra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Source extra(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Source extra(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public Source extra(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Source extra(String key, byte[] value) {
        extras.putByteArray(key, value);
        return this;
    }

    public Source extra(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public Source extras(Bundle extras) {
        this.extras.putAll(extras);
        return this;
    }

    public boolean hasExtra(String name) {
        return extras.containsKey(name);
    }

    public String getStringExtra(String key) {
        return getStringExtra(key, null);
    }

    public String getStringExtra(String key, String defaultValue) {
        return BundleUtils.getStringOrDefault(extras, key, defaultValue);
    }

    public int getIntExtra(String key) {
        return getIntExtra(key, 0);
    }

    /**
     * Any stored Number is narrowed, so a long or double extra can be read as int; non-numeric
     * values give the default.
     */
    public int getIntExtra(String key, int defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    public long getLongExtra(String key) {
        return getLongExtra(key, 0);
    }

    public long getLongExtra(String key, long defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return defaultValue;
    }

    public float getFloatExtra(String key) {
        return getFloatExtra(key, 0.0f);
    }

    public float getFloatExtra(String key, float defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return defaultValue;
    }

    public double getDoubleExtra(String key) {
        return getDoubleExtra(key, 0.0);
    }

    public double getDoubleExtra(String key, double defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return defaultValue;
    }

    public boolean getBooleanExtra(String key) {
        return getBooleanExtra(key, false);
    }

    /**
     * Numbers are accepted too: any non-zero value reads as true.
     */
    public boolean getBooleanExtra(String key, boolean defaultValue) {
        Object value = extras.get(key);
        if (value != null) {
            if (value instanceof Boolean) {
                return (boolean) value;
            } else if (value instanceof Number) {
                return ((Number) value).doubleValue() != 0;
            }
        }
        return defaultValue;
    }

    public Bundle getBundleExtra(String key) {
        return extras.getBundle(key);
    }
    // endregion

    @Deprecated
    public final String getAdditionalQuery(String key) {
        return getAdditionalQuery(key, null);
    }

    // region Additional queries (Deprecated)
    @Deprecated
    public String getAdditionalQuery(String key, String defaultValue) {
        String value = additionalQueries.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    @Deprecated
    public Source addAdditionalQuery(String key, String value) {
        additionalQueries.put(key, value);
        return this;
    }
    // endregion

    // region Headers
    public Source header(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Source headers(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }
    // endregion

    // region Flags
    public Source addFlags(int flags) {
        // flags may hold several bits; hasFlags is true only when every requested bit is set.
        this.flags |= flags;
        return this;
    }

    public Source removeFlags(int flags) {
        this.flags &= ~flags;
        return this;
    }

    public boolean hasFlags(int flags) {
        return (this.flags & flags) == flags;
    }

    public int getFlags() {
        return flags;
    }
    // endregion

    // region Parcelable
    public Source(Bundle bundle) {
        // Throws when "uri" or "protocol" is absent, so the bundle must come from writeToBundle.
        uri = Uri.parse(bundle.getString("uri"));
        protocol = Protocol.valueOf(bundle.getString("protocol"));
        flags = bundle.getInt("flags");
        extras = bundle.getBundle("extras");
        headers = (Map<String, String>) bundle.getSerializable("headers");
        additionalQueries = (Map<String, String>) bundle.getSerializable("additionalQueries");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        return bundle;
    }

    /**
     * Subclasses add their own keys after calling super; "className" lets fromBundle pick the
     * right constructor.
     */
    @CallSuper
    public void writeToBundle(Bundle bundle) {
        bundle.putString("className", getClass().getName());  // class name used by fromBundle
        bundle.putString("uri", getUri().toString());
        bundle.putString("protocol", getProtocol().name());
        bundle.putInt("flags", getFlags());
        // The live extras bundle is stored, not a copy.
        bundle.putBundle("extras", getExtras());
        bundle.putSerializable("headers", (Serializable) getHeaders());
        bundle.putSerializable("additionalQueries", (Serializable) getAdditionalQueries());
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = toBundle();
        bundle.writeToParcel(dest, flags);
    }

    public static final Creator<Source> CREATOR = new Creator<Source>() {
        @Override
        public Source createFromParcel(Parcel in) {
            Bundle bundle = Bundle.CREATOR.createFromParcel(in);
            return Source.fromBundle(bundle);
        }

        @Override
        public Source[] newArray(int size) {
            return new Source[size];
        }
    };
    // endregion
}
