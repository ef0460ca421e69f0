/*
 * Describes a player error with a Reason that is never null, and carries it through a Bundle.
 * writeToBundle stores the class name, reason name, cause and message, and fromBundle loads the
 * stored class by reflection and calls its public Bundle constructor, which reads those values
 * back. A subclass rebuilt this way must call super in writeToBundle and declare a public Bundle
 * constructor; otherwise fromBundle returns a plain instance wrapping the failure. Reason.create
 * builds instances that always have a cause.
 */
package com.naver.media.nplayer;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import java.io.Serializable;
import java.lang.reflect.Constructor;

public class NPlayerException
        extends Exception
{
    /**
     * Prefixing each key with the canonical class name keeps these entries apart from other keys
     * in the same Bundle.
     */
    private static final String BUNDLE_KEY_PREFIX = NPlayerException.class.getCanonicalName();
    private static final String KEY_CLASS = BUNDLE_KEY_PREFIX + ".class";
    private static final String KEY_REASON = BUNDLE_KEY_PREFIX + ".reason";
    private static final String KEY_CAUSE = BUNDLE_KEY_PREFIX + ".cause";
    private static final String KEY_MESSAGE = BUNDLE_KEY_PREFIX + ".message";

    /**
     * This field is never null, because the constructor replaces a null reason with UNEXPECTED.
     */
    public final Reason reason;

    public NPlayerException(Reason reason)
    {
        this(reason, (Throwable)null);
    }

    public NPlayerException(Throwable cause)
    {
        this(Reason.UNEXPECTED, cause);
    }

    public NPlayerException(Reason reason, Throwable cause)
    {
        this(reason, null, cause);
    }

    public NPlayerException(Reason reason, String message, Throwable cause)
    {
        // The message is picked in order: the explicit message, then the cause's message, then the
        // reason name, then "UNEXPECTED". For example, (FORBIDDEN, null, null) gives the message
        // "FORBIDDEN".
        super((message == null) ?
                cause == null || cause.getMessage() == null ?
                        reason != null ?
                                reason.toString() :
                                Reason.UNEXPECTED.toString() :
                        cause.getMessage() :
                message,
                cause);
        this.reason = reason != null ? reason : Reason.UNEXPECTED;
    }

    /**
     * @see {@link #writeToBundle(Bundle)}
     */
    public NPlayerException(Bundle bundle)
    {
        // A Bundle with no reason gives UNKNOWN here, not UNEXPECTED.
        this(readReason(bundle), readMessage(bundle), readCause(bundle));
    }

    public static NPlayerException fromBundle(Bundle bundle)
    {
        // recreate NPlayerException or its subclass using reflection
        String className = bundle.getString(KEY_CLASS, null);
        if (className == null) {
            className = NPlayerException.class.getName();
        }
        try {
            // Passing false loads the class without running its static initializer, and asSubclass
            // throws if the named class is not an NPlayerException; the catch below handles that.
            Class<? extends NPlayerException> clazz = Class.forName(className, false,
                    NPlayerException.class.getClassLoader()).asSubclass(NPlayerException.class);
            // getConstructor finds only a public constructor that takes a Bundle, so a subclass
            // without one lands in the catch.
            Constructor<? extends NPlayerException> constructor = clazz.getConstructor(Bundle.class);
            constructor.setAccessible(true);
            // Any exception thrown inside the Bundle constructor arrives wrapped and is also
            // caught below.
            return constructor.newInstance(bundle);
        } catch (Exception ex) {
            // fall back to a plain NPlayerException wrapping the failure
            return new NPlayerException(ex);
        }
    }

    private static Throwable readCause(Bundle bundle)
    {
        Serializable cause = bundle.getSerializable(KEY_CAUSE);
        // The stored value is cast to Throwable; a missing key gives null.
        return cause != null ? (Throwable)cause : null;
    }

    private static String readMessage(Bundle bundle)
    {
        return bundle.getString(KEY_MESSAGE, null);
    }

    private static Reason readReason(Bundle bundle)
    {
        String reason = bundle.getString(KEY_REASON, null);
        // valueOf throws IllegalArgumentException for a name that is not a Reason constant.
        return reason != null ? Reason.valueOf(reason) : Reason.UNKNOWN;
    }

    public final Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        return bundle;
    }

    /**
     * An override must call super, because fromBundle and the Bundle constructor both rely on
     * these base keys.
     */
    @CallSuper
    public void writeToBundle(Bundle bundle)
    {
        bundle.putString(KEY_CLASS, getClass().getName());
        bundle.putString(KEY_REASON, reason.name());
        Throwable cause = getCause();
        // The cause and message are stored only when present, so on reading, an absent key comes
        // back as null.
        if (cause != null) {
            bundle.putSerializable(KEY_CAUSE, cause);
        }
        String message = getMessage();
        if (message != null) {
            bundle.putString(KEY_MESSAGE, message);
        }
    }

    @Override
    public String toString()
    {
        // For example, FORBIDDEN with message "x" and no cause gives "NPlayerException:
        // FORBIDDEN:'x' ".
        String message = getClass().getSimpleName() + ": " + reason + ":";
        if (getMessage() != null) {
            message += "'" + getMessage() + "' ";
        }
        if (getCause() != null) {
            message += getCause();
        }
        return message;
    }

    public enum Reason
    {
        UNEXPECTED,
        NOT_SUPPORTED,
        CODEC_ERROR,
        FORBIDDEN,
        BEHIND_LIVE_WINDOW,
        AUDIOFOCUS_LOSS,
        DISCONNECTED,
        ILLEGAL_STATE,
        INVALID_PARAM,
        MESSAGED,
        EXTENDED,
        UNKNOWN;

        public NPlayerException create()
        {
            return create(null, null);
        }

        public NPlayerException create(String message)
        {
            return create(message, null);
        }

        public NPlayerException create(Throwable cause)
        {
            return create(null, cause);
        }

        public NPlayerException create(String message, Throwable cause)
        {
            // Without a cause, this nests a second exception of the same reason whose message is
            // the reason name. For NOT_SUPPORTED.create(), the cause message is "NOT_SUPPORTED",
            // and the outer exception takes that same text as its message.
            if (cause == null) {
                cause = new NPlayerException(this, this.toString(), null);
            }
            return new NPlayerException(this, message, cause);
        }
    }
}
