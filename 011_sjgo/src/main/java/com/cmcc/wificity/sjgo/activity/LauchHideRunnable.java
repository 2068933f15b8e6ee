/*
 * Hides the launch activity's window by making it invisible. It skips when no activity is
 * available and prints any exception instead of passing it on.
 */
package com.cmcc.wificity.sjgo.activity;

final class LauchHideRunnable implements Runnable {
    final LauchActivity activity;

    LauchHideRunnable(LauchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.getActivity()!=null){
        try {
            activity.getActivity().setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        }

    }
}
