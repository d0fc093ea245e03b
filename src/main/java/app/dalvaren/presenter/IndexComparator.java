package app.dalvaren.presenter;

import io.zalvevo.base.dalvaren.bean.FacePhotoBean;

import java.util.Comparator;

/**
 * Puts photos back in the order they were taken.
 */
public class IndexComparator implements Comparator<FacePhotoBean> {
    public final FacePresenter presenter;

    public IndexComparator(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(FacePhotoBean a, FacePhotoBean b) {
        return Integer.compare(a.index, b.index);
    }
}
