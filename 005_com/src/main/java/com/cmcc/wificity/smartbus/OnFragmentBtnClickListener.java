/*
 * Implemented by a host activity so its fragments can report button presses as int codes;
 * SmartBusHistoryFragment sends 1 and -1.
 */
package com.cmcc.wificity.smartbus;

public interface OnFragmentBtnClickListener {
    void onFragmentBtnClick(int i);
}
