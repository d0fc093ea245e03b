/*
 * Result holder for NeoNowDataMerger: each of the four fields stays null when its own response
 * failed.
 */
package f.i.b.n.model;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.experience.bean.NeoExperienceBean;
import com.evdetec.finance.vip.bean.ProdRateBean;

public class NeoNowSnapshot {
    public ProdRateBean prodRateBean;
    public AccountInfo accountInfo;
    public AdvertBean advertBean;
    public NeoExperienceBean neoExperienceBean;
}
