/*
 * Stateless RxJava mapper, shared through INSTANCE, that turns a ContactItem into its phone value;
 * any other input type throws ClassCastException.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.ContactItem;

import io.reactivex.functions.Function;

public final class ContactPhoneMapper implements Function {
    public static final ContactPhoneMapper INSTANCE = new ContactPhoneMapper();

    private ContactPhoneMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ContactItem) obj).phone;
    }
}
