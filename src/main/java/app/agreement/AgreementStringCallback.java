/*
 * Network callback that saves the delivered string into the shared AppContext.serviceText field
 * and then passes it to an optional listener.
 */
package app.agreement;


import core.util.AppContext;
import app.net.callback.ResultCallback;

public class AgreementStringCallback extends ResultCallback<String>
{
    public final StringResultListener listener;

    public AgreementStringCallback(StringResultListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void deliver(String entity)
    {
        // This is stored before the listener runs, so the listener already sees the new shared
        // value.
        AppContext.serviceText = entity;
        if (null != listener)
        {
            try
            {
                listener.onResult(entity);
            } catch (Throwable throwable)
            {
                // Anything the listener throws is printed and swallowed, so it never reaches the
                // network layer.
                throwable.printStackTrace();
            }
        }
    }
}
