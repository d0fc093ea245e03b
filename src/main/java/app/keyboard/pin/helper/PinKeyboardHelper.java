package app.keyboard.pin.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.kenny.separatededittext.SeparatedEditText;

import app.input.keyboard.bind.KeyboardBinder;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

/**
 * The number keyboard of a PIN page: once the PIN is complete the keys are ignored until the
 * page sets active again (after a failed check).
 */
public class PinKeyboardHelper extends KeyboardBinder {

    public boolean active = true;

    @Override
    public void bind(Activity activity, SeparatedEditText editText, VirtualKeyboardView keyboardView) {
        super.bind(activity, editText, keyboardView);
        GridView gridView = keyboardView.getGridView();
        AdapterView.OnItemClickListener typing = gridView.getOnItemClickListener();
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (!active) {
                return;
            }
            typing.onItemClick(parent, view, position, id);
            Editable text = editText.getText();
            int maxLength = maxLength(editText);
            if (text != null && maxLength > 0 && text.length() >= maxLength) {
                active = false;
            }
        });
    }

    public static int maxLength(SeparatedEditText editText) {
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return -1;
    }
}
