/*
 * Stand-in for TakePhoto's wrap helper (org.devio.takephoto.wrap.TakePhotoUtil), which no
 * registry serves: takes a photo with the system camera app, or picks one from the gallery
 * (copied into the app's cache), through a headless fragment of the activity, and reports the
 * file to the listener. The camera and gallery are the device's apps; without one the request
 * ends in onFail.
 */
package org.devio.takephoto.wrap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoUtil {

    private static final String TAG = "TakePhotoUtil";
    private static final int REQUEST_CODE = 0x7070;

    /** isTakePhoto: camera; otherwise the gallery. */
    public static void startPickOne(Activity activity, boolean isTakePhoto, TakeOnePhotoListener listener) {
        if (!(activity instanceof FragmentActivity)) {
            listener.onFail(null, "activity cannot host the photo request");
            return;
        }
        PhotoFragment fragment = new PhotoFragment();
        fragment.takePhoto = isTakePhoto;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNow();
        fragment.start();
    }

    /** Headless fragment that starts the camera or gallery and receives its result. */
    public static class PhotoFragment extends Fragment {
        boolean takePhoto;
        TakeOnePhotoListener listener;
        private File output;

        void start() {
            Intent intent;
            if (takePhoto) {
                output = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finish();
                listener.onFail(null, e.getMessage());
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            finish();
            if (resultCode != Activity.RESULT_OK) {
                listener.onCancel();
            } else if (takePhoto) {
                if (output.isFile()) {
                    listener.onSuccess(output.getAbsolutePath());
                } else {
                    listener.onFail(output.getAbsolutePath(), "no photo was saved");
                }
            } else if (data == null || data.getData() == null) {
                listener.onFail(null, "no photo was picked");
            } else {
                copyPicked(data.getData());
            }
        }

        private void copyPicked(Uri uri) {
            File file = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                listener.onFail(file.getAbsolutePath(), e.getMessage());
                return;
            }
            listener.onSuccess(file.getAbsolutePath());
        }

        private void finish() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
