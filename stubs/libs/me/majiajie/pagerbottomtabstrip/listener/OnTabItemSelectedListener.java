/*
 * Stand-in for PagerBottomTabStrip's tab listener (me.majiajie.pagerbottomtabstrip.listener
 * .OnTabItemSelectedListener), which no registry serves here.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** Another tab was chosen: index is the new one, old the one before. */
    void onSelected(int index, int old);

    /** The chosen tab was chosen again. */
    void onRepeat(int index);
}
