/*
 * ClickThrottle posts this to make the captured view clickable again once its delay has passed; a
 * null view is skipped.
 */
package com.obvalin.universitycommunity.common;

import android.view.View;

/**
 * 重新设置可点击的Task
 */
final class ReenableClickTask implements Runnable
{

    /**
     * 当前需要点击的View
     */
    private final View view;
    final ClickThrottle owner;

    /**
     * 构造函数
     * @param view 可点击View
     */
    ReenableClickTask(ClickThrottle owner, final View view)
    {
        this.owner = owner;
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run()
    {
        if (view != null)
        {
            view.setClickable(true);
        }
    }

}
