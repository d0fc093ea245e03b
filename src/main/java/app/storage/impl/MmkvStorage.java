/*
 * Opens an MMKV instance. An empty id gives the library's default instance, and any other id gives
 * the instance with that ID. multiProcess picks the process mode and cryptKey is passed through.
 * The constructor then logs the root directory, the instance ID and the process flag.
 */
package app.storage.impl;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.log.AppLog;
import app.storage.api.StorageApi;

public class MmkvStorage implements StorageApi {

    public MMKV mmkv;

    public MmkvStorage(String id, boolean multiProcess, String cryptKey, String rootPath) {
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(id)) {
            mmkv = MMKV.defaultMMKV(multiProcess ? MMKV.MULTI_PROCESS_MODE : MMKV.SINGLE_PROCESS_MODE, cryptKey);
        } else {
            mmkv = MMKV.mmkvWithID(id, multiProcess ? MMKV.MULTI_PROCESS_MODE : MMKV.SINGLE_PROCESS_MODE, cryptKey, null);
        }

        AppLog.logWarning("path:" + MMKV.getRootDir() +
                " ," + "name:" + mmkv.mmapID() +
                ", process:" + multiProcess);
    }
}
