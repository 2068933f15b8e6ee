/*
 * Sends drawings on UnlockGesturePasswordActivity's pattern view to the server check. Starting or
 * clearing a drawing cancels the pending clearRunnable, so a scheduled wipe cannot erase a new
 * gesture. A finished drawing is serialized with GestureLockUtils.patternToString and passed to
 * checkPassword.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import com.cmcc.wificity.WicityApplication;

import java.util.List;

/**
 * 密码输入合法性检查
 * @ClassName UnlockPatternListener
 */
final class UnlockPatternListener implements LockPatternView.PatternListener {

    UnlockPatternListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

    public void onPatternStart() {
        activity.patternView.removeCallbacks(activity.clearRunnable);
    }

    public void onPatternCleared() {
        activity.patternView.removeCallbacks(activity.clearRunnable);
    }

    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (null != pattern) {
            WicityApplication.getApplicationInstance().getLockPatternUtils();
            // 提交绘制的手势密码进行校验
            activity.checkPassword(GestureLockUtils.patternToString(pattern));
            // A drawing under 4 cells is still submitted above. This check only adds a shaking
            // hint.
            if (pattern.size() < 4) {
                activity.hintText.setText("输入长度不够，请重试");
                activity.hintText.startAnimation(activity.shakeAnimation);
            }
        }
    }
}
