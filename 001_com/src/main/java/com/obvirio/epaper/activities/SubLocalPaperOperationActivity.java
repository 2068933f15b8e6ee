/*
 * Shows a multi-select list of local papers and download tasks and applies one batch operation to
 * the checked rows: delete or lock, chosen by the int extra under KEY_OPT_TYPE. onCreate calls
 * initUI, which sets the title, the operation label and the click listeners, and installs a
 * BatOperateTaskListAdapter whose locked-paper filter is added there and removed in onDestroy.
 * Button clicks go through ButtonOnClickListener to batchCheck, batchLock or
 * showDeleteConfirmDialog, and that dialog's OK button runs batchDelete. Both batch methods read
 * the ListView's checked positions and map them into the adapter's total list. They act through
 * the inherited shelf manager or binder service and, when they run to the end, report RESULT_OK
 * and finish.
 */
package com.obvirio.epaper.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.obvirio.epaper.activities.adapter.BaseTaskListAdapter;
import com.obvirio.epaper.activities.adapter.BatOperateTaskListAdapter;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.service.NotificationManagerImpl;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;

public class SubLocalPaperOperationActivity extends BasePaperListActivity
{

    /**
     * 操作传递的参数
     */
    public static final String KEY_OPT_TYPE = "operator";

    /**
     * 操作传递的参数
     */
    public static final String KEY_OPT_DATA = "tasks";

    /**
     * 删除
     */
    public static final int OPERATION_TYPE_DELETE = 0;

    /**
     * 锁定
     */
    public static final int OPERATION_TYPE_LOCK = 1;

    /**
     * 当前操作类型
     */
    int type = 0;

    /**
     * 按钮点击事件监听
     * 
     */
    static class ButtonOnClickListener implements android.view.View.OnClickListener
    {
        /**
         * 要操作的Activity
         */
        final SubLocalPaperOperationActivity activity;

        /**
         * 按钮点击事件监听的构造函数
         * 
         * @param activity
         *            要操作的Activity
         */
        ButtonOnClickListener(SubLocalPaperOperationActivity activity)
        {
            this.activity = activity;
        }

        /**
         * 点击按钮，分类处理
         * 
         * @param view
         *            按钮页面
         * @see android.view.View.OnClickListener#onClick(android.view.View)
         */
        public void onClick(View view)
        {
            // CheckBox is a subclass of Button, so the list_selected_all check box also passes
            // this test and reaches its branch below.
            if (view instanceof Button)
            {
                Button button = (Button) view;
                // Each branch compares the clicked view's id with an id that Util.getWrapperResId
                // looks up from a resource name and a number. The lookup is repeated on every
                // click rather than cached.
                if (button.getId() == Util.getWrapperResId(activity, "R.id.button_cancel", 2131296309))
                {
                    // 取消按钮
                    activity.setResult(RESULT_CANCELED);
                    // The explicit RESULT_CANCELED lets the caller tell a cancel apart from the
                    // RESULT_OK that the batch methods set.
                    activity.finish();
                }
                else if (button.getId() == Util.getWrapperResId(activity, "R.id.button_operation", 2131296308))
                {
                    // 加锁、删除按钮
                    if (activity.type == OPERATION_TYPE_DELETE)
                    {
                        // 创建删除对话框
                        activity.showDeleteConfirmDialog();
                    }
                    else if (activity.type == OPERATION_TYPE_LOCK)
                    {
                        activity.batchLock();
                    }
                }
                else if (button.getId() == Util.getWrapperResId(activity, "R.id.button_check_all", 2131296307))
                {
                    // 全选按钮
                    activity.batchCheck();
                }
                else if (button.getId() == Util.getWrapperResId(activity, "R.id.id_btn_delete", 2131296302))
                {
                    // Finishes without calling setResult, so the caller gets the Activity default
                    // result, RESULT_CANCELED.
                    activity.finish();
                }
                else if (button.getId() == Util.getWrapperResId(activity, "R.id.id_btn_ok", 2131296303))
                {
                    // Same dispatch as button_operation: delete asks for confirmation first, while
                    // lock runs at once. A type other than 0 or 1 does nothing here.
                    if (activity.type == OPERATION_TYPE_DELETE)
                    {
                        // 创建删除对话框
                        activity.showDeleteConfirmDialog();
                    }
                    else if (activity.type == OPERATION_TYPE_LOCK)
                    {
                        activity.batchLock();
                    }
                }
                else if (button.getId() == Util.getWrapperResId(activity, "R.id.list_selected_all", 2131296305))
                {
                    activity.batchCheck();
                }
                else if (button.getId() == Util.getWrapperResId(activity, "R.id.id_btn_back", 2131296258))
                {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initUI()
    {
        setContentView(Util.getWrapperResId(this, "R.layout.obvirio_paper_local_paper_operation", 2130903051));
        // Bundle.getInt returns 0 when the key is absent, so a missing operator means
        // OPERATION_TYPE_DELETE. Any non-zero value gets the lock title below, even though clicks
        // only act on 0 and 1.
        type = getIntent().getExtras().getInt(KEY_OPT_TYPE);

        ((Button) this.findViewById(Util.getWrapperResId(this, "R.id.button_check_all", 2131296307)))
                .setOnClickListener(new ButtonOnClickListener(this));
        ((Button) this.findViewById(Util.getWrapperResId(this, "R.id.button_cancel", 2131296309)))
                .setOnClickListener(new ButtonOnClickListener(this));
        Button btnOperation = ((Button) this.findViewById(Util.getWrapperResId(this, "R.id.button_operation", 2131296308)));
        btnOperation.setOnClickListener(new ButtonOnClickListener(this));
        // The operation button starts disabled. After batchCheck changes the checks, it passes the
        // root view to the adapter's updateButton.
        btnOperation.setEnabled(false);
        ((Button) this.findViewById(Util.getWrapperResId(this, "R.id.id_btn_delete", 2131296302)))
                .setOnClickListener(new ButtonOnClickListener(this));
        ((Button) this.findViewById(Util.getWrapperResId(this, "R.id.id_btn_ok", 2131296303)))
                .setOnClickListener(new ButtonOnClickListener(this));
        ((Button) this.findViewById(Util.getWrapperResId(this, "R.id.id_btn_back", 2131296258)))
                .setOnClickListener(new ButtonOnClickListener(this));
        ((CheckBox) this.findViewById(Util.getWrapperResId(this, "R.id.list_selected_all", 2131296305)))
                .setOnClickListener(new ButtonOnClickListener(this));

        if (type == OPERATION_TYPE_DELETE)
        {
            // 标题按钮文字
            this.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_sub_local_paper_delete", 2131230831));
            btnOperation.setText(Util.getWrapperResId(this, "R.string.obvirio_paper_common_delete", 2131230738));
        }
        else
        {
            this.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_sub_local_paper_lock", 2131230832));
            btnOperation.setText(Util.getWrapperResId(this, "R.string.obvirio_paper_common_lock", 2131230739));
        }

        // addFilterPaperLocked is paired with the cleanFilter call in onDestroy, which reaches the
        // adapter again through mListView.
        BatOperateTaskListAdapter taskListAdapter = new BatOperateTaskListAdapter(getBaseContext(), null, type);
        taskListAdapter.addFilterPaperLocked();

        findViewById(Util.getWrapperResId(this, "R.id.paper_task_list", 2131296306));
        mListView = (ListView) findViewById(Util.getWrapperResId(this, "R.id.paper_task_list", 2131296306));
        mListView.setAdapter(taskListAdapter);
        // The adapter also serves as the row click listener, so taps on rows are handled there
        // rather than in this class.
        mListView.setOnItemClickListener(taskListAdapter);
        // Multiple choice mode makes the ListView keep a checked state per position. batchDelete
        // and batchLock read that state back through getCheckedItemPositions.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    /**
     * 全选check
     */
    final void batchCheck()
    {
        int count = mListView.getAdapter().getCount();
        Button button = (Button) this.findViewById(Util.getWrapperResId(SubLocalPaperOperationActivity.this,
                "R.id.button_check_all", 2131296307));
        // The action is decided from the check-all button's current text. If it contains the
        // check-all string, every row is checked; if it contains the cancel string, every row is
        // unchecked; otherwise nothing changes. The loop does nothing when the adapter is empty.
        String checkStr = button.getText().toString(); // "取消全选"或者"全选"
        for (int i = 0; i < count; i++)
        {
            // 从来没有check过--》设置为True
            if (checkStr.contains(getResources().getString(
                    Util.getWrapperResId(this, "R.string.obvirio_paper_common_check_all", 2131230741))))
            {
                mListView.setItemChecked(i, true);
            }
            // 曾经check过了--》设置为False
            else if (checkStr.contains(getResources().getString(
                    Util.getWrapperResId(this, "R.string.obvirio_paper_common_check_cancel", 2131230742))))
            {
                mListView.setItemChecked(i, false);
            }
        }
        ((BatOperateTaskListAdapter) (mListView.getAdapter()))
                .updateButton(mListView.getRootView());
    }

    /**
     * 删除选中列表
     * 
     * @param isDeleteUnLock
     *            是否删除已锁
     */
    final void batchDelete(boolean isDeleteUnLock)
    {
        // The SparseBooleanArray can hold false entries for rows that were unchecked again, so
        // only true values count. For {0:true, 2:false, 5:true}, rows 0 and 5 are processed.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int index = 0; index < checked.size(); index++)
        {
            if (checked.valueAt(index))
            {
                int position = checked.keyAt(index);
                // The checked position indexes the adapter's live total list directly. This only
                // matches the row the user saw if the list has not been re-sorted since the
                // selection.
                Cache item = ((BaseTaskListAdapter) mListView.getAdapter()).getTotalList().get(position);
                if (item instanceof LocalPaperInfo)
                {
                    // 本地报纸
                    if (mPaperShelfManager == null)
                    {
                        Log.w("Unexcepted PaperShelfManager");
                        // A missing manager ends the whole method. Items handled before it stay
                        // deleted, and no toast, result or finish follows.
                        return;
                    }
                    LocalPaperInfo paper = (LocalPaperInfo) item;
                    // Locked papers are skipped unless the dialog's check box was ticked; unlocked
                    // ones are always deleted.
                    if (paper.isLock() && !isDeleteUnLock)
                    {
                        continue;
                    }
                    mPaperShelfManager.deletePaper(paper);// 删除本地报纸
                    // After the paper is deleted from the shelf, it is also recorded through
                    // addPaperToDeletedPaper.
                    mPaperShelfManager.addPaperToDeletedPaper(paper);
                }
                else if (item instanceof DownloadXebPaperTask)
                {
                    // 下载任务
                    if (mIBinderService == null)
                    {
                        Log.w("Unexcepted IBinder Serivce");
                        // Same early exit as for a missing shelf manager, here for the inherited
                        // binder service.
                        return;
                    }
                    DownloadXebPaperTask task = (DownloadXebPaperTask) item;
                    if (task.isLock() && !isDeleteUnLock)
                    {
                        continue;
                    }
                    mIBinderService.delTask(task);// 删除下载任务
                }
            }
        }
        // 弹出删除成功的提示框
        ToastUtil.ToastShort(SubLocalPaperOperationActivity.this,
                Util.getWrapperResId(this, "R.string.obvirio_paper_bat_operator_task_del_success", 2131230885));
        // Choices are cleared before the list reloads, so the old positions are not left checked
        // against rows that have moved or vanished.
        mListView.clearChoices();
        // 更新界面
        ((BaseTaskListAdapter) mListView.getAdapter()).updatePaperList();
        ((BaseTaskListAdapter) mListView.getAdapter()).refresh();

        // 通知上一级Activity重新载入本地报纸列表
        setResult(RESULT_OK);

        // Only the delete path clears all notifications; batchLock leaves them as they are.
        NotificationManagerImpl.getInstance(SubLocalPaperOperationActivity.this).clearAllNotification();
        finish();
    }

    /**
     * 弹出删除对话框
     */
    final void showDeleteConfirmDialog()
    {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(Util.getWrapperResId(this, "R.layout.obvirio_paper_mypaper_del_dialog", 2130903054), null);
        // box is final because the OK listener reads it when pressed, and its checked state
        // becomes batchDelete's isDeleteUnLock argument.
        final CheckBox box = (CheckBox) view.findViewById(Util.getWrapperResId(this, "R.id.id_dialog_box", 2131296324));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip", 2131230963));
        builder.setView(view);
        // With cancelable false, the back key does not dismiss the dialog; only OK or Cancel
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(
                Util.getWrapperResId(SubLocalPaperOperationActivity.this, "R.string.obvirio_paper_common_ok", 2131230744),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        boolean isDeleteUnLock = box.isChecked();
                        batchDelete(isDeleteUnLock);
                    }
                }).setNegativeButton(
                Util.getWrapperResId(SubLocalPaperOperationActivity.this, "R.string.obvirio_paper_common_cancel", 2131230740),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * 锁定
     */
    final void batchLock()
    {
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int index = 0; index < checked.size(); index++)
        {
            if (checked.valueAt(index))
            {
                int position = checked.keyAt(index);
                Cache item = ((BaseTaskListAdapter) mListView.getAdapter()).getTotalList().get(position);
                if (item instanceof LocalPaperInfo)
                {
                    if (mPaperShelfManager == null)
                    {
                        Log.w("Unexcepted PaperShelfManager");
                        return;
                    }
                    LocalPaperInfo paper = (LocalPaperInfo) item;
                    // An already locked paper returns from the whole method instead of being
                    // skipped as in batchDelete. Later checked rows stay unlocked, and no toast,
                    // result or finish happens.
                    if (paper.isLock())
                    {
                        return;
                    }
                    mPaperShelfManager.lockPaper(paper);
                }
                else if (item instanceof DownloadXebPaperTask)
                {
                    if (mIBinderService == null)
                    {
                        Log.w("Unexcepted IBinder Serivce");
                        return;
                    }
                    DownloadXebPaperTask task = (DownloadXebPaperTask) item;
                    if (task.isLock())
                    {
                        // Same early return for a task that is already locked.
                        return;
                    }
                    mIBinderService.lockTask(task);
                }
            }
        }
        ToastUtil.ToastShort(SubLocalPaperOperationActivity.this,
                Util.getWrapperResId(this, "R.string.obvirio_paper_bat_operator_task_lock_success", 2131230884));
        mListView.clearChoices();
        // 更新界面
        ((BaseTaskListAdapter) mListView.getAdapter()).updatePaperList();
        ((BaseTaskListAdapter) mListView.getAdapter()).refresh();

        // 通知上一级Activity重新载入本地报纸列表
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 创建界面
     * 
     * @param savedInstanceState
     *            上次保存数据
     * @see com.obvirio.epaper.activities.BasePaperListActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initUI();
    }

    /**
     * 暂停
     * 
     * @see com.obvirio.epaper.activities.BasePaperListActivity#onPause()
     */
    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * 恢复
     * 
     * @see com.obvirio.epaper.activities.BasePaperListActivity#onResume()
     */
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * 停止
     * 
     * @see com.obvirio.epaper.activities.BasePaperListActivity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        // cleanFilter undoes the addFilterPaperLocked call made in initUI. It needs mListView,
        // which onCreate sets through initUI.
        super.onDestroy();
        ((BatOperateTaskListAdapter) (mListView.getAdapter())).cleanFilter();
    }

}
