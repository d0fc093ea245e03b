/*
 * Shows a twelve-key numeric grid whose digits are shuffled by default, or laid out in order with
 * a "." key. buildKeys refills valueList in place, and the adapter created in the constructor
 * shares that list. setRandomNumber therefore rebuilds the list and then tells the adapter to
 * redraw.
 */
package com.zalvevo.randomkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.zalvevo.randomkeyboard.R;

import lib.base.keyboard.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * @desc VirtualKeyboardView
 */
public class VirtualKeyboardView extends RelativeLayout {

  // 键盘显示的数字列表
  public List<Integer> numberList = new ArrayList<>();
  public Context context;
  public RelativeLayout layoutBack;
  public GridView gridView;
  public ArrayList<Map<String, String>> valueList;
  /**
   * Read by buildKeys; change it through setRandomNumber so the grid is refreshed.
   */
  public boolean randomNumber = true;

  public VirtualKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    View view = View.inflate(context, R.layout.layout_virtual_keyboard, null);
    valueList = new ArrayList<>();
    layoutBack = view.findViewById(R.id.layoutBack);
    gridView = view.findViewById(R.id.gv_keybord);
    // Runs before the adapter is built, so the adapter starts with twelve filled cells.
    buildKeys();
    KeyboardAdapter keyboardAdapter = new KeyboardAdapter(this.context, valueList);
    gridView.setAdapter(keyboardAdapter);
    addView(view);
  }

  public final void buildKeys() {
    if (randomNumber) {
      valueList.clear();
      numberList.clear();
      // Draws random digits until all ten distinct digits 0-9 are collected, which gives a random
      // ordering of them.
      while (numberList.size() < 10) {
        Random random = new Random();
        int number = random.nextInt(10);
        if (!numberList.contains(number)) {
          numberList.add(number);
        }
      }
      // Cells 0-8 take the first nine shuffled digits, cell 10 takes the tenth, and cells 9 and 11
      // stay blank. For example, a shuffle starting 4, 1 puts "4" in cell 0 and "1" in cell 1.
      for (int i = 1; i < 13; i++) {
        Map<String, String> map = new HashMap<>();
        if (i < 10) {
          map.put("name", String.valueOf(numberList.get(i - 1)));
        } else if (i == 10) {
          map.put("name", "");
        } else if (i == 11) {
          map.put("name", String.valueOf(numberList.get(9)));
        } else if (i == 12) {
          map.put("name", "");
        }
        valueList.add(map);
      }
    } else {
      // Ordered layout: 1-9, then ".", "0" and a blank cell.
      valueList.clear();
      for (int i = 1; i < 13; i++) {
        Map<String, String> map = new HashMap<>();
        if (i < 10) {
          map.put("name", String.valueOf(i));
        } else if (i == 10) {
          map.put("name", ".");
        } else if (i == 11) {
          map.put("name", String.valueOf(0));
        } else if (i == 12) {
          map.put("name", "");
        }
        valueList.add(map);
      }
    }
  }

  public GridView getGridView() {
    return gridView;
  }

  public RelativeLayout getLayoutBack() {
    return layoutBack;
  }

  public void setRandomNumber(boolean isRandom) {
    // Does nothing when the mode is unchanged, so repeated calls keep the current shuffle.
    if (randomNumber != isRandom) {
      randomNumber = isRandom;
      buildKeys();
      // Assumes the grid still holds a KeyboardAdapter; any other adapter type fails this cast.
      KeyboardAdapter adapter = (KeyboardAdapter) gridView.getAdapter();
      adapter.notifyDataSetChanged();
    }
  }

  public ArrayList<Map<String, String>> getValueList() {
    return valueList;
  }

}
