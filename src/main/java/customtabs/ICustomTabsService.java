/*
 * Declares a three-call Binder interface and a client-side Proxy that sends each call to a remote
 * IBinder. Each Proxy method follows the same steps: obtain a request and a reply Parcel, write
 * the interface token and the arguments, call transact with a fixed code (4 for mayLaunchUrl, 3
 * for newSession, 2 for warmup), rethrow any exception the remote side reported, and read an int
 * where any nonzero value means true. Both Parcels are recycled in finally, so they are released
 * whether the call returns or throws.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService extends IInterface {

    boolean mayLaunchUrl(ICustomTabsCallback session, Uri url) throws RemoteException;

    boolean newSession(ICustomTabsCallback session) throws RemoteException;

    boolean warmup() throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int CODE_NONE = 0;

        /**
         * Client half of the interface: the methods only marshal arguments, and all work happens
         * in whatever process owns the wrapped binder.
         */
        public static final class Proxy implements ICustomTabsService {
            /**
             * Binder of the remote service; every transaction goes through it, and asBinder hands
             * it back unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder delegate) {
                this.remote = delegate;
            }

            @Override
            public final boolean mayLaunchUrl(ICustomTabsCallback session, Uri url) throws RemoteException {
                boolean r2 = false;
                Parcel itData = Parcel.obtain();
                Parcel reData = Parcel.obtain();
                try {
                    itData.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null session is written as a null binder; a non-null session must be an
                    // ICustomTabsCallback.Stub or the cast throws ClassCastException before
                    // anything is sent.
                    itData.writeStrongBinder(session != null ? (ICustomTabsCallback.Stub) session : null);
                    // URL present, followed by an empty extras marker and no further URLs
                    itData.writeInt(1);
                    // url must be non-null, because writeToParcel is called on it directly.
                    url.writeToParcel(itData, 0);
                    itData.writeInt(0);
                    itData.writeTypedList(null);
                    // Flags 0 make this a blocking call that waits for the reply Parcel to be
                    // filled.
                    this.remote.transact(4, itData, reData, 0);
                    // Must run before readInt, because the remote side writes its exception status
                    // ahead of the boolean result.
                    reData.readException();
                    if (reData.readInt() != 0) {
                        r2 = true;
                    }
                    return r2;
                } finally {
                    // Runs on every exit path, including when transact or readException throws, so
                    // neither pooled Parcel stays checked out.
                    reData.recycle();
                    itData.recycle();
                }
            }

            @Override
            public final boolean newSession(ICustomTabsCallback session) throws RemoteException {
                boolean r2 = false;
                Parcel itData = Parcel.obtain();
                Parcel reData = Parcel.obtain();
                try {
                    itData.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // session must be a ICustomTabsCallback.Stub; any other implementation fails the cast
                    // before anything is sent.
                    itData.writeStrongBinder((ICustomTabsCallback.Stub) session);
                    this.remote.transact(3, itData, reData, 0);
                    reData.readException();
                    if (reData.readInt() != 0) {
                        r2 = true;
                    }
                    return r2;
                } finally {
                    reData.recycle();
                    itData.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                boolean r2 = false;
                Parcel itData = Parcel.obtain();
                Parcel reData = Parcel.obtain();
                try {
                    itData.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The only argument is a long with value 0.
                    itData.writeLong(0);
                    this.remote.transact(2, itData, reData, 0);
                    reData.readException();
                    if (reData.readInt() != 0) {
                        r2 = true;
                    }
                    return r2;
                } finally {
                    reData.recycle();
                    itData.recycle();
                }
            }

            /**
             * Returning the wrapped binder lets the framework send this proxy across processes as
             * the remote object itself.
             */
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
