/*
 * Client side of a Binder interface for a custom tabs service. Each Proxy method fills a pooled
 * Parcel with the interface token and its arguments, makes a blocking transact with a fixed
 * transaction code, rethrows any exception the remote side wrote back, and turns the reply int
 * into a boolean. Stub is the abstract Binder base that holds the Proxy.
 */
package app.customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {

    boolean warmup(long flags) throws RemoteException;

    boolean newSession(SessionCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        public static final int FLAG_NONE = 0;


        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public boolean newSession(SessionCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token lets the remote side check that the caller uses the same interface
                    // descriptor before it reads the arguments.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be a SessionCallback.Stub; any other implementation fails
                    // this cast with ClassCastException.
                    _data.writeStrongBinder((SessionCallback.Stub) callback);
                    // Code 3 here and code 2 in warmup must match the codes the service dispatches
                    // on; flag 0 makes the call wait for the reply.
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true and zero as false.
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flags);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

    }
}
