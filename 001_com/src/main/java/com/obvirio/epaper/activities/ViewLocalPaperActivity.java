/*
 * Screen that lists locally stored papers and their download tasks in a pull-to-refresh list.
 * onCreate first builds the list with a TaskListAdapter and the tap, long-press and refresh
 * listeners, then initData fills popMenus, which maps each OperatorType name to its localized
 * label. The long-press menus are built from those labels and matched back by text to run lock,
 * unlock, delete, stop or restart. Paper actions go through mPaperShelfManager and then reload the
 * adapter; task actions go through mIBinderService and are skipped when it is null. Batch actions
 * and the readers run as child activities, and onActivityResult reloads the list when they return.
 */
package com.obvirio.epaper.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.activities.adapter.BaseTaskListAdapter;
import com.obvirio.epaper.activities.adapter.TaskListAdapter;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.service.NotificationManagerImpl;
import com.obvirio.epaper.util.Common;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.PullToRefreshListView;
import com.obvirio.epaper.widget.PullToRefreshListView.OnRefreshListener;

import java.util.Hashtable;

public class ViewLocalPaperActivity extends BasePaperListActivity {

    private final int REQUEST_CODE_BAT_LOCK = 1;

    private final int REQUEST_CODE_BAT_DELETE = 2;

    /**
     * These three request codes are matched in onActivityResult. Code 3 must equal the literal 3
     * that TaskOnItemClickListener passes when it opens a reader.
     */
    private final int REQUEST_CODE_READ_XEB_PAPER = 3;
    
    /**
     * This is the same key that SortOnClickListener writes as a literal, so both must change
     * together.
     */
    private final String KEY_SORT_SHARED_PREFERENCE = "sort_by";

    /**
     * The sort type values 1 to 3 are stored in preferences and passed to TaskListAdapter.sort by
     * SortOnClickListener.
     */
    private final int SORT_TYPE_RECEIVE_TIME = 1;

    private final int SORT_TYPE_READ_TIME_RECENTLY = 2;

    private final int SORT_TYPE_PAPER_NAME = 3;

    /**
     * Maps each OperatorType name to its menu label. It is null until initData runs, and both
     * option menus read it.
     */
    Hashtable<String, String> popMenus;

    // 批处理删除报刊资源
    final void batchDelete() {
        // The "operator" extra is 0 here and 1 in batchLock, which is how
        // SubLocalPaperOperationActivity tells the two batch modes apart.
        Intent intent = new Intent(ViewLocalPaperActivity.this, SubLocalPaperOperationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operator", 0);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, REQUEST_CODE_BAT_DELETE);
    }

    // 批处理锁定报刊资源
    private void batchLock() {
        // The result comes back under REQUEST_CODE_BAT_LOCK, and onActivityResult reloads the list
        // only when the result is RESULT_OK.
        Intent intent = new Intent(ViewLocalPaperActivity.this, SubLocalPaperOperationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operator", 1);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, REQUEST_CODE_BAT_LOCK);
    }

    // 构建报刊操作菜单
    final void buildPaperOptionMenu(final LocalPaperInfo info) {
        // A null paper (for example a null row passed on by a long press) is logged and no menu is
        // shown.
        if (info == null) {
            Log.w("unexcepted paper");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(info.getPaperTitle());

        // There are always three entries: lock or unlock depending on the paper's current state,
        // then delete, then delete all.
        final CharSequence[] sequences;
        if (info.isLock()) {
            sequences = new CharSequence[3];
            sequences[0] = popMenus.get(OperatorType.UNLOCK.toString());
        }
        else {
            sequences = new CharSequence[3];
            sequences[0] = popMenus.get(OperatorType.LOCK.toString());
        }
        sequences[1] = popMenus.get(OperatorType.DELETE.toString());
        sequences[2] = popMenus.get(OperatorType.DELETE_ALL.toString());

        builder.setItems(sequences, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                // The tapped entry is matched by comparing its label with popMenus. For a locked
                // paper, which = 0 is the UNLOCK label and leads to unlockPaper.
                CharSequence sequence = sequences[which];
                if (sequence.equals(popMenus.get(OperatorType.UNLOCK.toString()))) {
                    unlockPaper(info);
                }
                else if (sequence.equals(popMenus.get(OperatorType.LOCK.toString()))) {
                    lockPaper(info);
                }
                else if (sequence.equals(popMenus.get(OperatorType.DELETE.toString()))) {
                    // Both delete entries open the same confirmation dialog. false limits it to
                    // this paper, while true walks every row in the adapter.
                    deletePaperEx(info, false);
                }
                else if (sequence.equals(popMenus.get(OperatorType.DELETE_ALL.toString()))) {
                    deletePaperEx(info, true);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // 构建任务操作菜单
    final void buildTaskOptionMenu(final DownloadXebPaperTask task) {
        // A null task is logged and no menu is shown.
        if (task == null) {
            Log.w("unexcepted task");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(task.getPaperTitle());

        final CharSequence[] sequences = new CharSequence[3];
        // A task that is neither stopped nor waiting is taken as running and is offered STOP. A
        // stopped or waiting task is offered RESTART.
        if ((task.isStop() == false) && (task.isWaiting() == false)) {
            sequences[0] = popMenus.get(OperatorType.STOP.toString());
        }
        else {
            sequences[0] = popMenus.get(OperatorType.RESTART.toString());
        }

        // The second entry toggles with the lock state, the same way as in the paper menu.
        if (task.isLock()) {
            sequences[1] = popMenus.get(OperatorType.UNLOCK.toString());
        }
        else {
            sequences[1] = popMenus.get(OperatorType.LOCK.toString());
        }

        sequences[2] = popMenus.get(OperatorType.DELETE.toString());

        builder.setItems(sequences, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                CharSequence sequence = sequences[which];
                // RESTART is checked before STOP, so the order only matters if two labels share
                // the same text. Any label that matches nothing falls to the warning branch.
                if (sequence.equals(popMenus.get(OperatorType.RESTART.toString()))) {
                    startTask(task);
                }
                else if (sequence.equals(popMenus.get(OperatorType.STOP.toString()))) {
                    stopTask(task);
                }
                else if (sequence.equals(popMenus.get(OperatorType.UNLOCK.toString()))) {
                    unLockTask(task);
                }
                else if (sequence.equals(popMenus.get(OperatorType.LOCK.toString()))) {
                    lockTask(task);
                }
                else if (sequence.equals(popMenus.get(OperatorType.DELETE.toString()))) {
                    deleteTask(task);
                }
                else {
                    Log.w("unexcepted operation type");
                    return;
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // 删除一份报刊资源
    final void deleteOnePaper(final LocalPaperInfo info) {
        // The deleted list is updated, the list reloaded and notifications cleared only when
        // deletePaper reports success. A failed deletion changes nothing and shows no message.
        boolean deleteResult = mPaperShelfManager.deletePaper(info);
        if (deleteResult) {
            // 加入已删除刊
            mPaperShelfManager.addPaperToDeletedPaper(info);

            TaskListAdapter adapter = (TaskListAdapter)getCorrectAdapter();
            // 刷新任务列表
            adapter.updatePaperList();
            // updatePaperList reloads the data and refresh redraws the rows; both are called after
            // each change.
            adapter.refresh();

            // 清空通知栏
            NotificationManagerImpl.getInstance(this).clearAllNotification();
        }
    }

    // 删除一份报刊资源
    private void deletePaper(final LocalPaperInfo info) {
        // Without a shelf manager the call returns before any dialog is shown.
        if (mPaperShelfManager == null) {
            Log.w("non init paper manager");
            return;
        }

        // A locked paper is refused with a toast. Only unlocked papers reach the confirmation
        // dialog, whose OK button repeats the deleteOnePaper steps inline.
        if (info.isLock()) {
            ToastUtil.ToastShort(this, Util.getWrapperResId(this,
                                                            "R.string.obvirio_paper_can_not_delete_unlocak_paper", R.string.obvirio_paper_can_not_delete_unlocak_paper));
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_common_confirm_delete",
                                                    R.string.obvirio_paper_common_confirm_delete)).setCancelable(false)
                .setPositiveButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_ok",
                                                        R.string.obvirio_paper_common_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
						boolean deleteResult = mPaperShelfManager.deletePaper(info);
						if (deleteResult) {
							// 加入已删除刊
							mPaperShelfManager.addPaperToDeletedPaper(info);

							TaskListAdapter adapter = (TaskListAdapter)getCorrectAdapter();
							// 刷新任务列表
							adapter.updatePaperList();
							adapter.refresh();

							// 清空通知栏
							NotificationManagerImpl.getInstance(ViewLocalPaperActivity.this).clearAllNotification();
						}
						dialog.dismiss();
                    }
                }).setNegativeButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_cancel",
                                                          R.string.obvirio_paper_common_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    // 删除一份报刊资源
    final void deletePaperEx(final LocalPaperInfo info, final boolean deleteAll) {
        // Without a shelf manager no dialog opens, for either a single delete or delete all.
        if (mPaperShelfManager == null) {
            Log.w("non init paper manager");
            return;
        }

        LayoutInflater factory = LayoutInflater.from(ViewLocalPaperActivity.this);
        View dialogContent = factory
            .inflate(Util.getWrapperResId(this, "R.layout.obvirio_paper_mypaper_del_dialog", R.layout.obvirio_paper_mypaper_del_dialog),
                     null);
        // The shelf manager is stored on the checkbox's tag and read back in the OK handler.
        // Ticking the box allows locked items to be deleted as well.
        final CheckBox box = (CheckBox)dialogContent.findViewById(Util.getWrapperResId(this, "R.id.id_dialog_box", R.id.id_dialog_box));
        box.setTag(mPaperShelfManager);
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewLocalPaperActivity.this);
        builder.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_delete_paper",
                                            R.string.obvirio_paper_dialog_delete_paper));
        builder.setView(dialogContent);

        // The dialog cannot be cancelled with Back, so it closes only through OK or Cancel.
        builder.setCancelable(false);
        builder.setPositiveButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_ok",
                                                        R.string.obvirio_paper_common_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    boolean isChecked = box.isChecked();
                    PaperShelfManager manager = (PaperShelfManager)box.getTag();
                    if (deleteAll) {
                        TaskListAdapter adapter = (TaskListAdapter)getCorrectAdapter();
                        // Every row is visited. With the box unticked, the rows [locked paper,
                        // unlocked paper, unlocked task] lose only the second and third.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            Cache cache = adapter.getTotalList().get(i);
                            // A row counts as locked if it is a locked paper or a locked task. Any
                            // other row type is never treated as locked and then matches neither
                            // branch below.
                            boolean rowLocked = ((cache instanceof LocalPaperInfo) && ((LocalPaperInfo)cache).isLock())
                                || ((cache instanceof DownloadXebPaperTask) && ((DownloadXebPaperTask)cache).isLock());
                            // 删除的报刊资源，如果是不保留锁定资源时直接删除，如果保留锁定资源时，删除非锁定资源
                            if ((isChecked == false) && (rowLocked == true)) {
                                continue;
                            }

                            if (cache instanceof LocalPaperInfo) {
                                // A missing manager here, or a missing service below, ends the
                                // handler at once. The list reload, the notification clearing and
                                // the dismiss after the loop are then skipped.
                                if (manager == null) {
                                    Log.w("Unexcepted PaperShelfManager");
                                    return;
                                }
                                LocalPaperInfo localPaperInfo = (LocalPaperInfo)cache;
                                // The result of this deletePaper call is not checked, so the paper
                                // is added to the deleted list whether or not the deletion
                                // succeeded.
                                manager.deletePaper(localPaperInfo);

                                // 加入已删除刊
                                manager.addPaperToDeletedPaper(localPaperInfo);
                            }
                            else if (cache instanceof DownloadXebPaperTask) {
                                if (mIBinderService == null) {
                                    Log.w("Unexcepted IBinder Serivce");
                                    return;
                                }
                                DownloadXebPaperTask task = (DownloadXebPaperTask)cache;
                                // Task rows are removed through the download service, not the
                                // shelf manager.
                                mIBinderService.delTask(task);
                            }
                        }
                        // 刷新任务列表
                        adapter.updatePaperList();
                        // The reload happens once, after the whole loop.
                        adapter.refresh();

                        // 清空通知栏
                        NotificationManagerImpl.getInstance(ViewLocalPaperActivity.this).clearAllNotification();
                    }
                    else {
						// 如果是不保留锁定资源时直接删除，如果保留锁定资源时，删除非锁定资源
	                    if ((isChecked == false) && (info.isLock() == true)) {

	                    }
	                    else {
                    	    // Only reached when the box is ticked or the paper is unlocked.
                    	    // deleteOnePaper reloads the list only if the deletion succeeds.
                    	    deleteOnePaper(info);
	                    }
                    }
                    dialog.dismiss();
                }
            }).setNegativeButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_cancel",
                                                      R.string.obvirio_paper_common_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // 删除一个下载任务
    final void deleteTask(final DownloadTask task1) {
        // Only DownloadXebPaperTask instances can be deleted; anything else, null included, is
        // logged and dropped.
        if ((task1 == null) || (task1 instanceof DownloadXebPaperTask) == false) {
            Log.w("The unexcepted task type");
            return;
        }

        DownloadXebPaperTask task = (DownloadXebPaperTask)task1;
        // A task that is downloading is refused with a long toast and a locked task with a short
        // toast. With no service bound, nothing happens at all.
        if (task.isDownloading()) {
            ToastUtil.ToastLong(super.getBaseContext(),
                                Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_delete_downloading_privileges",
                                                     R.string.obvirio_paper_operator_task_delete_downloading_privileges));
        }
        else if (task.isLock()) {
            ToastUtil.ToastShort(super.getBaseContext(),
                                 Util.getWrapperResId(this, "R.string.obvirio_paper_can_not_delete_unlocak_paper",
                                                      R.string.obvirio_paper_can_not_delete_unlocak_paper));
            return;
        }
        else if (mIBinderService != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ViewLocalPaperActivity.this);
            builder.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip",
                                                  R.string.obvirio_paper_dialog_title_tip));
            builder.setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_common_confirm_delete",
                                                    R.string.obvirio_paper_common_confirm_delete)).setCancelable(false)
                .setPositiveButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_ok",
                                                        R.string.obvirio_paper_common_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        // The task is removed through the service; no adapter reload is done in
                        // this handler.
                        mIBinderService.delTask(task1);
                        dialog.dismiss();
                    }
                }).setNegativeButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_cancel",
                                                          R.string.obvirio_paper_common_cancel), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    // 第一次进入后的操作
    private void firstTime() {
        // Missing external storage shows dialog 4. Otherwise, while the "first_time" preference is
        // unset or true, dialog 5 is shown; onCreateDialog here has no case for 5, so that dialog
        // comes from the parent class.
        if (Common.isExternalStorageAvailable() == false) {
            showDialog(DIALOG_SDCARD_INVALID);
        }
        else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            if (sp.getBoolean("first_time", true)) {
                showDialog(DIALOG_FIRST_ENTER);
            }
        }
    }

    // 初始化组件
    private void initComponent() {
        // The layout must contain list_task, id_btn_delete and id_btn_back, because each is looked
        // up and used without a null check.
        final View rootView = View.inflate(this,
                                           Util.getWrapperResId(this, "R.layout.obvirio_paper_view_local_paper", R.layout.obvirio_paper_view_local_paper),
                                           null);
        setContentView(rootView);

        mListView = (ListView)rootView.findViewById(Util.getWrapperResId(this, "R.id.list_task", R.id.list_task));
        // The adapter's second constructor argument is null here; the data is filled in by
        // updatePaperList below.
        TaskListAdapter adapter = new TaskListAdapter(super.getBaseContext(), null);

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new TaskOnItemClickListener(this));
        mListView.setOnItemLongClickListener(new TaskOnItemLongClickListener(this));
        // The cast requires list_task in the layout to be a PullToRefreshListView.
        PullToRefreshListView pullListView = (PullToRefreshListView)mListView;
        pullListView.setOnRefreshListener(m_refreshListener);

        // The list is loaded once at start. onRefreshComplete is called so the list does not stay
        // in its refreshing state.
        adapter.updatePaperList();
        adapter.refresh();
        pullListView.onRefreshComplete();

        // 底部按钮
        Button button = (Button)rootView.findViewById(Util.getWrapperResId(this, "R.id.id_btn_delete", R.id.id_btn_delete));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                batchDelete();
            }
        });

        button = (Button)rootView.findViewById(Util.getWrapperResId(this, "R.id.id_btn_back", R.id.id_btn_back));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 初始化数据
    private void initData() {
        Resources resources = getResources();
        // The loop compares each constant's name, and all six constants get a label, so a lookup
        // of any OperatorType name in the menus finds an entry.
        popMenus = new Hashtable<String, String>();
        OperatorType types[] = OperatorType.values();
        for (OperatorType type : types) {
            if (type.toString().equals(OperatorType.DELETE.toString())) {
                popMenus.put(type.toString(), resources.getString(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_delete_paper",
                                                                                       R.string.obvirio_paper_dialog_delete_paper)));
            }
            else if (type.toString().equals(OperatorType.LOCK.toString())) {
                popMenus.put(type.toString(), resources.getString(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_lock_paper",
                                                                                       R.string.obvirio_paper_dialog_lock_paper)));
            }
            else if (type.toString().equals(OperatorType.RESTART.toString())) {
                popMenus.put(type.toString(), resources.getString(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_restart_download",
                                                                                        R.string.obvirio_paper_dialog_restart_download)));
            }
            else if (type.toString().equals(OperatorType.STOP.toString())) {
                popMenus.put(type.toString(), resources.getString(Util.getWrapperResId(this, 
                                                                                       "R.string.obvirio_paper_dialog_stop_download", R.string.obvirio_paper_dialog_stop_download)));
            }
            else if (type.toString().equals(OperatorType.UNLOCK.toString())) {
                popMenus.put(type.toString(), resources.getString(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_unlock_paper",
                                                                                       R.string.obvirio_paper_dialog_unlock_paper)));
            }
            else if (type.toString().equals(OperatorType.DELETE_ALL.toString())) {
                popMenus.put(type.toString(), resources.getString(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_delete_paper_all",
                                                                                       R.string.obvirio_paper_dialog_delete_paper_all)));
            }
        }

        // This runs after the labels are loaded and after initComponent has set the content view,
        // so the startup dialogs appear over the built screen.
        firstTime();// 第一次进入
    }

    // 锁定资源
    final void lockPaper(final LocalPaperInfo info) {
        // Without a manager, only a warning is logged. A paper that is already locked gets a
        // toast, and the list is reloaded only when lockPaper returns true.
        if (mPaperShelfManager == null) {
            Log.w("non init paper manager");
        }
        else {
            if (info.isLock()) {
                ToastUtil.ToastShort(this,
                                     Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_lock_duplicate",
                                                          R.string.obvirio_paper_operator_task_lock_duplicate));
            }
            else {
                boolean result = mPaperShelfManager.lockPaper(info);
                if (result) {
                    TaskListAdapter adapter = (TaskListAdapter)getCorrectAdapter();
                    adapter.updatePaperList();
                    adapter.refresh();
                }
            }
        }
    }

    // 锁定下载任务
    final void lockTask(final DownloadTask task) {
        // Null or non-Xeb tasks are logged. An already locked task gets a toast, and with no
        // service bound nothing is sent.
        if ((task == null) || (task instanceof DownloadXebPaperTask) == false) {
            Log.w("The unexcepted task type");
        }
        else {
            DownloadXebPaperTask xebTask = (DownloadXebPaperTask)task;
            if (xebTask.isLock()) {
                ToastUtil.ToastLong(super.getBaseContext(),
                                    Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_lock_duplicate",
                                                         R.string.obvirio_paper_operator_task_lock_duplicate));
                Log.w("The task is lock already");
            }
            else if (mIBinderService != null) {
                mIBinderService.lockTask(task);
            }
        }
    }

    final void refresh() {
        // When the network check fails, or the APN check returns true, the pull indicator is reset
        // and dialog 100 is shown. onCreateDialog here has no case for 100, so that dialog comes
        // from the parent class.
        if ((Common.checkNetWorkState(ViewLocalPaperActivity.this) == false) || Common.isCMMMDefaultAPNAvailable(ViewLocalPaperActivity.this)) {
            ((PullToRefreshListView)mListView).onRefreshComplete();
            showDialog(100);
            return;
        }

        if (mIBinderService != null) {
            // When the service is bound, it is asked to refresh its query tasks; this method does
            // not reset the pull indicator on this path.
            mIBinderService.refreshQueryTask(true, "0,1,2,3");
        }
    }

    // 显示报刊排序菜单
    private void showSortMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_alert_dialog_title",
                                              R.string.obvirio_paper_alert_dialog_title));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // The saved sort type decides which item is checked. An unset value defaults to 1, giving
        // index 0; 3 gives index 2; any value outside 1 to 3 leaves index at 1.
        int sortWay = sp.getInt(KEY_SORT_SHARED_PREFERENCE, SORT_TYPE_RECEIVE_TIME);
        int index = 1;
        if (sortWay == SORT_TYPE_RECEIVE_TIME) {
            index = 0;
        }
        else if (sortWay == SORT_TYPE_READ_TIME_RECENTLY) {
            index = 1;
        }
        else if (sortWay == SORT_TYPE_PAPER_NAME) {
            index = 2;
        }
        // SortOnClickListener applies the reverse mapping, turning the index back into a sort type
        // when an item is tapped.
        builder.setSingleChoiceItems(Util.getWrapperResId(this, "R.array.obvirio_paper_sort_by",
                                                          R.array.obvirio_paper_sort_by), index, new SortOnClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    // 启动下载任务
    final void startTask(final DownloadTask task) {
        // A task that is already downloading gets a duplicate-start toast; only otherwise, and
        // only with a bound service, is the start request sent.
        if (task == null) {
            Log.w("The task is null");
        }
        else if (task.isDownloading()) {
            ToastUtil.ToastLong(super.getBaseContext(),
                                Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_start_duplicate",
                                                     R.string.obvirio_paper_operator_task_start_duplicate));
            Log.w("The task is start downloading already!");
        }
        else if (mIBinderService != null) {
            mIBinderService.startTask(task);
        }
    }

    // 停止下载任务
    final void stopTask(final DownloadTask task) {
        // A task that is already stopped gets a toast; otherwise the stop is sent through the
        // service when it is bound.
        if (task == null) {
            Log.w("The task is null");
        }
        else if (task.isStop()) {
            ToastUtil.ToastShort(this,
                                 Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_stop_duplicate",
                                                      R.string.obvirio_paper_operator_task_stop_duplicate));
            Log.w("the task is stop already!");
        }
        else if (mIBinderService != null) {
            mIBinderService.stopTask(task);
        }
    }

    // 取消锁定下载任务
    final void unLockTask(final DownloadTask task2) {
        // Only a locked DownloadXebPaperTask is sent to the service. An unlocked one gets a toast,
        // and null or other types are logged.
        if ((task2 == null) || (task2 instanceof DownloadXebPaperTask) == false) {
            Log.w("The unexcepted task type");
        }
        else {
            DownloadXebPaperTask task = (DownloadXebPaperTask)task2;
            if (task.isLock() == false) {
                ToastUtil.ToastLong(super.getBaseContext(),
                                    Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_unlock_duplicate",
                                                         R.string.obvirio_paper_operator_task_unlock_duplicate));
                Log.w("The task is unlock already");
            }
            else if (mIBinderService != null) {
                mIBinderService.unlockTask(task);
            }
        }
    }

    // 取消锁定资源
    final void unlockPaper(final LocalPaperInfo info) {
        // Mirrors lockPaper: an already unlocked paper gets a toast, and the list is reloaded only
        // when unlockPaper returns true.
        if (mPaperShelfManager == null) {
            Log.w("non init paper manager");
        }
        else {
            if (info.isLock() == false) {
                ToastUtil.ToastShort(this,
                                     Util.getWrapperResId(this, "R.string.obvirio_paper_operator_task_unlock_duplicate",
                                                          R.string.obvirio_paper_operator_task_unlock_duplicate));
            }
            else {
                boolean result = mPaperShelfManager.unlockPaper(info);
                if (result) {
                    TaskListAdapter adapter = (TaskListAdapter)getCorrectAdapter();
                    adapter.updatePaperList();
                    adapter.refresh();
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The menu key is only logged. Every event, the menu key included, is still passed to the
        // parent class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            Log.v("test");
        }

        return super.dispatchKeyEvent(event);
    }

    // 退出查询模式
    public void exitSearchMode() {
        // isSearchMode is a field of the parent class; this method only clears it.
        isSearchMode = false;
    }

    /**********************************************************************************
     * override method
     **********************************************************************************/
    // 批量操作，来自锁定，批量删除
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Batch results reload the list only on RESULT_OK. A return from a reader always reloads,
        // so lock and read changes show up.
        if ((requestCode == REQUEST_CODE_BAT_DELETE) || (requestCode == REQUEST_CODE_BAT_LOCK)) {
            if (resultCode == Activity.RESULT_OK) {
                // The list is hidden while the adapter reloads and shown again afterwards.
                mListView.setVisibility(View.GONE);

                // 刷新任务列表
                BaseTaskListAdapter adapter = getCorrectAdapter();
                adapter.updatePaperList();
                adapter.refresh();

                mListView.setVisibility(View.VISIBLE);
            }
        }
        else if (requestCode == REQUEST_CODE_READ_XEB_PAPER) {
            mListView.setVisibility(View.GONE);
            // 刷新任务列表
            BaseTaskListAdapter adapter = getCorrectAdapter();
            adapter.updatePaperList();
            adapter.refresh();

            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initComponent must run before initData, because firstTime can show dialogs only once the
        // content view exists.
        super.onCreate(savedInstanceState);
        initComponent();
        initData();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // Ids 1 to 4 are built here and all others go to the parent class. Only the storage dialog
        // has an OK button, and FALURE and DOWNLOAD_PAPER show the same message.
        switch (id) {
        case DIALOG_SUBSCRIBE_LOADING:
            dialog = new AlertDialog.Builder(this)
                .setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip",
                                               R.string.obvirio_paper_dialog_title_tip))
                .setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_subscribe_loading",
                                                              R.string.obvirio_paper_dialog_subscribe_loading)).create();
            break;
        case DIALOG_SUBSCRIBE_FALURE:
            dialog = new AlertDialog.Builder(this)
                .setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip",
                                               R.string.obvirio_paper_dialog_title_tip))
                .setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_conn_falure_retry",
                                                              R.string.obvirio_paper_dialog_conn_falure_retry)).create();
            break;
        case DIALOG_DOWNLOAD_PAPER:
            dialog = new AlertDialog.Builder(this)
                .setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip",
                                               R.string.obvirio_paper_dialog_title_tip))
                .setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_conn_falure_retry",
                                                 R.string.obvirio_paper_dialog_conn_falure_retry)).create();
            break;
        case DIALOG_SDCARD_INVALID:
            dialog = new AlertDialog.Builder(this)
                .setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip",
                                               R.string.obvirio_paper_dialog_title_tip))
                .setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_sdcard_invalid",
                                                 R.string.obvirio_paper_dialog_sdcard_invalid)).setPositiveButton(Util
                                                                                                                   .getWrapperResId(this, "R.string.obvirio_paper_common_ok",
                                                                                                                                    R.string.obvirio_paper_common_ok),
                                                                                                                  new DialogInterface
                                                                                                                  .OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled only if the list was created; a missing adapter is skipped.
        if (mListView != null) {
            BaseTaskListAdapter adapter = getCorrectAdapter();
            if (adapter != null) {
                adapter.bitmapRecycle();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // A true "key_new_paper_update" extra starts a network refresh before super.onStart. A
        // missing extra reads as false.
        Bundle bundle = this.getIntent().getExtras();
        if ((bundle != null) && (bundle.getBoolean("key_new_paper_update") == true)) {
            // 更新
            refresh();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    
    /**********************************************************************************
     * member var
     **********************************************************************************/
    OnRefreshListener m_refreshListener = new OnRefreshListener() {
        @Override
		public void onRefresh() {
			// A pull gesture runs the same refresh as the new-paper extra in onStart. The field is
			// set when the object is created, before initComponent registers it.
			refresh();
		}
    };

    /**
     * These ids are used as switch case labels in onCreateDialog. That works because each one is a
     * final field set to a constant.
     */
    private final int DIALOG_SUBSCRIBE_LOADING = 1;

    private final int DIALOG_SUBSCRIBE_FALURE = 2;

    private final int DIALOG_DOWNLOAD_PAPER = 3;

    private final int DIALOG_SDCARD_INVALID = 4;

    private final int DIALOG_FIRST_ENTER = 5;

    private final int DIALOG_FIRST_ENTER_FREE_NET = 6;
}
