package app.dalvaren.presenter;

import io.reactivex.functions.Consumer;

/**
 * Told when the face detector is ready; hands the state to the presenter.
 */
public class DetectionStateConsumer implements Consumer<Boolean> {
    public final FacePresenter presenter;

    public DetectionStateConsumer(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean ready) throws Exception {
        presenter.onCheckResult(ready);
    }
}
