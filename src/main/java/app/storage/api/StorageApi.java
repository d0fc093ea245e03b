/*
 * Empty type through which MmkvStore holds its MmkvStorage.
 */
package app.storage.api;

public interface StorageApi {
}
