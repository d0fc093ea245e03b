package app.request;

import android.content.Context;

import java.io.File;

/**
 * The app's on-disk store of request answers, in the cache folder "request-cache".
 */
public class RequestCache {

    public final File directory;

    public RequestCache(File directory) {
        this.directory = directory;
    }

    public static RequestCache of(Context context) {
        return new RequestCache(new File(context.getCacheDir(), "request-cache"));
    }

    /**
     * Deletes every stored answer.
     */
    public void clear() {
        delete(directory);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
