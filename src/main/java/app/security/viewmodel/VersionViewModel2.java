package app.security.viewmodel;

import com.evdetec.personal.entity.VersionInfo;

import app.mvvm.BaseViewModel;
import app.security.model.VersionModel;
import c.o.p_2;

/**
 * Keeps its model in its own field and uses the base class's no-argument constructor.
 */
public class VersionViewModel2 extends BaseViewModel<VersionModel> {
    public final VersionModel versionRepo;
    public final p_2<VersionInfo> versionInfo;

    public VersionViewModel2() {
        this.versionRepo = new VersionModel();
        this.versionInfo = new p_2<>();
    }
}
