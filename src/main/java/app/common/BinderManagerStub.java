/*
 * Serves a binder interface. Transaction code 1 checks the descriptor and reads an int type. It
 * replies with a new WebBinderImpl built from the WebContext's context when the type is 1, and
 * with a null binder otherwise. The descriptor query is answered with the descriptor string, and
 * every other code goes to Binder's default handling.
 */
package app.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.web.impl.WebContext;
import app.web.impl.WebBinderImpl;

public abstract class BinderManagerStub extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.evdetec.common.IBinderManager";

    @Override
    public IBinder asBinder() {
        return this;
    }

    public BinderManagerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            // 1598968902 is the interface descriptor transaction
            if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeString(DESCRIPTOR);
            return true;
        }
        parcel.enforceInterface(DESCRIPTOR);
        int type = parcel.readInt();
        // The cast means any subclass other than WebContext fails on code 1.
        WebContext manager = (WebContext) this;
        // For example, type 2 sends the no-exception header followed by a null binder.
        WebBinderImpl webBinder = type != 1 ? null : new WebBinderImpl(manager.context);
        parcel2.writeNoException();
        parcel2.writeStrongBinder(webBinder);
        return true;
    }
}
