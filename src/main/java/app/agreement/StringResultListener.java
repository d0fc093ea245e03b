/*
 * Callback interface that receives a single string result.
 */
package app.agreement;

public interface StringResultListener
{
    void onResult(String url);
}
