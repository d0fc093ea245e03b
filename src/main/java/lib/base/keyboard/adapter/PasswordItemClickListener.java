package lib.base.keyboard.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zalvevo.randomkeyboard.widget.PasswordView;

import java.util.Map;

/**
 * Key clicks of a PasswordView's keyboard: a digit fills the next of the six boxes (shown as a
 * dot), the last key clears the last filled box, empty keys do nothing.
 */
public class PasswordItemClickListener implements AdapterView.OnItemClickListener {

    public final PasswordView passwordView;

    public PasswordItemClickListener(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PasswordView owner = passwordView;
        if (position == owner.valueList.size() - 1) {
            if (owner.selectedIndex >= 0) {
                owner.passwordTexts[owner.selectedIndex].setText("");
                owner.passwordImages[owner.selectedIndex].setVisibility(View.INVISIBLE);
                owner.selectedIndex--;
            }
            return;
        }
        Map<String, String> key = owner.valueList.get(position);
        String name = key.get("name");
        if (name == null || name.isEmpty() || owner.selectedIndex >= owner.passwordTexts.length - 1) {
            return;
        }
        owner.selectedIndex++;
        owner.passwordImages[owner.selectedIndex].setVisibility(View.VISIBLE);
        // The digit is kept in the hidden text box; setting the last one completes the input.
        owner.passwordTexts[owner.selectedIndex].setVisibility(View.INVISIBLE);
        owner.passwordTexts[owner.selectedIndex].setText(name);
    }
}
