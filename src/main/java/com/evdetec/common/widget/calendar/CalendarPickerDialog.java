/*
 * Bottom dialog that picks a date in three steps (year, then month, then day), each on its own tab
 * backed by a number picker fragment. Arguments supply a starting time, a title and the permanent
 * flag. The choice lives in selectedYear, the 0-based selectedMonth and selectedDay. Selecting a
 * tab calls showPickerFragment, which reuses or creates that tab's picker. Each picker's listener
 * stores its value and selects the next tab, until the day choice reports all three fields to
 * dateListener and dismisses; a year of -1 ends the flow at once.
 */
package com.evdetec.common.widget.calendar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evdetec.common.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui2.TabStyleListener;
import app.ui.dialog.BaseBottomDialog;
import app.ui.picker.CalendarPickerAdapter;
import app.ui.picker.NumberPickerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日历选择，包含年、月、日选择
 */
public class CalendarPickerDialog extends BaseBottomDialog {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * The picker now on screen; showPickerFragment hides it when switching and then replaces it
     * with the new one.
     */
    public Fragment currentFragment;
    /**
     * Pickers by tag, so one created earlier is reused when findFragmentByTag does not find it.
     */
    public ArrayMap<String, NumberPickerFragment> fragmentCache = new ArrayMap<>();

    public TabLayout.Tab yearTab;
    public TabLayout.Tab monthTab;
    public TabLayout.Tab dayTab;

    public OnDateSelectedListener dateListener;
    /**
     * 1-based month numbers with 31 and 30 days; a month in neither list gets February's length.
     */
    public List<Integer> longMonths;
    public List<Integer> shortMonths;

    /**
     * Kept when there are no arguments or no positive time; selectedMonth is 0-based like
     * Calendar.MONTH, so 0 is January.
     */
    public int selectedYear = 1980;
    public int selectedMonth = 0;
    public int selectedDay = 1;

    /**
     * Read from the arguments; it widens the year range by 60 years and is passed on to the year
     * picker.
     */
    public boolean showPermanent;

    @Override
    public int getContentLayoutId() {
        return R.layout.common_dialog_calendar_picker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so a picker callback that arrives after dismissal reports nothing.
        dateListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the side and top padding but sets the bottom padding to 0.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() , view.getPaddingRight(), 0);

        Integer[] longList = new Integer[]{1, 3, 5, 7, 8, 10, 12};
        Integer[] shortList = new Integer[]{4, 6, 9, 11};
        longMonths = Arrays.asList(longList);
        shortMonths = Arrays.asList(shortList);

        // A missing "day" reads as 0, which matches neither branch below and keeps the defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            long day = bundle.getLong("day");
            showPermanent = bundle.getBoolean("show_permanent");

            if (day > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(day);
                selectedYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is 0-based, matching selectedMonth, and DATE is the day of the
                // month.
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DATE);
            } else if (day == -1) {
                // Only the year is marked, so the year picker opens on -1 while month and day keep
                // their defaults.
                selectedYear = -1;
            }

            setTitle(bundle.getString("title"));
        }

        new TabStyleListener(tabLayout);
        // Attached before the tabs are added, so adding yearTab as selected fires onTabSelected
        // and opens the year picker first.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tabLayout.getSelectedTabPosition();
                if (pos == 0) {
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    // For a current year Y the range is Y-120 to Y, or Y-120 to Y+60 with
                    // showPermanent.
                    int min = currentYear - 120;
                    int max = currentYear;
                    if (showPermanent) {
                        max += 60;
                    }

                    NumberPickerFragment fragment = showPickerFragment(CalendarPickerDialog.this, "calendar_year", min, max, showPermanent, true, selectedYear);
                    fragment.listener = (value) -> {
                        // A different year resets the date to January 1, so a day such as February
                        // 29 cannot carry over into a non-leap year.
                        if (selectedYear != value) {
                            selectedYear = value;
                            selectedMonth = 0;
                            selectedDay = 1;
                        }

                        // -1 is reported as -1 for all three fields and closes the dialog without
                        // asking for month or day.
                        if (value == -1) {
                            if (dateListener != null) {
                                dateListener.onDateSelected(-1, -1, -1);
                            }
                            dismiss();
                        } else {
                            tabLayout.selectTab(monthTab);
                        }
                    };
                } else if (pos == 1) {
                    // The picker shows 1 to 12, so the 0-based month is shifted by one on the way
                    // in and on the way out.
                    NumberPickerFragment fragment = showPickerFragment(CalendarPickerDialog.this, "calendar_MONTH", 1, 12, false, false, selectedMonth + 1);
                    fragment.listener = (value) -> {
                        // Changing the month resets the day to 1, since, for example, day 31 does
                        // not exist in a 30-day month.
                        if (selectedMonth != value - 1) {
                            selectedMonth = value - 1;
                            selectedDay = 1;
                        }
                        tabLayout.selectTab(dayTab);
                    };
                } else if (pos == 2) {
                    // Gregorian rule: 2000 is leap because it divides by 400, while 1900 is not
                    // because it divides by 100 but not by 400.
                    boolean isLeapYear = (selectedYear % 4 == 0 && selectedYear % 100 != 0) || (selectedYear % 400 == 0);

                    int days;
                    // Example: selectedMonth 1 is February, in neither list, so it gets 28 or 29
                    // days.
                    if (longMonths.contains(selectedMonth + 1)) {
                        days = 31;
                    } else if (shortMonths.contains(selectedMonth + 1)) {
                        days = 30;
                    } else {
                        days = isLeapYear ? 29 : 28;
                    }

                    // Reusing this picker with a new range, e.g. 1 to 31 and then 1 to 28, makes
                    // showPickerFragment rebuild its list.
                    NumberPickerFragment fragment = showPickerFragment(CalendarPickerDialog.this, "calendar_DAY", 1, days, false, false, selectedDay);
                    fragment.listener = (day) -> {
                        selectedDay = day;
                        if (dateListener != null) {
                            // month is still 0-based here.
                            dateListener.onDateSelected(selectedYear, selectedMonth, day);
                        }
                        dismiss();
                    };
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This order of adding gives the positions 0, 1 and 2 that onTabSelected checks.
        yearTab = tabLayout.newTab().setText(R.string.common_year_label);
        tabLayout.addTab(yearTab, true);

        monthTab = tabLayout.newTab().setText(R.string.common_month_label);
        tabLayout.addTab(monthTab);

        dayTab = tabLayout.newTab().setText(R.string.common_day_label);
        tabLayout.addTab(dayTab);
    }

    /**
     * Takes the picker for a tag from the child fragment manager or the cache, else creates one.
     * It shows that picker in calendar_content, hides the previous one and records it as current.
     * A new picker gets its range and default through newInstance. An already added one has them
     * pushed in afterwards, because its adapter still holds the old values.
     */
    public static NumberPickerFragment showPickerFragment(CalendarPickerDialog dialog, String tag, int start, int end, boolean showPermanent, boolean isDescending, int defaultValue) {
        FragmentManager fm = dialog.getChildFragmentManager();

        NumberPickerFragment fragment = (NumberPickerFragment) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = dialog.fragmentCache.get(tag);
        }

        if (fragment == null) {
            fragment = NumberPickerFragment.newInstance(start, end, showPermanent, isDescending, defaultValue);
        }

        dialog.fragmentCache.put(tag, fragment);

        // Read before the commit, which runs later, so it tells whether an earlier transaction
        // already added the fragment.
        boolean isAdded = fragment.isAdded();
        FragmentTransaction ft = fm.beginTransaction();
        if (isAdded) {
            ft.show(fragment);
        } else {
            ft.add(R.id.calendar_content, fragment, tag);
        }

        if (dialog.currentFragment != null) {
            ft.hide(dialog.currentFragment);
        }

        ft.commit();
        dialog.currentFragment = fragment;

        if (isAdded) {
            fragment.start = start;
            fragment.end = end;

            CalendarPickerAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // The list is rebuilt only when the range moved, and that rebuild also resets the
                // selection to the first item.
                boolean valueChanged = adapter.startValue != start || adapter.endValue != end;

                adapter.startValue = start;
                adapter.endValue = end;

                if (valueChanged) {
                    ArrayList<Integer> list = new ArrayList<>();
                    // Descending lists run from end down to start: start 1 and end 3 give 3, 2, 1.
                    if (adapter.isDescending) {
                        for (int value = end; value >= start; value--) {
                            list.add(value);
                        }
                    } else {
                        for (int value = start; value <= end; value++) {
                            list.add(value);
                        }
                    }
                    adapter.setNewData(list);
                    adapter.selectedIndex = 0;
                    adapter.notifyDataSetChanged();
                }
            }

            if (adapter != null) {
                // The default is applied on every reuse; the list scrolls only when the value is
                // present, i.e. the index is not negative.
                adapter.setSelectedValue(defaultValue);
                int index = adapter.positionOf(defaultValue);
                if (index >= 0) {
                    fragment.recyclerView.scrollToPosition(index);
                }
            }
        }

        return fragment;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
