/*
 * Holds its own VersionModel instance and a LiveData for VersionInfo that observers can read;
 * nothing in this class writes that LiveData.
 */
package app.security.viewmodel;

import com.evdetec.personal.entity.VersionInfo;

import app.mvvm.BaseViewModel;
import app.security.model.VersionModel;
import androidx.lifecycle.MutableLiveData;

public class VersionViewModel2 extends BaseViewModel<VersionModel> {
    public final VersionModel versionRepo;
    public final MutableLiveData<VersionInfo> versionInfo;

    public VersionViewModel2() {
        this.versionRepo = new VersionModel();
        this.versionInfo = new MutableLiveData<>();
    }
}
