/*
 * Defines a Binder IPC contract with one call, which asks a service to build a remote player for a
 * Source and returns that player as an IRemotePlayer binder. Stub is the receiving side:
 * onTransact unpacks each incoming transaction and dispatches it to createPlayer. Proxy is the
 * calling side: it writes the arguments in the same order and reads back the returned binder.
 * asInterface chooses between the two, giving callers in the same process the Stub itself and all
 * other callers a Proxy. Both sides must agree on the descriptor, the transaction code and the
 * argument order.
 */
package com.naver.media.nplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.naver.media.nplayer.source.Source;

public interface IRemotePlayerService
        extends IInterface
{
    IRemotePlayer createPlayer(Source source, boolean playerModel)
            throws RemoteException;

    abstract class Stub
            extends Binder
            implements IRemotePlayerService
    {
        private static final String DESCRIPTOR = "com.naver.media.nplayer.IRemotePlayerService";
        /**
         * Both Stub and Proxy must use this code for the call to be routed to createPlayer.
         */
        public static final int TRANSACTION_createPlayer = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub()
        {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object within the
            // same process, so asInterface can skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemotePlayerService asInterface(IBinder obj)
        {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object is called directly; any other binder is wrapped so that each call is
            // marshalled through transact.
            if (iin != null && (iin instanceof IRemotePlayerService))
                return (IRemotePlayerService) iin;
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // The descriptor is returned so a caller can check which interface the binder
                    // implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createPlayer: {
                    // This checks the interface token that Proxy.createPlayer writes first.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int flag tells whether a Source follows: 0 decodes as null and any
                    // other value as a parcelled Source, matching what Proxy writes.
                    Source source = (0 != data.readInt()) ? Source.CREATOR.createFromParcel(data) : null;
                    boolean playerModel = (0 != data.readInt());
                    IRemotePlayer _result = createPlayer(source, playerModel);
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before it reads the binder.
                    reply.writeNoException();
                    // A null player travels as a null binder, and on the calling side asInterface
                    // then yields null.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
            }
            // Codes this class does not handle fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        public static class Proxy
                implements IRemotePlayerService
        {
            private IBinder remote;

            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public IRemotePlayer createPlayer(Source source, boolean playerModel)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (source != null) {
                        _data.writeInt(1);
                        source.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The boolean is sent as 1 or 0, after the Source; onTransact reads the values
                    // in this same order.
                    _data.writeInt(((playerModel) ? (1)
                            : (0)));
                    remote.transact(TRANSACTION_createPlayer, _data, _reply, 0);
                    // If the service reported an exception, readException rethrows it here.
                    _reply.readException();
                    IRemotePlayer _result = IRemotePlayer.Stub.asInterface(
                            _reply.readStrongBinder());
                    return _result;
                } finally {
                    // Both parcels are recycled in finally, so they are returned to the pool even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
