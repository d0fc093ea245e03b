/*
 * TextInputLayout that claims touches itself when its EditText is disabled and the layout is
 * clickable, so such taps still reach the layout; it also turns the error display on or off to
 * match the error text.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputLayout;

/**
 * MaterialComponent 的EditText下划线带错误提示信息的view
 * 使其无法编辑时也能响应点击事件
 *
 */

public class AppTextInputLayout extends TextInputLayout{
    public AppTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        // Only ACTION_DOWN is claimed, and only when the normal check declined; once intercepted,
        // the rest of the gesture goes to this layout instead of the disabled field.
        if (!result) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && getEditText() != null && !getEditText().isEnabled() && isClickable()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 当错误文本不为空时，展示带错误文本的下划线
     */
    @Override
    public void setError(CharSequence error) {
        // Null or empty text turns error display off; any other text turns it on before being set.
        if(TextUtils.isEmpty(error)){
            setErrorEnabled(false);
        }else{
            setErrorEnabled(true);
        }
        super.setError(error);
    }

}
