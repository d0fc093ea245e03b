package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Checks and requests runtime permissions for an activity.
 */
public class PermissionChecker {

    public final RxPermissions rxPermissions;

    public PermissionChecker(FragmentActivity activity) {
        rxPermissions = new RxPermissions(activity);
    }

    /**
     * Asks for the permissions; emits true once all of them are granted, false otherwise.
     */
    public Observable<Boolean> request(String... permissions) {
        return rxPermissions.request(permissions);
    }

    /**
     * @return whether this system grants permissions at run time (Android 6 and later)
     */
    public boolean isNeeded() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
