/*
 * Flattens a RedEnvelopePageResult into the item list the multi-type adapter shows. The first
 * page, or a response without page data, starts with a header item. The rest of the list is the
 * red packet items, or a single advert item when there are none. Paging fields are copied only
 * when packets exist.
 */
package app.redenvelope.item;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.bean.PageResult;
import com.evdetec.promotion.redenvelope.bean.RedEnvelopePageResult;
import com.evdetec.promotion.redenvelope.bean.RedPacketBean;
import com.evdetec.promotion.redenvelope.bean.WithdrawItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RedEnvelopeListResult extends PageResult<MultiItemEntity> {

    public RedEnvelopeListResult(RedEnvelopePageResult result) {
        list = new ArrayList<>();

        // A null result gives null page data, so every later step must tolerate it.
        PageResult<RedPacketBean> pageResult = result != null ? result.getPageData() : null;


        // With no page data or currentPage <= 1, the header is added; page 2 gets none.
        if (pageResult == null || pageResult.currentPage <= 1) {
            //提现信息
            WithdrawItem withdrawItem = new WithdrawItem(result);
            //第一页，第一个数据为提现
            list.add(withdrawItem);
        }

        List<RedPacketBean> packetBeanList = result != null && pageResult != null ? pageResult.list : null;

        // Page 1 with three packets gives a header plus three rows; page 1 with none gives a
        // header plus the advert.
        if (packetBeanList != null && packetBeanList.size() > 0) {
            // Only set here, so an empty page keeps the inherited PageResult defaults.
            currentPage = pageResult.currentPage;
            pages = pageResult.pages;
            total = pageResult.total;
            pageSize = pageResult.pageSize;

            //红包收益
            List<MultiItemEntity> redPacketList =
                    packetBeanList
                            .stream()
                            .map(RedPacketItem::new)
                            .collect(Collectors.toList());
            list.addAll(redPacketList);
        } else {
            //广告
            AdvertBean advertBean = result != null ? result.getAdvertBean() : null;
            // Added even when the advert is null; the banner delegate handles that case.
            list.add(new AdvertItem(advertBean));
        }
    }
}
