/*
 * Holds versionInfo, which VersionCallback fills; the model field keeps its own VersionModel
 * instance.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.VersionModel;
import androidx.lifecycle.MutableLiveData;
import com.evdetec.personal.entity.VersionInfo;

public class VersionViewModel extends BaseViewModel<VersionModel> {

    public final VersionModel model = new VersionModel();

    public final MutableLiveData<VersionInfo> versionInfo = new MutableLiveData<>();
}
