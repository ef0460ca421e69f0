/*
 * Defines a one-method Binder interface with a hand-written Stub and Proxy. The receiving side
 * subclasses Stub and implements onEvent. The sending side passes the IBinder to asInterface,
 * which returns the object itself in the same process and a Proxy otherwise. The Proxy writes the
 * five arguments into a Parcel in a fixed order, and onTransact reads them back in that same
 * order, so both sides must change together.
 */
package com.naver.media.nplayer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which PlaybackService.RemotePlayerSession hands player events to
 * PlaybackServiceController. Written in the form of IRemotePlayerService.
 */
public interface IRemotePlayerCallback
        extends IInterface
{
    /**
     * Through the Proxy, transact runs with flags 0, so the call is not oneway and the sender
     * waits until the receiver's onEvent has returned.
     */
    void onEvent(int what, int arg1, int arg2, String data, Bundle extra)
            throws RemoteException;

    abstract class Stub
            extends Binder
            implements IRemotePlayerCallback
    {
        /**
         * Serves as the token the Proxy writes, the token enforceInterface checks and the key for
         * queryLocalInterface, so both processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.naver.media.nplayer.IRemotePlayerCallback";
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub()
        {
            // Registering here makes queryLocalInterface on this binder return the Stub itself,
            // which lets asInterface skip parceling within one process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemotePlayerCallback asInterface(IBinder obj)
        {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IRemotePlayerCallback))
                return (IRemotePlayerCallback) iin;
            // The binder belongs to another process (or is another type), so calls go through a
            // Proxy that marshals them.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                // Answers the standard descriptor query with the name this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int what = data.readInt();
                    int arg1 = data.readInt();
                    int arg2 = data.readInt();
                    String eventData = data.readString();
                    // A 0 flag stands for a null Bundle; any other value means a Bundle follows in
                    // the parcel.
                    Bundle extra = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    onEvent(what, arg1, arg2, eventData, extra);
                    // Writing no exception lets the Proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than these two fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy
                implements IRemotePlayerCallback
        {
            private final IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void onEvent(int what, int arg1, int arg2, String data, Bundle extra)
                    throws RemoteException
            {
                // Both parcels come from a pool and go back in the finally block, even when
                // transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(arg1);
                    _data.writeInt(arg2);
                    _data.writeString(data);
                    // The 1/0 flag tells onTransact whether a Bundle follows, so a null extra
                    // arrives as null.
                    if (extra != null) {
                        _data.writeInt(1);
                        extra.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onEvent, _data, _reply, 0);
                    // Rethrows on this side an exception that the receiver reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
