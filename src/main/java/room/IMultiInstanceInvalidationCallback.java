/*
 * Defines a one-method Binder interface that delivers a String array through onInvalidation. Proxy
 * forwards that call to a remote IBinder as transaction code 1, preceded by the interface
 * descriptor token. asInterface returns the object itself when the binder reports a matching local
 * interface, and otherwise wraps the binder in a Proxy.
 */
package room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] strArr) throws RemoteException;

    public abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        public static final class Proxy implements IMultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidation(String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // callee, and no reply parcel is needed, hence null.
                    this.remote.transact(1, obtain, (Parcel) null, 1);
                } finally {
                    // Recycling in finally returns the pooled Parcel even when transact throws
                    // RemoteException.
                    obtain.recycle();
                }
            }
        }

        public static IMultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A local interface of some other type falls back to a Proxy instead of failing on the
            // cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                return new Proxy(iBinder);
            }
            return (IMultiInstanceInvalidationCallback) queryLocalInterface;
        }
    }
}
