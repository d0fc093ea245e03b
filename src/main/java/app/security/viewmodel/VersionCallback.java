package app.security.viewmodel;

import app.net.callback.ResultCallback;
import com.evdetec.personal.entity.VersionInfo;

/**
 * Only deliver is overridden: the body is cast to VersionInfo and set on versionInfo.
 */
public class VersionCallback extends ResultCallback {

    public final VersionViewModel viewModel;

    public VersionCallback(VersionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        VersionInfo versionInfo = (VersionInfo) object;
        viewModel.versionInfo.setValue(versionInfo);
    }
}
