/*
 * The callback side of the web binder. asInterface turns an IBinder into a WebBinderCallback. It
 * returns the local object when one is in the same process and wraps a remote binder in
 * CallbackProxy otherwise.
 */
package app.web.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface WebBinderCallback extends IInterface {

    abstract class CallbackStub extends Binder implements WebBinderCallback {

        public static WebBinderCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // A non-null result means the binder lives in this process and can be called
                // directly.
                IInterface localInterface = binder.queryLocalInterface("com.evdetec.common.webview.IWebBinderCallback");
                return (WebBinderCallback) ((localInterface != null
                    && localInterface instanceof WebBinderCallback) ? (WebBinderCallback) localInterface
                    : new CallbackProxy(binder));
            }
        }


        public static class CallbackProxy implements WebBinderCallback {

            /**
             * The remote binder is returned by asBinder, so the proxy can be written back into a
             * Parcel as the same binder.
             */
            public IBinder remote;

            public CallbackProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }
    }

}
