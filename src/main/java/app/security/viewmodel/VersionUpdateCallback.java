/*
 * Version check callback for VersionViewModel2: delivered VersionInfo goes to versionInfo and
 * showContent is then called; an empty reply sets errorLiveData to an empty string.
 */
package app.security.viewmodel;

import app.net.callback.ResultCallback;
import com.evdetec.personal.entity.VersionInfo;

public class VersionUpdateCallback extends ResultCallback<VersionInfo> {

    public final VersionViewModel2 viewModel;

    public VersionUpdateCallback(VersionViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(VersionInfo object) {
        VersionInfo versionInfo = (VersionInfo) object;
        viewModel.versionInfo.setValue(versionInfo);
        viewModel.showContent();
    }

    @Override
    public void onEmpty() {
        viewModel.errorLiveData.setValue("");
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, VersionInfo data) {
        VersionInfo versionInfo = (VersionInfo) data;
        // Errors post the server message to errorLiveData and return false, whatever the code.
        viewModel.errorLiveData.setValue(msg);
        return false;
    }
}
