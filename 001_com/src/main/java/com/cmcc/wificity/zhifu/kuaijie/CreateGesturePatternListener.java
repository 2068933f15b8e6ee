/*
 * Drives the two-step gesture creation in CreateGesturePasswordActivity. The first drawing is
 * checked for length and saved as chosenPattern, and the second drawing must equal it. Each
 * detected pattern moves the activity to a new Stage through updateStage. Starting a drawing
 * cancels any pending clearRunnable and disables both buttons while the gesture is recorded.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码输入合法性检查
 * @ClassName CreateGesturePatternListener
 */
final class CreateGesturePatternListener implements LockPatternView.PatternListener {

    CreateGesturePatternListener(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final CreateGesturePasswordActivity activity;

    public void onPatternStart() {
        activity.patternView.removeCallbacks(activity.clearRunnable);
        activity.headerText.setText(R.string.lockpattern_recording_inprogress);
        activity.leftButton.setEnabled(false);
        activity.rightButton.setEnabled(false);
    }

    public void onPatternCleared() {
        activity.patternView.removeCallbacks(activity.clearRunnable);
    }

    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (null == pattern)
            return;
        // In the two confirm stages, the new drawing is compared with the saved one using
        // List.equals. A match confirms the choice; any other drawing gives ConfirmWrong, which
        // accepts another attempt.
        if (activity.stage == CreateGesturePasswordActivity.Stage.NeedToConfirm || activity.stage == CreateGesturePasswordActivity.Stage.ConfirmWrong) {
            if (null == activity.chosenPattern) {
                // A confirm stage is only valid after a first drawing has been stored in
                // chosenPattern.
                throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
            }
            if (activity.chosenPattern.equals(pattern)) {
                activity.updateStage(CreateGesturePasswordActivity.Stage.ChoiceConfirmed);
            } else {
                activity.updateStage(CreateGesturePasswordActivity.Stage.ConfirmWrong);
            }
        } else if (activity.stage == CreateGesturePasswordActivity.Stage.Introduction || activity.stage == CreateGesturePasswordActivity.Stage.ChoiceTooShort) {
            // Drawings of fewer than 4 cells are rejected. For example, a 3-cell drawing gives
            // ChoiceTooShort, while a 4-cell drawing is stored and gives FirstChoiceValid.
            if (pattern.size() < 4) {
                activity.updateStage(CreateGesturePasswordActivity.Stage.ChoiceTooShort);
            } else {
                // A new list is built so chosenPattern does not share the caller's list object.
                activity.chosenPattern = new ArrayList<>(pattern);
                activity.updateStage(CreateGesturePasswordActivity.Stage.FirstChoiceValid);
            }
        } else {
            // A drawing finished in any stage not checked above is treated as a state error.
            throw new IllegalStateException("Unexpected stage " + activity.stage + " when " + "entering the pattern.");
        }
    }
}
