package app.core.common.input;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Keeps the cursor of an amount input at the end of the text after every tap, so no part of the
 * amount can be selected or edited in the middle.
 */
public class InputTouchListener implements View.OnTouchListener {

    public final EditText editText;

    public InputTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Posted, so it runs after the view has placed the cursor where the tap was.
            editText.post(() -> editText.setSelection(editText.length()));
        }
        // Not consumed: focus and the keyboard still come with the tap.
        return false;
    }
}
