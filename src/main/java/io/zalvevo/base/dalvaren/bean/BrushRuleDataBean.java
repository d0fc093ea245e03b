package io.zalvevo.base.dalvaren.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BrushRuleDataBean {
    /**
     * Value in seconds: DalvaRenView multiplies it by 1000 to get the progress animation length.
     */
    public long total;

    public long timeout;
    //拍照信息
    public LiveBlurInfoBean blurinfo;
    //照片预览背景色以及秒数
    public List<LiveBackgroundBean> bginfo;


    /**
     * 第一张照片模糊检测最大次数，默认为1
     */
    public int getFirstPictureMaxCount() {
        return blurinfo != null ? blurinfo.count : 1;
    }

    /**
     * 第一张照片模糊阈，默认为-1
     */
    public float getThreshold() {
        return blurinfo != null ? blurinfo.threshold : -1f;
    }

}
