/*
 * Stand-in for TakePhoto's wrap listener (org.devio.takephoto.wrap.TakeOnePhotoListener), which
 * no registry serves: the outcome of taking or picking one photo.
 */
package org.devio.takephoto.wrap;

public interface TakeOnePhotoListener {

    /** path: the photo's file. */
    void onSuccess(String path);

    void onFail(String path, String msg);

    void onCancel();
}
