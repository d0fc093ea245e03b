/*
 * A BaseModel that holds one Disposable and, when cleared, disposes it if it is still live before
 * BaseModel's own clearing runs.
 */
package app.push2;

import framework.mvvm.core.BaseModel;


import io.reactivex.disposables.Disposable;

public class PushReportTask extends BaseModel {
    public Disposable disposable;

    @Override
    public void clear() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.clear();
    }
}
