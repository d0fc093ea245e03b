package app.storage.model;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import f.n.a.e_2;

/**
 * Hands MMKV's native library loading to e_2, with this context and the library name.
 */
public class MmkvLibLoader implements MMKV.LibLoader {
    public final Context context;

    public MmkvLibLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadLibrary(String libName) {
        new e_2().c(context, libName,null,null );
    }
}
