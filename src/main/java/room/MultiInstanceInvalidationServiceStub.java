/*
 * Serves the receiving side of a Binder service by turning incoming transactions into calls on the
 * abstract IMultiInstanceInvalidationService methods that a subclass implements. The constructor
 * attaches this object under the service descriptor, so a local queryLocalInterface lookup returns
 * it directly. For each known call code, onTransact first checks the descriptor token, then reads
 * the arguments in a fixed order.
 */
package room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationService;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface, IMultiInstanceInvalidationService {
    public MultiInstanceInvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Code 1 registers a callback and replies with the int returned by registerCallback. Code
        // 2 unregisters a callback by binder and id. Code 3 broadcasts an id with a string array.
        // Any other code goes to Binder's default handling.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // interface descriptor query
                    if (i == 1598968902) {
                        parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                        return true;
                    }
                    else {
                        return super.onTransact(i, parcel, parcel2, flags);
                    }
                }
                else {
                    // Code 3 writes nothing to the reply parcel, unlike codes 1 and 2.
                    parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    broadcastInvalidation(parcel.readInt(), parcel.createStringArray());
                    return true;
                }
            }
            else {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                unregisterCallback(androidx.room.IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                parcel2.writeNoException();
                return true;
            }
        }
        else {
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Arguments must be read in the order they were written: the callback binder first,
            // then the name.
            androidx.room.IMultiInstanceInvalidationCallback asInterface = androidx.room.IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
            String name = parcel.readString();
            int clientId = registerCallback(asInterface, name);
            parcel2.writeNoException();
            parcel2.writeInt(clientId);
            return true;
        }
    }
}
