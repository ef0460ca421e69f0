package tv.vlive.ui.v2Playback

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import com.naver.media.nplayer.source.Protocol
import java.io.Serializable
import java.lang.reflect.Constructor
import java.util.HashMap
import kotlin.jvm.JvmOverloads

@Keep
open class Source : Parcelable {

    companion object {

        private const val FLAGS_360 = 0x00000001
        private const val FLAGS_LIVE = 0x00000002
        private const val FLAGS_REMOTE = 0x00000004
        private const val FLAGS_LOW_LATENCY = 0x00000008

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
            override fun createFromParcel(inp: Parcel): Source {
                return Source.fromBundle(Bundle.CREATOR.createFromParcel(inp))
            }

            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }
        }

        // Deep copy by marshalling the source through a parcel and reading it back
        fun copySource(source: Source): Source {
            val outParcel = Parcel.obtain()
            source.writeToParcel(outParcel, 0)
            val bytes = outParcel.marshall()
            outParcel.recycle()
            val inParcel = Parcel.obtain()
            inParcel.unmarshall(bytes, 0, bytes.size)
            inParcel.setDataPosition(0)
            return Companion.CREATOR.createFromParcel(inParcel)
        }

        val extraUserAgent: String
            get() = "User-Agent"

        val extraIgnoreBehindLiveException: String
            get() = "source.ignore_behind_live_exception"

        val extraTitle: String
            get() = "source.metadata.title"

        val extraDescription: String
            get() = "source.metadata.description"

        val extraThumbnail: String
            get() = "source.metadata.thumbnail"

        val extraPosition: String
            get() = "source.position_ms"

        val extraMimeType: String
            get() = "source.mime_type"

        val extraVideoRatio: String
            get() = "source.video_ratio"

        /**
         * An explicit mime type extra wins, and otherwise the type is guessed from the relative
         * uri. A null uri throws.
         */
        fun resolveMimeType(src: Source): String {
            return src.getStringExtra(extraMimeType, null) ?: Protocol.guessMimeType(src.getUri()!!)
        }

        fun getFlags360(): Int {
            return FLAGS_360
        }

        fun getFlagsLive(): Int {
            return FLAGS_LIVE
        }

        fun getFlagsRemote(): Int {
            return FLAGS_REMOTE
        }

        val extraPlaylistTrackingFraction: String
            get() = "source.playlist_tracking_fraction"

        fun getFlagsLowLatency(): Int {
            return FLAGS_LOW_LATENCY
        }

        val extraLockPortrait: String
            get() = "source.lock_portrait"

        // Recreates the concrete subclass recorded under "className" via its Bundle constructor
        fun fromBundle(b: Bundle): Source {
            val className = BundleUtils.getString(b, "className", Source::class.java.name)
            try {
                val cls = Class.forName(className)
                var ctor: Constructor<*>
                // A subclass without its own Bundle constructor falls back to its direct
                // superclass's constructor, but only one level up.
                try {
                    ctor = cls.getDeclaredConstructor(Bundle::class.java)
                } catch (notFound: NoSuchMethodException) {
                    ctor = cls.superclass!!.getDeclaredConstructor(Bundle::class.java)
                }
                // The Bundle constructors are protected, so reflection must make them accessible
                // first.
                ctor.setAccessible(true)
                return ctor.newInstance(b) as Source
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Source(b)
        }
    }

    private var uri: Uri? = null

    var protocol: Protocol? = null
        private set
    var flags = 0
        private set
    val extras: Bundle?

    val headers: MutableMap<String, String>
    @Deprecated("")
    val additionalQueries: MutableMap<String, String>

    constructor(url: String) : this(Uri.parse(url))

    @JvmOverloads
    constructor(uri: Uri, protocol: Protocol? = null) {
        this.uri = uri
        extras = Bundle()
        headers = HashMap()
        additionalQueries = HashMap()
        // With no protocol, or UNDEFINED, the protocol is derived from the uri. setUri applies the
        // same rule.
        if (protocol == null || protocol === Protocol.UNDEFINED) {
            this.protocol = Protocol.guess(uri)
        } else {
            this.protocol = protocol
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected constructor(b: Bundle) {
        uri = Uri.parse(b.getString("uri"))
        protocol = Protocol.valueOf(b.getString("protocol")!!)
        flags = b.getInt("flags")
        extras = b.getBundle("extras")
        headers = b.getSerializable("headers") as MutableMap<String, String>
        additionalQueries = b.getSerializable("additionalQueries") as MutableMap<String, String>
    }

    @CallSuper
    protected open fun writeToBundle(bundle: Bundle) {
        // This always records Source. A subclass must put its own class name after calling super,
        // or fromBundle rebuilds a plain Source.
        bundle.putString("className", Source::class.java.name)
        // The relative uri is stored, so a restored Source resolves it again through getUri(true).
        bundle.putString("uri", getUri(false)!!.toString())
        bundle.putString("protocol", protocol!!.name)
        bundle.putInt("flags", flags)
        bundle.putBundle("extras", extras)
        bundle.putSerializable("headers", headers as Serializable)
        bundle.putSerializable("additionalQueries", additionalQueries as Serializable)
    }

    fun setUri(uri: Uri): Source {
        return setUri(uri, null)
    }

    open fun setUri(uri: Uri, protocol: Protocol?): Source {
        this.uri = uri
        if (protocol == null || protocol === Protocol.UNDEFINED) {
            this.protocol = Protocol.guess(uri)
        } else {
            this.protocol = protocol
        }
        return this
    }

    fun toBundle(): Bundle {
        val b = Bundle()
        writeToBundle(b)
        return b
    }

    fun getUri(absolute: Boolean): Uri? {
        return if (absolute) Protocol.validateScheme(uri!!) else uri
    }

    @JvmOverloads
    fun getUri(): Uri? {
        return getUri(false)
    }

    /**
     * True only when every requested bit is set. After addFlags(getFlagsLive() or
     * getFlagsRemote()), flags is 0x6, hasFlags(0x2) is true and hasFlags(0xA) is false.
     */
    fun hasFlags(flags: Int): Boolean {
        return this.flags and flags == flags
    }

    open fun addFlags(flags: Int): Source {
        this.flags = this.flags or flags
        return this
    }

    open fun removeFlags(flags: Int): Source {
        // Only the given bits are cleared, and bits not set are left unchanged.
        this.flags = this.flags and flags.inv()
        return this
    }

    open fun extra(key: String, value: Int): Source {
        extras!!.putInt(key, value)
        return this
    }

    open fun extra(key: String, value: Long): Source {
        extras!!.putLong(key, value)
        return this
    }

    open fun extra(key: String, value: String): Source {
        extras!!.putString(key, value)
        return this
    }

    open fun extra(key: String, value: Boolean): Source {
        extras!!.putBoolean(key, value)
        return this
    }

    open fun extra(key: String, value: ByteArray): Source {
        extras!!.putByteArray(key, value)
        return this
    }

    open fun extras(extras: Bundle): Source {
        this.extras!!.putAll(extras)
        return this
    }

    open fun header(key: String, value: String): Source {
        headers[key] = value
        return this
    }

    open fun headers(headers: Map<String, String>): Source {
        this.headers.putAll(headers)
        return this
    }

    fun hasExtra(key: String): Boolean {
        return extras!!.containsKey(key)
    }

    fun getStringExtra(key: String, defaultValue: String?): String? {
        return BundleUtils.getString(
            extras!!, key,
            defaultValue
        )
    }

    /**
     * Stored numbers count as booleans, so 0 and 0.0 give false and 0.5 gives true. Strings and
     * other types return the default.
     */
    fun getBooleanExtra(key: String, defaultValue: Boolean): Boolean {
        val o = extras!![key]
        if (o != null) {
            if (o is Boolean) {
                return o
            } else if (o is Number) {
                return o.toDouble() != 0.0
            }
        }
        return defaultValue
    }

    @JvmOverloads
    fun getBooleanExtra(key: String): Boolean {
        return getBooleanExtra(key, false)
    }

    /**
     * An absent key gives "" here, but null through getStringExtra(key, null).
     */
    @JvmOverloads
    fun getStringExtra(key: String): String? {
        return getStringExtra(key, "")
    }

    /**
     * Any stored Number is converted, so a Long beyond Int range or a Double like 2.9 narrows in
     * the Int and Long getters, giving 2 for 2.9.
     */
    fun getLongExtra(key: String, defaultValue: Long): Long {
        val o = extras!![key]
        return if (o is Number) {
            o.toLong()
        } else defaultValue
    }

    @JvmOverloads
    fun getLongExtra(key: String): Long {
        return getLongExtra(key, 0L)
    }

    fun getIntExtra(key: String, defaultValue: Int): Int {
        val o = extras!![key]
        return if (o is Number) {
            o.toInt()
        } else defaultValue
    }

    @JvmOverloads
    fun getIntExtra(key: String): Int {
        return getIntExtra(key, 0)
    }

    fun getFloatExtra(key: String, defaultValue: Float): Float {
        val o = extras!![key]
        return if (o is Number) {
            o.toFloat()
        } else defaultValue
    }

    @JvmOverloads
    fun getFloatExtra(key: String): Float {
        return getFloatExtra(key, 0.0f)
    }

    fun getDoubleExtra(key: String, defaultValue: Double): Double {
        val o = extras!![key]
        return if (o is Number) {
            o.toDouble()
        } else defaultValue
    }

    @JvmOverloads
    fun getDoubleExtra(key: String): Double {
        return getDoubleExtra(key, 0.0)
    }

    fun getBundleExtra(key: String): Bundle? {
        return extras!!.getBundle(key)
    }

    fun extra(key: String, bundle: Bundle): Source {
        extras!!.putBundle(key, bundle)
        return this
    }

    fun extra(key: String, v: Float): Source {
        extras!!.putFloat(key, v)
        return this
    }

    fun extra(key: String, value: Double): Source {
        extras!!.putDouble(key, value)
        return this
    }

    /**
     * Merges rather than replaces, so keys already here are overwritten by src. The uri, protocol
     * and flags are not copied.
     */
    fun copyFrom(src: Source): Source {
        extras!!.putAll(src.extras)
        headers.putAll(src.headers)
        additionalQueries.putAll(src.additionalQueries)
        return this
    }

    /**
     * Params are written into the shared extras, so they travel with the source through toBundle
     * and parcels.
     */
    open fun setPlaybackParams(params: PlaybackParams): Source {
        params.writeToBundle(extras!!)
        return this
    }

    @get:Suppress("DEPRECATION")
    val playbackParams: PlaybackParams
        get() = PlaybackParams(extras!!)

    val mimeType: String
        get() = resolveMimeType(this)

    /**
     * A Source is parcelled as its bundle, which is why CREATOR reads a Bundle back and goes
     * through fromBundle.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        toBundle().writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Deprecated("")
    @Suppress("DEPRECATION")
    open fun addAdditionalQuery(key: String, value: String): Source {
        additionalQueries[key] = value
        return this
    }

    @Deprecated("")
    fun getAdditionalQuery(key: String): String? {
        return getAdditionalQuery(key, null)
    }

    @Deprecated("")
    fun getAdditionalQuery(key: String, defaultValue: String?): String? {
        val s = additionalQueries[key]
        return s ?: defaultValue
    }

    /*
     * @param query should be like 'key1=value1&key2=value2' or '?key1=value1&key2=value2' or 'key=value1&value2'
     * multiple values should be ended with escaped ampersand(&) like 'key=value1%26value2'
     */
    @Deprecated("")
    @Suppress("DEPRECATION")
    fun addAdditionalQuery(query: String?): Source {
        if (query == null)
            return this
        // Leading and trailing control characters and spaces are trimmed, and null or blank input
        // leaves the source unchanged.
        val trimmed = query.trim { it <= ' ' }
        if (trimmed.isEmpty())
            return this
        val q = if (trimmed.startsWith("?")) trimmed.substring(1) else trimmed

        // Splitting on "=" tells the forms apart. "key=value1&value2" gives 2 parts and stores
        // "value1&value2" under "key". "a=1&b=2" gives ["a","1&b","2"], so the text after "a=" is
        // split on "&" instead.
        val keyValues = q.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        when {
            keyValues.size == 2 -> return addAdditionalQuery(keyValues[0], keyValues[1])
            keyValues.size > 2 -> {
                // For "a=1&b=2" this yields ["1","b=2"]. The first value goes to the leading key,
                // and each later piece is added only if it holds exactly one key and one value.
                val values = q.substring(keyValues[0].length + 1).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (values.size >= 2) {
                    addAdditionalQuery(keyValues[0], values[0])
                    for (i in 1 until values.size) {
                        val lastkv = values[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (lastkv.size == 2) {
                            addAdditionalQuery(lastkv[0], lastkv[1])
                        }
                    }
                }
            }
        }
        return this
    }

    /**
     * Identity is the relative uri alone. Two sources with different flags, extras or headers are
     * equal if their uris match.
     */
    override fun hashCode(): Int {
        return getUri(false)!!.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // A Source also compares equal to a bare Uri that matches its relative uri.
        return if (other is Source) getUri(false) == other.getUri(false) else if (other is Uri) getUri(false) == other else false
    }

    override fun toString(): String {
        return Source::class.java.simpleName + ": " + protocol + ", " + uri + ", flags=0x" + Integer.toHexString(
            flags
        ) + ", extras=" + extras
    }
}
