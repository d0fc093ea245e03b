/*
 * Combines a six-cell password display with a numeric keypad, both inflated from one popup layout
 * and attached as this view's only child. The constructor wires the keypad grid to a fixed digit
 * list and to a click listener that receives this view. setOnFinishInput reports the six cells
 * joined into one string once the last cell gets a character.
 */
package com.zalvevo.randomkeyboard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvevo.randomkeyboard.R;

import lib.base.keyboard.OnFinishInputListener;
import lib.base.keyboard.adapter.KeyboardAdapter;
import lib.base.keyboard.adapter.PasswordItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc PasswordView
 */
public class PasswordView extends RelativeLayout {
  // 密码框内容的文字
  public TextView[] passwordTexts;
  // 密码框内容的图片
  public ImageView[] passwordImages;
  // 键盘
  public VirtualKeyboardView keyboardView;

  public GridView gridView;
  /**
   * Twelve key cells: indices 0-8 hold "1"-"9", index 10 holds "0", and indices 9 and 11 are
   * blank.
   */
  public ArrayList<Map<String, String>> valueList;
  public Context context;
  public ImageView imgCancel;
  public int selectedIndex = -1;

  public PasswordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    View view = View.inflate(context, R.layout.layout_popup_bottom, null);
    keyboardView = view.findViewById(R.id.virtualKeyboardView);
    imgCancel = view.findViewById(R.id.img_cancel);
    gridView = keyboardView.getGridView();
    valueList = new ArrayList<>();
    for (int i = 1; i < 13; i++) {
      Map<String, String> map = new HashMap<>();
      if (i < 10) {
        map.put("name", String.valueOf(i));
      } else if (i == 10) {
        map.put("name", "");
      } else if (i == 11) {
        map.put("name", String.valueOf(0));
      } else if (i == 12) {
        map.put("name", "");
      }
      valueList.add(map);
    }
    // Index i holds the views whose ids end in i+1; index 5 is the cell that setOnFinishInput
    // watches.
    passwordTexts = new TextView[6];
    passwordImages = new ImageView[6];
    passwordTexts[0] = view.findViewById(R.id.tv_pass1);
    passwordTexts[1] = view.findViewById(R.id.tv_pass2);
    passwordTexts[2] = view.findViewById(R.id.tv_pass3);
    passwordTexts[3] = view.findViewById(R.id.tv_pass4);
    passwordTexts[4] = view.findViewById(R.id.tv_pass5);
    passwordTexts[5] = view.findViewById(R.id.tv_pass6);
    passwordImages[0] = view.findViewById(R.id.img_pass1);
    passwordImages[1] = view.findViewById(R.id.img_pass2);
    passwordImages[2] = view.findViewById(R.id.img_pass3);
    passwordImages[3] = view.findViewById(R.id.img_pass4);
    passwordImages[4] = view.findViewById(R.id.img_pass5);
    passwordImages[5] = view.findViewById(R.id.img_pass6);
    // Replaces the adapter the keyboard view set up, so the grid shows this fixed sequential list
    // rather than the keyboard's own valueList.
    KeyboardAdapter keyboardAdapter = new KeyboardAdapter(this.context, valueList);
    gridView.setAdapter(keyboardAdapter);
    gridView.setOnItemClickListener(new PasswordItemClickListener(this));
    addView(view);
  }

  public ImageView getImgCancel() {
    return imgCancel;
  }

  public VirtualKeyboardView getVirtualKeyboardView() {
    return keyboardView;
  }

  /**
   * 设置监听方法，在第6位输入完成后触发
   */
  public void setOnFinishInput(final OnFinishInputListener onFinishInput) {
    // Each call adds another watcher; earlier ones stay attached.
    passwordTexts[5].addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Fires only when the sixth cell holds exactly one character, so clearing it reports
        // nothing. Example: cells 1, 2, 3, 4, 5, 6 give "123456".
        if (s.toString().length() == 1) {
          String str = "";
          // Joins the trimmed text of all six cells in order; empty cells add nothing, so the
          // result can be shorter than six.
          for (int i = 0; i < 6; i++) {
            str += passwordTexts[i].getText().toString().trim();
          }
          onFinishInput.onFinishInput(str);
        }
      }
    });
  }
}
