/*
 * Toggles one group's checked flag when its checkbox is clicked and keeps the owning
 * ContactsActivity's selectedUserList in step. Checking adds a MessageRecord keyed by
 * "groupId@groupType" unless one with that key is already there; unchecking removes the first
 * record with that key. Afterwards it calls the adapter's change listener and redraws the list.
 */
package com.zentezo.xxt.adapter;

import android.view.View;

import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.module.MessageRecord;
import com.zentezo.xxt.util.Logger;

/**
 * Checkbox的状态发生改变的处理事件类
 *
 */
final class  CheckChangeListener implements View.OnClickListener {
	/**
	 * 群组对应列表的Adapter对象
	 */
	final GroupCheckAdapter adapter;
	
	/**
	 * Checkbox对应数据对象的群组
	 */
	private final GroupModel group;
	
	/**
	 * 构造函数，初始化DataAdapter和Checkbox对应的群组对象
	 * @param adapter Checkbox的列表DataAdapter
	 * @param group Checkbox对应的群组
	 */
	CheckChangeListener(GroupCheckAdapter adapter, GroupModel group) { 
		this.adapter = adapter;
		this.group = group;
	}
	
	@Override
	public void onClick(View view) {
		 int alreadySelected = 0;
		 // The key joins id and type with "@", e.g. id 15 and type 3 give "15@3"; the matching
		 // below ignores case.
		 MessageRecord mr = new MessageRecord(group.getGroupId()+"@"+group.getGroupType(), "", group.getGroupName(), "2");
		 // The flag is flipped before the branch, so the branch acts on the new state.
		 group.checked = !group.checked;
		 Logger.logObject("\u05f4\u032c", Boolean.valueOf(this.group.checked));
		 if (this.group.checked) {
			 for (int j = 0; j < adapter.activity.selectedUserList.size(); j++) {
		         if ((adapter.activity.selectedUserList.get(j)).messageId.equalsIgnoreCase(mr.messageId)) {
		             alreadySelected = 1;
		             break;
		          }
	         }
		     Logger.logObject("\u05f4\u032c", Boolean.valueOf(alreadySelected != 0));
		     // Adding only when no match was found avoids a second record with the same key.
		     if (alreadySelected == 0)
		    	 adapter.activity.selectedUserList.add(mr);
		 }
		 else
		 {
			 for (int m = 0; m < adapter.activity.selectedUserList.size();m++){
				  if (adapter.activity.selectedUserList.get(m).messageId.equalsIgnoreCase(mr.messageId)) {
					  adapter.activity.selectedUserList.remove(m);
			          break;
			       }
			 }
		 }
		 // changeListener is read without a null check, so setChangeListener must run before any
		 // checkbox can be clicked.
		 adapter.changeListener.doChange();
		 adapter.notifyDataSetChanged();
	}
}
