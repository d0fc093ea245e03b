/*
 * Supplies the runtime permission arrays for camera, storage and contacts, choosing the storage
 * set by Android version when the class loads.
 */
package app.ui.widget;

import android.Manifest;
import android.os.Build;

import java.util.Arrays;

public final class PermissionConstants
{
    public static String[] cameraPermissions, storagePermissions;

    static
    {
        // Below Android M (API 23), only write access is listed for storage; from M on, both read
        // and write are listed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            cameraPermissions = new String[]{Manifest.permission.CAMERA};
            storagePermissions =  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else
        {
            cameraPermissions = new String[]{Manifest.permission.CAMERA};
            storagePermissions =  new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * With both arrays filled, the result is a new array with camera first; on API 23 and above it
     * is CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE. If one array is empty, the other
     * field's own array is returned, not a copy.
     */
    public static String[] getCombinedPermissions()
    {
        String[] permissions;
        if(cameraPermissions.length == 0){
            permissions = storagePermissions;
        }else if(storagePermissions.length == 0){
            permissions = cameraPermissions;
        }else {
            permissions = Arrays.copyOf(cameraPermissions, cameraPermissions.length + storagePermissions.length);
            System.arraycopy(storagePermissions, 0, permissions, cameraPermissions.length, storagePermissions.length);
        }
        return permissions;
    }

    public static String[] getContactsPermissions()
    {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }
}
