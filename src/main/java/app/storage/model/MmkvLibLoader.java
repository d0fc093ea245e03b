package app.storage.model;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Hands MMKV's native library loading to ReLinker, with this context and the library name.
 */
public class MmkvLibLoader implements MMKV.LibLoader {
    public final Context context;

    public MmkvLibLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadLibrary(String libName) {
        ReLinker.loadLibrary(context, libName,null,null );
    }
}
