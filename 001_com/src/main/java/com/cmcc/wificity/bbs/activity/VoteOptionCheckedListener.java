/*
 * Keeps the vote screen's selected option list in step with each option's checkbox. When
 * lastSelectedIndex is 0, the checked option replaces the whole selection and every other row's
 * checkbox is unchecked. Otherwise options are added until the list reaches currentOption, and any
 * further check is undone with a toast. Unchecking removes the option.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.OptionBean;

import java.util.List;

/**投票选项的选框被选中时 点击
 * 
 *
 */
final class VoteOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BBSVoteDetailActivity activity;
    private final OptionBean bean;
    private final List options;
    private final int index;
    private final CheckBox checkBox;

    VoteOptionCheckedListener(BBSVoteDetailActivity activity,
            OptionBean bean, List options, int index, CheckBox checkBox) {
        this.activity = activity;
        this.bean = bean;
        this.options = options;
        this.index = index;
        this.checkBox = checkBox;
     
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            if(activity.lastSelectedIndex == 0){//单选
                activity.selectedOptions.clear();
                activity.selectedOptions.add(bean);
                //重置其他选项
                for (int j = 0; j < options.size(); j++) {
                    // Other rows are found by child index in optionContainer, so child j must be
                    // option j's row.
                    if(index == j){
                        checkBox.setChecked(true);
                    }else{
                        ((CheckBox) activity.optionContainer.getChildAt(j).findViewById(R.id.cb)).setChecked(false);
                    }
                }
            }else{//多选
                // With currentOption 3 and three options already chosen, a fourth check is
                // reverted and the list stays at three.
                if(activity.selectedOptions.size() == activity.currentOption){//已达最多可选项数
                    Toast.makeText(activity, "最多选择"+activity.currentOption+"项", Toast.LENGTH_SHORT).show();
                    checkBox.setChecked(false);
                    return;
                }else{
                    checkBox.setChecked(true);
                    activity.selectedOptions.add(bean);
                }
            }
        }else{
            checkBox.setChecked(false);
            // The bean is removed by equality; if it was not in the list, nothing changes.
            activity.selectedOptions.remove(bean);
        }
     
    }
  
}
