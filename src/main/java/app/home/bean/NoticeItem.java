/*
 * Holds the home header's notice and the user's balance as one list row with type code 100.
 */
package app.home.bean;

import com.evdetec.home.main.bean.NoticeInfo;

//首页头部内容信息
public class NoticeItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    public NoticeInfo notice;
    public double value;//当前用户金额

    @Override
    public int getItemType() {
        return 100;
    }
}
