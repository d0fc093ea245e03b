/*
 * An RxJava consumer that copies the value of each received StringValueBean into the activity's
 * otpCode.
 */
package app.login.ui;

import com.evdetec.login.activity.PswSettingActivity;

import personal.model.StringValueBean;
import io.reactivex.functions.Consumer;

public final class PswSettingConsumer implements Consumer {

   public final PswSettingActivity activity;

   @Override
   public final void accept(Object o) {
       // Any emitted object that is not a StringValueBean makes this cast throw
       // ClassCastException.
       StringValueBean bean = (StringValueBean) o;
       activity.otpCode = bean.value;
   }

    public PswSettingConsumer(PswSettingActivity activity) {
        this.activity = activity;
    }
}
