/*
 * Binds a grouped contact list of section headers, group titles and contact rows, picking the
 * layout from each item's type. Contact rows show a name, phone, an initials badge or a
 * Glide-loaded photo, and an invite area. The invite area is visible only when the phone is in
 * invitedPhones. A caller sets inviteText and invitedPhones, refreshes the rows, and handles taps
 * on the invite area through the adapter's child-click listener.
 */
package finance.transfer.adapter;

import app.bank.common.net.AppUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.ContactItem;

import com.bumptech.glide.Glide;
import app.ui.adapter.ChildClickViewHolder;
import app.transfer.items.AccountTextItem;
import app.transfer.items.HeaderTextItem;
import com.chad.library.adapter.base.BaseViewHolder;
import ui.expandable.adapter.ExpandableMultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Set;

public class PhoneChosenAdapter extends ExpandableMultiItemAdapter {

    /**
     * Item types 100 to 102 must equal what HeaderTextItem, AccountTextItem and ContactItem report
     * from getItemType, or no layout is bound for them.
     */
    private static final int ITEM_TYPE_SECTION = 100;

    private static final int ITEM_TYPE_CONTACT = 101;

    private static final int ITEM_TYPE_GROUP = 102;

    /**
     * Label for the invite area, defaulting to "Invite"; changes appear only in rows bound
     * afterwards.
     */
    public String inviteText;

    /**
     * May be null, which shows no invite area on any row; contact phones are looked up in it by
     * exact string equality.
     */
    public Set<String> invitedPhones;

    public PhoneChosenAdapter() {
        super(null);

        bindItemLayout(ITEM_TYPE_SECTION, R.layout.finance_item_phone_chosen_section);
        bindItemLayout(ITEM_TYPE_GROUP, R.layout.finance_item_phone_chosen_group);
        bindItemLayout(ITEM_TYPE_CONTACT, R.layout.finance_item_phone_chosen_contact);

        inviteText = "Invite";
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        MultiItemEntity expandableItem = (MultiItemEntity) item;
        // Each case also checks the entity's class before casting, so a mismatched item leaves its
        // row unbound.
        switch (expandableItem.getItemType()) {
            case ITEM_TYPE_SECTION:
                if (item instanceof HeaderTextItem) {
                    HeaderTextItem phoneHeader = (HeaderTextItem)item;
                    holder.setText(R.id.section_name, phoneHeader.text);
                }
                break;
            case ITEM_TYPE_GROUP:
                if (item instanceof AccountTextItem) {
                    AccountTextItem titleItem = (AccountTextItem)item;
                    holder.setText(R.id.group_name, titleItem.text);
                }
                break;
            case ITEM_TYPE_CONTACT:
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem)item;
                    holder.setText(R.id.name, contactItem.name);
                    holder.setText(R.id.image_text, AppUtils.getInitials(contactItem.name));
                    // The badge shows only with a non-empty name and no photo URI; with a photo
                    // the image view is used instead.
                    holder.setVisibleOrGone(R.id.image_text,
                            !TextUtils.isEmpty(contactItem.name) && TextUtils.isEmpty(contactItem.photoUri));

                    holder.setText(R.id.phone, contactItem.phone);
                    holder.setText(R.id.invite_text, inviteText);
                    // Example: with invitedPhones = {"0812"}, a contact whose phone is "0812" gets
                    // a visible invite area and all other contacts get a hidden one.
                    boolean invited = this.invitedPhones != null &&
                            invitedPhones.contains(contactItem.phone);
                    holder.setVisible(R.id.invite_area, invited);
                    // Registered on every contact row, so invite-area taps reach the child-click
                    // listener whether or not the area is visible.
                    holder.addChildClickViewIds(R.id.invite_area);

                    ImageView imageView = (ImageView) holder.getView(R.id.image);
                    // The photo is loaded only when a URI exists, with the default avatar as
                    // placeholder and error image.
                    if (!TextUtils.isEmpty(contactItem.photoUri)) {
                        Glide.with(imageView)
                                .load(Uri.parse(contactItem.photoUri))
                                .placeholder(R.drawable.finance_icon_default_avator)
                                .error(R.drawable.finance_icon_default_avator)
                                .into(imageView);
                    }
                }
                break;
        }
    }
}
