/*
 * EditText for amounts that regroups digits with English grouping separators while the user types
 * and caps the digit count at 12. The constructor installs a length filter and a decimal filter,
 * then attaches amountWatcher directly through the superclass. addTextChangedListener and
 * removeTextChangedListener are overridden so outside watchers go into the watchers list, and
 * amountWatcher calls them itself. On each edit amountWatcher parses the raw text, reformats it
 * through the shared NumberFormatter, writes it back with setText and moves the cursor.
 * getInputNumber parses the shown text back into a double.
 */
package com.evdetec.common.widget;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdetec.common.R;

import app.ui.widget.ConsumeLongClickListener;
import app.core.common.input.InputActionModeCallback;
import app.core.common.input.InputTouchListener;
import app.format.NumberFormatter;
import app.locale.LocaleManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 统一输入金额逻辑，最多输入12位数字, 不做金额大小校验
 *
 */

public class AmountInputView extends AppCompatEditText {
    /**
     * Outside listeners, created on the first add, so the list can be null and every dispatch
     * checks for that.
     */
    public ArrayList<TextWatcher> watchers;
    /**
     * Separators are taken from Locale.ENGLISH, not the device locale, so typed text is always
     * grouped with ',' and split with '.'.
     */
    public String groupingSeparator;
    public String decimalSeparator;

    public AmountInputView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.editTextStyle);
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        groupingSeparator = dfs.getGroupingSeparator() + "";
        decimalSeparator = dfs.getDecimalSeparator() + "";

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountInputView);
        // Attribute values outside 1..12, including the -1 default when the attribute is unset,
        // fall back to 12.
        int maxLen = 12;
        int maxLength = typedArray.getInt(R.styleable.AmountInputView_maxNumberLength, -1);
        typedArray.recycle();
        if(maxLength <= 0 || maxLength > maxLen){
            maxLength = maxLen;
        }
        InputFilter lenFilter;
        if(maxLength > 1){
            int inputType = getInputType();
            int decimalNumber = 3;
            // The limit counts formatted characters: the digits plus one separator per full group
            // of three after the first digit. For 12 digits that is 12 + 11/3 = 15, enough for
            // "999,999,999,999". Only an exact input-type match picks a wider limit.
            if(InputType.TYPE_CLASS_NUMBER == inputType){
                lenFilter = new InputFilter.LengthFilter(maxLength + (maxLength - 1)/decimalNumber);
            }else if((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == inputType){
                // The extra 3 leaves room for the decimal separator and two decimals, so 12 digits
                // allow 18 characters, as in "999,999,999,999.99".
                lenFilter = new InputFilter.LengthFilter(maxLength + (maxLength - 1)/decimalNumber + 3);
            }else{
                lenFilter = new InputFilter.LengthFilter(maxLength);
            }

        }else{
            lenFilter = new InputFilter.LengthFilter(maxLength);
        }
        // Filters run in array order, so the length check comes before
        // AppUtils.filterDecimalInput.
        setFilters(new InputFilter[]{
                lenFilter,
                AppUtils::filterDecimalInput
        });

        setSingleLine();
        // Field initializers have already run at this point, so amountWatcher exists; super is
        // used so it is attached to the view itself instead of going into the watchers list
        // through the override below.
        super.addTextChangedListener(amountWatcher);


        // 禁用长按粘贴、全选功能
        try {
            // Long-click, touch and selection-action handling are replaced to block paste and
            // select-all; any failure here is only printed, so the view is still built.
            setOnLongClickListener(new ConsumeLongClickListener());
            setLongClickable(false);
            setOnTouchListener(new InputTouchListener(this));
            setCustomSelectionActionModeCallback(new InputActionModeCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextWatcher amountWatcher = new TextWatcher() {
        // Remembers the last text written back, so the onTextChanged that setText triggers can be
        // recognised and skipped.
        public String formattedText;//本次格式化过的文本
        public String previousText;//改变前的文本
        @Override
        public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            // Captured before every edit for the comparisons in onTextChanged.
            previousText = text.toString();
            if (watchers != null) {
                for (TextWatcher w : watchers) {
                    if (w != null) {
                        w.beforeTextChanged(text, start, lengthBefore, lengthAfter);
                    }
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            String newText = text.toString();
            // Empty text resets the remembered output and notifies listeners with zero positions,
            // without formatting.
            if (TextUtils.isEmpty(newText)) {
                formattedText = newText;
                dispatchTextChanged(formattedText, 0, 0, 0);
                return;
            }
            // 如果不是来自用户输入
            if (newText.equals(formattedText)) {
                return;
            }
            // 如果只有小数点,不进行格式化,防止不停地格式化和小数点被删掉的异常
            if (newText.equals(decimalSeparator)) {
                return;
            }
            //单独添加小数点
            if (previousText.replace(decimalSeparator, "")
                    .equals(newText.replace(decimalSeparator, ""))
                    && newText.endsWith(decimalSeparator)) {
                return;
            }

            // Length before reformatting, used below to measure how much formatting changed the
            // text.
            int previousLength = newText.length();
            //删掉逗号改变了数时，则取光标往前一位
            String trimText = newText.replaceAll(groupingSeparator, "");
            // If only a grouping separator was deleted (the digits match and nothing was
            // inserted), the digit before the cursor is removed as well, so the deletion has an
            // effect. E.g. deleting the comma in "1,234" gives "1234" with start 1, which becomes
            // "234".
            if (previousText.replaceAll(groupingSeparator, "")
                    .equals(trimText) && lengthAfter == 0) {
                newText = newText.substring(0, start - 1)
                        + newText.substring(start);
            }

            double trimAmount;
            try {
                // Text that cannot be parsed is treated as 0 rather than aborting the edit.
                trimAmount = Double.parseDouble(newText.replaceAll(groupingSeparator, ""));
            } catch (Throwable e) {
                trimAmount = 0;
                e.printStackTrace();
            }

            boolean isDecimal = (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == getInputType();
            formattedText = ((NumberFormatter) AppUtils.getCommonHelper()).formatNumber(trimAmount, false, false);
            if (isDecimal) {
                // The typed fraction from the separator onward is cut to at most three characters,
                // the separator plus two digits, so ".456" becomes ".45"; a separator at index 0
                // is not appended.
                int index = newText.indexOf(decimalSeparator);
                if (index > 0) {
                    String decimal = newText.substring(index).replace(groupingSeparator, "");
                    String limitDecimal = decimal.substring(0, Math.min(3, decimal.length()));
                    formattedText = CommonUtils.join(formattedText, limitDecimal);
                }
            }
            setText(formattedText);

            // The cursor moves by the length change the formatting caused. E.g. typing "4" after
            // "123" (start 3, lengthAfter 1) gives "1234"; if the helper returns "1,234", the diff
            // is 1 and the cursor lands at 3 + 1 + 1 = 5. Shifts of more than one character or
            // out-of-range positions put the cursor at the end.
            int lengthDiff = formattedText.length() - previousLength;
            int cursorPos = start + lengthAfter + lengthDiff;
            if (Math.abs(lengthDiff) > 1 || cursorPos < 0 || cursorPos > formattedText.length()) {
                cursorPos = formattedText.length();
            }
            setSelection(cursorPos);
            // Listeners get the formatted text, with the cursor position and formatted length
            // passed in the before/after count slots.
            dispatchTextChanged(formattedText, start, cursorPos, formattedText.length());
        }

        // Forwards onTextChanged to each non-null outside watcher.
        public final void dispatchTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            //通知外部使用者
            if (watchers != null) {
                for (TextWatcher w : watchers) {
                    if (w != null) {
                        w.onTextChanged(text, start, lengthBefore, lengthAfter);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Forwarded for every change, including the one caused by setText in onTextChanged.
            if (watchers != null) {
                for (TextWatcher w : watchers) {
                    if (w != null) {
                        w.afterTextChanged(s);
                    }
                }
            }
        }
    };

    /**
     * Outside watchers are stored, not attached, so they hear only what amountWatcher forwards.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new ArrayList<>();
        }
        watchers.add(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // Removes only the first matching entry; an unknown watcher is ignored.
        if (watchers != null) {
            int i = watchers.indexOf(watcher);
            if (i >= 0) {
                watchers.remove(i);
            }
        }
    }

    /**
     * Parses the shown text with pattern "#,##0.00" and English symbols, matching the separators
     * used while typing; e.g. "1,234.5" gives 1234.5. Empty text or a parse failure gives 0.
     */
    public double getInputNumber(){
        String inputText = getText().toString();
        double amount = 0D;
        if(TextUtils.isEmpty(inputText)){
            return 0D;
        }
        Locale locale = LocaleManager.getInstance().locale;
        try {
            NumberFormat numberFormat = NumberFormat.getInstance(locale);
            DecimalFormat format;
            if (numberFormat instanceof DecimalFormat) {
                format = (DecimalFormat) numberFormat;
                format.applyPattern("#,##0.00");
            } else {
                format = new DecimalFormat("#,##0.00");
            }
            format.setRoundingMode(RoundingMode.HALF_UP);
            format.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            amount = format.parse(inputText).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    public String getFullInputNumber(){
        // BigDecimal.valueOf uses the double's shortest string form and toPlainString drops
        // exponent notation, so 1.0E7 becomes "10000000".
        return BigDecimal.valueOf(getInputNumber()).toPlainString();
    }

    public void setInputNumber(double amount){
        // Goes through setText, so amountWatcher reformats the value like typed input.
        setText(BigDecimal.valueOf(amount).toPlainString());
    }
}
