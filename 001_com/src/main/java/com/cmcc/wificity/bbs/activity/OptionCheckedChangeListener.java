package com.cmcc.wificity.bbs.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.OptionBean;

import java.util.List;

/** Ticks an option: one at a time for a single-choice vote, up to the vote's maximum otherwise. */
final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BBSVoteDetailActivity activity;
    private final OptionBean option;
    private final List<OptionBean> options;
    private final int index;
    private final CheckBox checkBox;

    OptionCheckedChangeListener(BBSVoteDetailActivity activity, OptionBean option, List<OptionBean> options,
            int index, CheckBox checkBox) {
        this.activity = activity;
        this.option = option;
        this.options = options;
        this.index = index;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            activity.selectedOptions.remove(option);
            return;
        }
        if (!String.valueOf(BBSVoteDetailActivity.MULTI_CHOICE).equals(activity.vote.getVoteMultiSelect())) {
            int last = activity.lastSelectedIndex;
            activity.lastSelectedIndex = index;
            if (last >= 0 && last != index) {
                ((CheckBox) activity.optionContainer.getChildAt(last).findViewById(com.cmcc.wificity.R.id.cb))
                        .setChecked(false);
            }
        } else if (activity.vote.getVoteMax() != null
                && activity.selectedOptions.size() >= Integer.parseInt(activity.vote.getVoteMax())) {
            Toast.makeText(activity, "最多选择" + activity.vote.getVoteMax() + "项", Toast.LENGTH_SHORT).show();
            checkBox.setChecked(false);
            return;
        }
        activity.selectedOptions.add(option);
    }
}
