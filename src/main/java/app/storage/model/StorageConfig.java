/*
 * A config that holds the key copied from a Params holder.
 */
package app.storage.model;

public class StorageConfig {

    public String key;

    public StorageConfig(Params params) {
        this.key = params.key;
    }

    public static class Params {
        public String key;
        public int mode = 0;
    }
}
