package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.EmLevelBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** The levels of the level-rules screen (grade.query). */
final class LevelLoadListener implements AbstractWebLoadManager.OnWebLoadListener<List<EmLevelBean>> {
	final DengjiguizeActivity activity;

	LevelLoadListener(DengjiguizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String message) {
	}

	@Override
	public void OnPaserComplete(List<EmLevelBean> levels) {
		activity.showLevels(levels);
	}

	@Override
	public void OnCancel() {
	}
}
