/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv 1.x), whose binary is an Android .so only.
 * Pure Java: each MMKV id is one file under the root directory given to initialize() (the app
 * passes its files dir + "/mmkv"), read once and rewritten on every change. With a crypt key the
 * file is AES-encrypted. In multi-process mode a read first reloads the file when another process
 * has changed it. No native library is loaded, so the LibLoader is kept but never asked.
 */
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final byte TYPE_BOOL = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_LONG = 3;
    private static final byte TYPE_STRING = 4;
    private static final byte TYPE_BYTES = 5;

    private static final int MAGIC = 0x4d4d4b56;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final int mode;
    private final File file;
    private final byte[] key;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private long loadedModified = -1;

    /** Loads a native library by name; unused here, since this stand-in has none. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private MMKV(String mmapID, int mode, String cryptKey, String rootPath) {
        this.mmapID = mmapID;
        this.mode = mode;
        this.file = new File(rootPath != null ? rootPath : rootDir, mmapID);
        this.key = cryptKey == null || cryptKey.isEmpty() ? null : sha256(cryptKey);
        load();
    }

    /** Sets the root directory of all files and returns it. */
    public static String initialize(String rootDir, LibLoader loader) {
        MMKV.rootDir = rootDir;
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode, cryptKey, null);
    }

    /** One instance per id and root; a null rootPath means the directory given to initialize(). */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        if (rootDir == null && rootPath == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        String name = (rootPath != null ? rootPath : rootDir) + "/" + mmapID;
        synchronized (instances) {
            MMKV kv = instances.get(name);
            if (kv == null) {
                kv = new MMKV(mmapID, mode, cryptKey, rootPath);
                instances.put(name, kv);
            }
            return kv;
        }
    }

    public String mmapID() {
        return mmapID;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    /** Stores the parcel bytes of value; null removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Rebuilds the value through tClass's CREATOR from the stored parcel bytes. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object value = get(key);
        if (!(value instanceof byte[])) {
            return defaultValue;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator =
                    (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no public CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        put(key, null);
    }

    private synchronized Object get(String key) {
        if (mode == MULTI_PROCESS_MODE && file.lastModified() != loadedModified) {
            load();
        }
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        if (mode == MULTI_PROCESS_MODE && file.lastModified() != loadedModified) {
            load();
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void load() {
        values.clear();
        loadedModified = file.lastModified();
        if (!file.isFile()) {
            return;
        }
        try {
            byte[] data = crypt(Files.readAllBytes(file.toPath()), Cipher.DECRYPT_MODE);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            if (in.readInt() != MAGIC) {
                throw new IOException("not an MMKV file, or another key");
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String name = in.readUTF();
                byte type = in.readByte();
                switch (type) {
                    case TYPE_BOOL:
                        values.put(name, in.readBoolean());
                        break;
                    case TYPE_INT:
                        values.put(name, in.readInt());
                        break;
                    case TYPE_LONG:
                        values.put(name, in.readLong());
                        break;
                    case TYPE_STRING:
                    case TYPE_BYTES:
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(name, type == TYPE_STRING
                                ? new String(bytes, StandardCharsets.UTF_8) : bytes);
                        break;
                    default:
                        throw new IOException("unknown type " + type);
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            // A file that cannot be read (other key, cut short) is started over, as MMKV does.
            values.clear();
        }
    }

    private boolean save() {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(TYPE_BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(TYPE_LONG);
                    out.writeLong((Long) value);
                } else {
                    boolean text = value instanceof String;
                    byte[] bytes = text ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
                    out.writeByte(text ? TYPE_STRING : TYPE_BYTES);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
            file.getParentFile().mkdirs();
            File temp = new File(file.getPath() + ".tmp");
            try (FileOutputStream stream = new FileOutputStream(temp)) {
                stream.write(crypt(buffer.toByteArray(), Cipher.ENCRYPT_MODE));
            }
            if (!temp.renameTo(file)) {
                return false;
            }
            loadedModified = file.lastModified();
            return true;
        } catch (IOException | GeneralSecurityException e) {
            return false;
        }
    }

    /** AES/CTR with the key's SHA-256 and a random IV in front; plain bytes without a key. */
    private byte[] crypt(byte[] data, int cipherMode) throws GeneralSecurityException {
        if (key == null) {
            return data;
        }
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        if (cipherMode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            cipher.init(cipherMode, spec, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] result = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, result, iv.length, body.length);
            return result;
        }
        if (data.length < 16) {
            throw new GeneralSecurityException("file too short");
        }
        cipher.init(cipherMode, spec, new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
