/*
 * Publishes delivered VersionInfo into VersionViewModel.versionInfo; empty replies, completion and
 * errors take the ResultCallback defaults.
 */
package app.security.viewmodel;

import app.net.callback.ResultCallback;
import com.evdetec.personal.entity.VersionInfo;

public class VersionCallback extends ResultCallback<VersionInfo> {

    public final VersionViewModel viewModel;

    public VersionCallback(VersionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(VersionInfo object) {
        VersionInfo versionInfo = (VersionInfo) object;
        viewModel.versionInfo.setValue(versionInfo);
    }
}
