/*
 * The server side of the IWebBinder interface. Transaction 1 reads a router name, a params string
 * and a callback binder from the parcel. It passes them to a lazily created WebRouter singleton.
 * Failures inside the router are printed and never sent back to the caller.
 */
package app.web.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.web.WebRouter;

public abstract class WebBinder extends Binder implements IInterface {

    public WebBinder() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        this.attachInterface(this, "com.evdetec.common.webview.IWebBinder");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.evdetec.common.webview.IWebBinder");
                return true;
            case 1:
                // This throws SecurityException if the caller wrote a different interface token.
                data.enforceInterface("com.evdetec.common.webview.IWebBinder");
                // The read order must match the writer's order: router, then params, then the
                // callback binder.
                String router = data.readString();
                String params = data.readString();
                IBinder binder = data.readStrongBinder();
                // This is null when no callback binder was sent.
                WebBinderCallback callback = WebBinderCallback.CallbackStub.asInterface(binder);
                try {
                    if (WebRouter.instance == null) {
                        // Double-checked creation keeps a single WebRouter even when binder
                        // threads race on the first call.
                        synchronized (WebRouter.class) {
                            if (WebRouter.instance == null) {
                                WebRouter.instance = new WebRouter();
                            }
                        }
                    }
                    WebRouter.instance
                        .handle(router, params, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached even after an exception from handle, so the caller always sees success.
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
