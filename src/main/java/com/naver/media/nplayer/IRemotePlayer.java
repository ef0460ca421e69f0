/*
 * Carries each player call across processes as a binder transaction. A caller gets an
 * IRemotePlayer from Stub.asInterface. In the service's own process that is the Stub object itself
 * and calls are plain method calls; elsewhere it is a Proxy that writes the interface token and
 * arguments into a Parcel and calls transact with the method's code. On the service side,
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * implementation and writes no-exception followed by any result. Nullable objects travel behind an
 * int flag (1 then the object, or 0) and booleans as int 1 or 0, so both sides must keep the same
 * write and read order.
 */
package com.naver.media.nplayer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

import com.naver.media.nplayer.source.Source;

import java.util.List;

/**
 * Binder interface of a player that runs in the playback service: the session side is
 * PlaybackService.RemotePlayerSession, the client side PlaybackServiceController. Written in the
 * form of the other AIDL interface of this package, IRemotePlayerService.
 */
public interface IRemotePlayer
        extends IInterface
{
    /**
     * The callback crosses as its binder, so the service can call back into the caller's process;
     * null is sent as a null binder.
     */
    void registerCallback(IRemotePlayerCallback callback)
            throws RemoteException;

    /**
     * Sent the same way as registerCallback: the callback's binder, or null.
     */
    void unregisterCallback(IRemotePlayerCallback callback)
            throws RemoteException;

    void reset()
            throws RemoteException;

    /**
     * The flag crosses as an int, and the Stub reads any nonzero value as true.
     */
    void release(boolean backgroundPlay)
            throws RemoteException;

    /**
     * Returned as a plain int; no range is checked on either side.
     */
    int getBufferedPercentage()
            throws RemoteException;

    long getBufferedPosition()
            throws RemoteException;

    long getCurrentPosition()
            throws RemoteException;

    long getDuration()
            throws RemoteException;

    boolean getPlayWhenReady()
            throws RemoteException;

    int getPlaybackState()
            throws RemoteException;

    /**
     * Returned as a float; setVolume sends its value the same way, unchanged.
     */
    float getVolume()
            throws RemoteException;

    /**
     * The key crosses as an int and the value as a string, which may be null.
     */
    void setOption(int key, String value)
            throws RemoteException;

    /**
     * Source crosses as a Parcelable rebuilt by Source.CREATOR, so Source's writeToParcel and
     * CREATOR must handle fields in the same order. Null crosses as a 0 flag.
     */
    void setSource(Source source)
            throws RemoteException;

    /**
     * The service's list is copied item by item into a new ArrayList on the caller side; a null
     * list comes back as null.
     */
    List<TrackInfo> getTracks(int trackType)
            throws RemoteException;

    /**
     * A null TrackInfo comes back as null through a 0 flag.
     */
    TrackInfo getTrackInfo(int trackIndex)
            throws RemoteException;

    boolean isLive()
            throws RemoteException;

    /**
     * The time crosses unchanged as a long.
     */
    void seekTo(long timeMillis)
            throws RemoteException;

    void setPlayWhenReady(boolean playWhenReady)
            throws RemoteException;

    /**
     * The Surface is parcelled, so the service receives a Surface rebuilt from the parcel, not the
     * caller's object; null crosses as a 0 flag.
     */
    void setSurface(Surface surface)
            throws RemoteException;

    void setVolume(float volume)
            throws RemoteException;

    void stop()
            throws RemoteException;

    /**
     * A free-form call: the method name is a string, and both extras and result are Bundles that
     * may be null, each sent behind a 0/1 flag.
     */
    Bundle sendCommand(String method, Bundle extras)
            throws RemoteException;

    /**
     * Extended by the service-side player. The subclass supplies the interface methods, and the
     * Binder base delivers incoming calls to onTransact, which dispatches them.
     */
    abstract class Stub
            extends Binder
            implements IRemotePlayer
    {
        /**
         * The token written first into every request. enforceInterface checks it, and asInterface
         * uses it to find a local implementation, so both processes must use the same text.
         */
        private static final String DESCRIPTOR = "com.naver.media.nplayer.IRemotePlayer";
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION, and the Proxy and Stub in
         * both processes must agree. Inserting a method mid-list shifts every later code, so a
         * peer using the old order would run the wrong method.
         */
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_release = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getBufferedPercentage = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getBufferedPosition = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getCurrentPosition = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getDuration = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getPlayWhenReady = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getPlaybackState = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getVolume = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setOption = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setSource = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getTracks = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getTrackInfo = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_isLive = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_seekTo = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setPlayWhenReady = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_setSurface = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setVolume = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_sendCommand = (IBinder.FIRST_CALL_TRANSACTION + 21);

        public Stub()
        {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns this
            // Stub in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local Stub when the binder lives in this process.
         * Otherwise it returns a new Proxy around the binder, so each asInterface call on a remote
         * binder gives a distinct Proxy.
         */
        public static IRemotePlayer asInterface(IBinder obj)
        {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a different interface registered under the same token
            // from being cast here.
            if (iin != null && (iin instanceof IRemotePlayer))
                return (IRemotePlayer) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            // The Stub is itself the Binder, so it is what gets handed to other processes.
            return this;
        }

        /**
         * Each case must read arguments in the exact order the matching Proxy method wrote them,
         * and write the reply in the order the Proxy reads it. For calls from another process this
         * runs on a binder thread, not the main thread.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                // Answered with the token itself and without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // enforceInterface throws SecurityException when the request's token differs
                    // from DESCRIPTOR, so a parcel meant for another interface is not read as
                    // arguments here.
                    data.enforceInterface(DESCRIPTOR);
                    // Turns the received binder back into a callback object the implementation can
                    // call.
                    IRemotePlayerCallback callback = IRemotePlayerCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallback(callback);
                    // No-exception is written before any result because the Proxy calls
                    // readException first; void calls write nothing else.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IRemotePlayerCallback callback = IRemotePlayerCallback.Stub.asInterface(data.readStrongBinder());
                    unregisterCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int reads as true, matching the Proxy's 1/0 encoding.
                    boolean backgroundPlay = (0 != data.readInt());
                    release(backgroundPlay);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getBufferedPercentage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getBufferedPercentage();
                    reply.writeNoException();
                    // The result follows the no-exception header, where
                    // Proxy.getBufferedPercentage reads it.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBufferedPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getBufferedPosition();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getCurrentPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getCurrentPosition();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getDuration();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getPlayWhenReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getPlayWhenReady();
                    reply.writeNoException();
                    // The boolean goes back as int 1 or 0, which the Proxy reads as
                    // nonzero-is-true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPlaybackState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getPlaybackState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = getVolume();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_setOption: {
                    data.enforceInterface(DESCRIPTOR);
                    int key = data.readInt();
                    String value = data.readString();
                    setOption(key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSource: {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag means the caller passed null; otherwise Source.CREATOR rebuilds the
                    // object from the bytes that follow.
                    Source source = ((0 != data.readInt()) ? Source.CREATOR.createFromParcel(data) : null);
                    setSource(source);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTracks: {
                    data.enforceInterface(DESCRIPTOR);
                    int trackType = data.readInt();
                    List<TrackInfo> _result = getTracks(trackType);
                    reply.writeNoException();
                    // writeTypedList also handles a null list, which the Proxy's
                    // createTypedArrayList turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTrackInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int trackIndex = data.readInt();
                    TrackInfo _result = getTrackInfo(trackIndex);
                    reply.writeNoException();
                    // A null result is sent as a lone 0 flag. Otherwise the reply gets 1 and then
                    // the object, written with PARCELABLE_WRITE_RETURN_VALUE to mark it as a
                    // return value.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isLive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = isLive();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_seekTo: {
                    data.enforceInterface(DESCRIPTOR);
                    long timeMillis = data.readLong();
                    seekTo(timeMillis);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlayWhenReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean playWhenReady = (0 != data.readInt());
                    setPlayWhenReady(playWhenReady);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSurface: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same flag scheme as setSource, with Surface.CREATOR rebuilding the surface.
                    Surface surface = ((0 != data.readInt()) ? Surface.CREATOR.createFromParcel(data) : null);
                    setSurface(surface);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    float volume = data.readFloat();
                    setVolume(volume);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    String method = data.readString();
                    // The method string is read before the extras flag, the order in which
                    // Proxy.sendCommand writes them.
                    Bundle extras = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
                    Bundle _result = sendCommand(method, extras);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not listed here, including unknown ones, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy
                implements IRemotePlayer
        {
            /**
             * The service's binder; all transactions go through it.
             */
            private final IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the remote binder, so passing this Proxy on hands over the same service
                // binder.
                return remote;
            }

            public String getInterfaceDescriptor()
            {
                // The same token the Stub checks; this method is not part of IRemotePlayer.
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(IRemotePlayerCallback callback)
                    throws RemoteException
            {
                // Parcels come from a pool and are recycled in the finally block even when
                // transact or readException throws, so none are kept out of the pool.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, since the Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder rather than failing here.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Throws RemoteException, for example DeadObjectException when the service
                    // process has died.
                    remote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows an exception the service side wrote into the reply instead of
                    // returning normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IRemotePlayerCallback callback)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    remote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reset()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release(boolean backgroundPlay)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0, which the Stub reads back as nonzero-is-true.
                    _data.writeInt(((backgroundPlay) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getBufferedPercentage()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getBufferedPercentage, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException, matching the Stub's write
                    // order.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getBufferedPosition()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getBufferedPosition, _data, _reply, 0);
                    _reply.readException();
                    // Read as a long to match the Stub's writeLong.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getCurrentPosition()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getCurrentPosition, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getDuration()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getDuration, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPlayWhenReady()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getPlayWhenReady, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int means true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPlaybackState()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getPlaybackState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public float getVolume()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getVolume, _data, _reply, 0);
                    _reply.readException();
                    // Read as a float to match the Stub's writeFloat.
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setOption(int key, String value)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(key);
                    // Key then value, the order the Stub reads them; a null value is allowed.
                    _data.writeString(value);
                    remote.transact(Stub.TRANSACTION_setOption, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSource(Source source)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag tells the Stub whether Source bytes follow; without it, a null
                    // source could not be told apart from a real one.
                    if ((source != null)) {
                        _data.writeInt(1);
                        // Flags 0: the source is an argument, not a return value.
                        source.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_setSource, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<TrackInfo> getTracks(int trackType)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Assigned inside try, so the finally block can recycle both parcels before the
                // list is returned.
                List<TrackInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(trackType);
                    remote.transact(Stub.TRANSACTION_getTracks, _data, _reply, 0);
                    _reply.readException();
                    // Builds a new list of TrackInfo objects from the reply, or null when the
                    // service returned null.
                    _result = _reply.createTypedArrayList(TrackInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public TrackInfo getTrackInfo(int trackIndex)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                TrackInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(trackIndex);
                    remote.transact(Stub.TRANSACTION_getTrackInfo, _data, _reply, 0);
                    _reply.readException();
                    // A 0 flag means the service returned null.
                    _result = ((0 != _reply.readInt()) ? TrackInfo.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLive()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isLive, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void seekTo(long timeMillis)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The value crosses unchanged as a long.
                    _data.writeLong(timeMillis);
                    remote.transact(Stub.TRANSACTION_seekTo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPlayWhenReady(boolean playWhenReady)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 for the Stub's nonzero check.
                    _data.writeInt(((playWhenReady) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_setPlayWhenReady, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSurface(Surface surface)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same 1/0 presence flag as setSource, followed by the surface's own parcel
                    // data.
                    if ((surface != null)) {
                        _data.writeInt(1);
                        surface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_setSurface, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setVolume(float volume)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent unchanged; no range check happens on either side.
                    _data.writeFloat(volume);
                    remote.transact(Stub.TRANSACTION_setVolume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the request carries only the token.
                    remote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle sendCommand(String method, Bundle extras)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Bundle _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Method name first, then the extras flag and bundle, the order the Stub reads
                    // them.
                    _data.writeString(method);
                    if ((extras != null)) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_sendCommand, _data, _reply, 0);
                    _reply.readException();
                    // A 0 flag gives null; otherwise Bundle.CREATOR rebuilds the reply bundle
                    // before the reply parcel is recycled.
                    _result = ((0 != _reply.readInt()) ? Bundle.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result was copied out of the reply before recycling, so it stays valid after
                // the reply is recycled.
                return _result;
            }
        }
    }
}
