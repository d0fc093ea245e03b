package app.input.keyboard.bind;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.GridView;

import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import java.util.Map;

/**
 * Types into a PIN field from the app's own number keyboard instead of the system one: a digit
 * key appends its digit, the last key deletes the last digit, empty keys do nothing.
 */
public class KeyboardBinder {

    public void bind(Activity activity, SeparatedEditText editText, VirtualKeyboardView keyboardView) {
        // The system keyboard stays hidden; the field still takes focus and shows its cursor.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
        editText.setInputType(InputType.TYPE_NULL);
        GridView gridView = keyboardView.getGridView();
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Editable text = editText.getText();
            if (text == null) {
                return;
            }
            if (position == keyboardView.getValueList().size() - 1) {
                if (text.length() > 0) {
                    text.delete(text.length() - 1, text.length());
                }
                return;
            }
            Map<String, String> key = keyboardView.getValueList().get(position);
            String name = key.get("name");
            if (name != null && !name.isEmpty()) {
                text.append(name);
            }
        });
    }
}
