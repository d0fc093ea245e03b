package app.dalvaren.presenter;

import io.zalvevo.base.dalvaren.bean.FacePhotoBean;

import java.util.Comparator;

/**
 * Sharpest photo first: a higher blurState is a clearer picture. Equal states keep their order.
 */
public class BlurStateComparator implements Comparator<FacePhotoBean> {
    public final FacePresenter presenter;

    public BlurStateComparator(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(FacePhotoBean a, FacePhotoBean b) {
        return Integer.compare(b.blurState, a.blurState);
    }
}
