/*
 * Phone number field that strips leading zeros and keeps dashes at indices 3 and 8, so digits read
 * as three, four, then the rest: "12345678901" shows as "123-4567-8901". The constructor reads the
 * maximum length from any LengthFilter. afterTextChanged rewrites the Editable in place, and
 * getPhone returns the digits with dashes removed.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.evdetec.common.view.CleanableEditText;

/**
 * 格式化手机号格式
 */
public class CommonPhoneEditText extends CleanableEditText {
    public int maxLength;
    public CommonPhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 means no length limit was found; if there are several LengthFilters the last one
        // wins.
        maxLength = -1;
        InputFilter[] fl = getFilters();
        for (InputFilter filter : fl) {
            if (filter instanceof InputFilter.LengthFilter) {
                // getMax needs API 21, so older devices use 15.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    maxLength = ((InputFilter.LengthFilter) filter).getMax();
                } else {
                    maxLength = 15; //默认最大15位
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        String cacheContent = getText() == null ? "" : getText().toString().trim();

        // Leading zeros are counted on a trimmed copy and that many characters are deleted from s;
        // e.g. "007" loses two characters and leaves "7".
        if(cacheContent.length() >= 1 && cacheContent.charAt(0) == '0'){
            int i = 1;
            while((i<cacheContent.length()) && (cacheContent.charAt(i) == '0')){
                i++;
            }
            s.delete(0, i);
        }

        int j;
        for (j = 0; j < s.length(); j++) {
            char ch = s.charAt(j);
            if (j == 3 || j == 8) {
                if (ch != '-') {
                    // At the length limit the last character is dropped first, so inserting the
                    // dash does not push the text past the limit.
                    if(maxLength > 0 && s.length() >= maxLength){
                        s.delete(s.length() -1, s.length()); //保证能插入'-'
                    }
                    s.insert(j, "-");
                }
            } else {
                // A dash at any position other than 3 or 8 is removed.
                if (ch == '-') {
                    s.delete(j, j + 1);
                }
            }
            //为防止 先输入的数字在格式化之后导致自定义的-维持在了原位置上
            if (j == s.length() - 1 && '-' == ch) {
                s.delete(j, j + 1);
            }
        }
    }

    /**
     * Trimmed text without dashes; e.g. "123-4567-8901" gives "12345678901".
     */
    public String getPhone(){
        String text = getText() == null ? "" : getText().toString().trim();
        return text.replace("-", "");
    }
}
