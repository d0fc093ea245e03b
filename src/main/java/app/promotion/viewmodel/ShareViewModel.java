/*
 * View model for sharing. It loads the share platforms for a scene, requests share info for a
 * scene and reports a finished share, each through HttpClient, and registers every call on the
 * repository. Results reach observers through LiveData fields set with setValue, so the callbacks
 * must run on the main thread. The sharing flag blocks a second share-info request until the first
 * one completes.
 */
package app.promotion.viewmodel;

import app.mvvm.BaseViewModel;

import framework.mvvm.core.BaseModel;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.promotion.repository.ShareRepository;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.share.bean.ShareInfo;
import com.cyvotix.business.share.bean.SharePlatform;

import java.util.List;

public class ShareViewModel extends BaseViewModel<ShareRepository> {
    public boolean sharing;
    public final MutableLiveData<List<SharePlatform>> platformList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> listLoading = new MutableLiveData<>();
    public final MutableLiveData<ShareInfo> shareInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shareSuccess = new MutableLiveData<>();

    public ShareViewModel() {
        super(new ShareRepository());
    }

    public void requestShareInfo(int scene) {
        // A call made while a request is in flight is dropped, not queued.
        if (sharing) return;
        sharing = true;
        BaseModel repository = this.repository;
        ResultCallback<ShareInfo> resultCallback = new ResultCallback<ShareInfo>() {
            @Override
            public void deliver(ShareInfo entity) {
                shareInfo.setValue(entity);
            }

            @Override
            public void onComplete() {
                // Clearing the flag here lets the next share-info request run; listLoading is also
                // reset to false.
                sharing = false;
                listLoading.setValue(false);
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/scene/share");
        Integer valueOf = Integer.valueOf(scene);
        builder.params.put("scene", valueOf);
        repository.addRequest(builder.enqueue(resultCallback));
    }

    //获取分享平台列表
    public void loadSharePlatforms(int scene) {
        // Set before the request so observers can show loading until onComplete clears it.
        listLoading.setValue(true);
        BaseModel repository = this.repository;
        ResultCallback<List<SharePlatform>> resultCallback = new ResultCallback<List<SharePlatform>>() {
            @Override
            public void deliver(List<SharePlatform> entity) {
                platformList.setValue(entity);
            }

            @Override
            public void onComplete() {
                listLoading.setValue(false);
            }
        };
        RequestBuilder builder = HttpClient.request("app/public/invite/web/list/v2");
        Integer valueOf = Integer.valueOf(scene);
        builder.params.put("scene", valueOf);
        repository.addRequest(builder.enqueue(resultCallback));
    }
/**
 * 返回分享结果
 */
public void reportShareSuccess(int channel, int scene, String link) {
    BaseModel repository = this.repository;
    ResultCallback<Void> resultCallback = new ResultCallback<Void>() {
        @Override
        public void deliver(Void entity) {
        }

        @Override
        public void onComplete() {
            shareSuccess.setValue(true);
        }
    };
    RequestBuilder builder = HttpClient.request("app/private/scene/share/success");
    Integer valueOf = Integer.valueOf(channel);
    builder.params.put("channelType", valueOf);
    Integer valueOf2 = Integer.valueOf(scene);
    builder.params.put("scene", valueOf2);
    // The link is sent along with the channelType and scene parameters.
    builder.params.put("link", link);
    repository.addRequest(builder.enqueue(resultCallback));
}
}
