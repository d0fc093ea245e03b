package face.brush.alive.core;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.Size;
import com.otaliastudios.cameraview.SizeSelector;

import io.zalvevo.base.dalvaren.AliveDetectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Prefers the preview size nearest to 640x480 pixels, the size the face photos are scaled to, so
 * frames are neither too coarse for detection nor larger than needed.
 */
public class PreviewSizeSelector implements SizeSelector {
    public static final int TARGET_AREA = 640 * 480;
    public final AliveDetectActivity activity;

    public PreviewSizeSelector(AliveDetectActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public List<Size> select(@NonNull List<Size> source) {
        List<Size> sizes = new ArrayList<>(source);
        Collections.sort(sizes, (a, b) -> Integer.compare(
                Math.abs(a.getWidth() * a.getHeight() - TARGET_AREA),
                Math.abs(b.getWidth() * b.getHeight() - TARGET_AREA)));
        return sizes;
    }
}
