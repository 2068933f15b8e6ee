/*
 * Runs as an Android service that keeps one in-memory queue of paper download tasks, drives at
 * most one download handler at a time and reports every change to bound clients. Tasks enter the
 * queue from persistence through retrieveTaskQueue, from addTaskList, or through the QueryTimer
 * created in onCreate. The handler reports back through the IDownloadListener callbacks, which
 * copy progress into the queued task, release the handler and, in auto mode, start the next task.
 * The fields mIsStarted and mDownloadHandler form the shared running state: startTask sets both
 * and releaseDownloadHandler clears both. Clients bind either remotely to register status
 * callbacks or locally to reach the service object.
 */
package com.obvirio.epaper.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.db.CachePersistence;
import com.obvirio.epaper.db.DatabaseHelper.DownloadTaskColumns;
import com.obvirio.epaper.db.DownloadXebPaperTaskPersistence;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.download.AbstractDownloadHandler;
import com.obvirio.epaper.download.DownloadXebPaperHandler;
import com.obvirio.epaper.download.IDownloadListener;
import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.file.FileUtil;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.paper.PaperShelfUtil;
import com.obvirio.epaper.paper.PaperStatReportManager;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;

import java.util.List;

public class DownloadService extends Service implements IDownloadListener,
		IBinderService, IFeedback, IReceiveCommand {

	/**
	 * The private mode field starts at MODE_AUTO and this class never changes it, so every mode
	 * check in the callbacks currently passes.
	 */
	protected static final int MODE_AUTO = 1;

	protected static final int MODE_MANUAL = 2;

	private static final boolean wakeLockEnable = false;

	/**
	 * Persistence used to reload tasks; it is assigned at the end of onCreate, and
	 * retrieveTaskQueue synchronizes on it, so it must not run before onCreate has finished.
	 */
	CachePersistence cpService;

	private Context context;

	/**
	 * Stays null until retrieveTaskQueue or addTaskList creates it; startNextTask and
	 * startTaskQueue dereference it directly, so callers must make sure it exists first.
	 */
	private DownloadTaskQueue queue = null;

	private PaperShelfManager mPaperShelfManager;

	private PaperStatReportManager mPaperStatReportManager;

	/**
	 * Handler for the single running download; it is non-null only between startTask and
	 * releaseDownloadHandler.
	 */
	private AbstractDownloadHandler mDownloadHandler = null;

	/**
	 * True while a handler has been started and not yet released or stopped; startTask only
	 * creates a handler when this is false.
	 */
	private boolean mIsStarted = false;

	private PowerManager.WakeLock wakeLock;

	/**
	 * Created in onCreate; the receiver and refreshQueryTask guard against null before using it.
	 */
	QueryTimer timer;

	/**
	 * Holds the client callbacks registered through the remote binder; notifyDataChanged
	 * broadcasts to them and onDestroy kills the list.
	 */
	final RemoteCallbackList<IRemoteServiceCallback> mCallbacks = new RemoteCallbackList<IRemoteServiceCallback>();

	/**
	 * onDownloadError retries the same task only while its failure count is below this, so counts
	 * 0 to 4 retry and a count of 5 moves on to the next task.
	 */
	protected final int RETRY_TIMES = 5;

	/**
	 * 接收启动任务查询以及客户端升级的广播
	 * */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) {
				Log.w("intent action is null");
				return;
			}

			if (action.equals("com.obvirio.epaper.service.receiver.action.start")) {

				// Defaults apply only when the intent has no extras; if extras exist but lack the
				// product key, Bundle.getString returns null, so productId becomes null rather
				// than "0".
				boolean showToast = false;
				String productId = "0";
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					showToast = bundle.getBoolean("notifyCallback", false);
					productId = bundle.getString("productType");
				}
				if (timer == null) {
					Log.w("unexpected QueryTimer object is null");
				} else {
					timer.startQueryDownloadTask(showToast, productId);
				}
			} else if (action.equals("com.obvirio.epaper.action.client.upgrade")) {
				// A client upgrade stops whichever queued task is downloading, through
				// stopTaskQueue.
				stopTaskQueue();
			}
		}
	};

	/**
	 * Returned by onBind for the remote action; it only lets clients add or remove status
	 * callbacks, and null callbacks are ignored.
	 */
	private final IRemoteService.Stub mBinderRemoteService = new IRemoteService.Stub() {
		@Override
		public void registerCallback(IRemoteServiceCallback cb) {
			if (cb != null) {
				mCallbacks.register(cb);
			}
		}

		@Override
		public void unregisterCallback(IRemoteServiceCallback cb) {
			if (cb != null) {
				mCallbacks.unregister(cb);
			}
		}
	};

	/**
	 * Serializes notifyDataChanged, because RemoteCallbackList allows only one
	 * beginBroadcast/finishBroadcast pass at a time and throws if a second one begins during the
	 * first.
	 */
	Object callbackLock = new Object();

	private int mode = MODE_AUTO;

	/**
	 * 
	 * 复制下载华东电子报的后台任务的部分字段信息
	 * 
	 * @param fieldList
	 * @param src
	 * @param dest
	 */
	private void copyDownloadXebPaperTaskFields(String[] fieldList, DownloadXebPaperTask src,
			DownloadXebPaperTask dest) {
		// Copies only the fields whose names appear in fieldList, matched against the column enum
		// names; names with no branch are ignored. For example {"lock"} with src locked just sets
		// dest.setLock(true). fieldList must be non-null.
		if (src == null || dest == null) {
			Log.w("The src or dest task is null while update the download xeb paper task field");
			return;
		}
		for (int i = 0; i < fieldList.length; i++) {
			String field = fieldList[i];
			if (field.equals(DownloadTaskColumns.type.toString())) {
				dest.setType(src.getType());
			} else if (field.equals(DownloadTaskColumns.priority.toString())) {
				dest.setPriority(src.getPriority());
			} else if (field.equals(DownloadTaskColumns.status.toString())) {
				dest.setStatus(src.getStatus());
			} else if (field.equals(DownloadTaskColumns.url.toString())) {
				dest.setUrl(src.getUrl());
			} else if (field.equals(DownloadTaskColumns.createTaskTime.toString())) {
				dest.setCreateTaskTime(src.getCreateTaskTime());
			} else if (field.equals(DownloadTaskColumns.startDownloadTime.toString())) {
				dest.setStartDownloadTime(src.getStartDownloadTime());
			} else if (field.equals(DownloadTaskColumns.finishDownloadTime.toString())) {
				dest.setFinishDownloadTime(src.getFinishDownloadTime());
			} else if (field.equals(DownloadTaskColumns.failureTimes.toString())) {
				dest.setFailureTimes(src.getFailureTimes());
			} else if (field.equals(DownloadTaskColumns.msgId.toString())) {
				dest.setMsgId(src.getMsgId());
			} else if (field.equals(DownloadTaskColumns.filePath.toString())) {
				dest.setFilePath(src.getFilePath());
			} else if (field.equals(DownloadTaskColumns.fileSize.toString())) {
				dest.setFileSize(src.getFileSize());
			} else if (field.equals(DownloadTaskColumns.paperTitle.toString())) {
				dest.setPaperTitle(src.getPaperTitle());
			} else if (field.equals(DownloadTaskColumns.productId.toString())) {
				dest.setProductId(src.getProductId());
			} else if (field.equals(DownloadTaskColumns.productName.toString())) {
				dest.setProductName(src.getProductName());
			} else if (field.equals(DownloadTaskColumns.pubTime.toString())) {
				dest.setPubTime(src.getPubTime());
			} else if (field.equals(DownloadTaskColumns.lock.toString())) {
				dest.setLock(src.isLock());
			} else if (field.equals(DownloadTaskColumns.skinId.toString())) {
				dest.setSkinId(src.getSkinId());
			}
		}
	}

	/**
	 * 
	 * 判断在队列中是否是已经存在了相同的任务
	 * 
	 * @param task
	 */
	private boolean existTask(DownloadTask task) {
		// A null task counts as already present, so addTaskList skips it. Matching is by msgId,
		// not uuid, and every task is cast to DownloadXebPaperTask; a task whose msgId is null
		// never matches, because equals(null) is false.
		if (task == null) {
			return true;
		}
		String msgId = ((DownloadXebPaperTask) task).getMsgId();
		if (queue == null) {
			Log.w("The download queue is null");
			return false;
		}
		if (queue.isEmpty()) {
			return false;
		}
		for (DownloadTask queueTask : queue) {
			DownloadXebPaperTask tempTask = (DownloadXebPaperTask) queueTask;
			if (tempTask != null && tempTask.getMsgId() != null
					&& tempTask.getMsgId().equals(msgId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * 处理启动服务的命令
	 * 
	 * @param intent
	 */
	private void handleCommand(Intent intent) {
		// The boot action always asks for a reload, while the start action reloads only when the
		// queue is missing or empty; both then try to start the queue, and any other action is
		// ignored.
		if (intent == null) {
			Log.w("Unexcepted null Intent recieved on DownloadService!");
			return;
		}
		String action = intent.getAction();
		if (action == null || action.equals("")) {
			Log.w("Unexcepted intent action recieved on DownloadService!");
			return;
		} else {
			if ("com.obvirio.epaper.service.action.initOnBoot".equals(action)) {
				retrieveTaskQueue();
				startTaskQueue();
			} else if ("com.obvirio.epaper.service.action.startService".equals(action)) {
				if (queue == null || queue.isEmpty()) {
					retrieveTaskQueue();
					Log.i("intent action on service retrieve task queue");
				}
				startTaskQueue();
			}
		}
	}

	/**
	 * mIsStarted must be cleared before any later startTask, otherwise startTask takes its busy
	 * branch and only marks the task instead of downloading it; that is why every callback
	 * releases before starting the next task.
	 */
	private void releaseDownloadHandler() {
		mIsStarted = false;
		if (mDownloadHandler != null) {
			mDownloadHandler.release();
			mDownloadHandler = null;
		}
	}

	private void saveDownloadQueue() {
		if (queue == null || queue.isEmpty()) {
			Log.w("The task is empty while save the download queue");
			return;
		}
	}

	/**
	 * 
	 * 开始下一个任务
	 */
	private void startNextTask() {
		// queue.nextTask() may return null; startTask then just logs and returns.
		Log.i("start next task");
		startTask(queue.nextTask());
	}

	/**
	 * Finds the queued entry with the same uuid and updates only the first match. A null fieldList
	 * replaces the entry with the caller's object; otherwise the listed fields are copied onto the
	 * queued object, so the queue keeps its own instance. The presence check before the loop uses
	 * msgId, while the loop matches uuid.
	 */
	private void updateTask(DownloadTask task, String[] fieldList) {
		if (task == null) {
			Log.w("the task that will be update is null");
			return;
		}
		if (queue == null || queue.isEmpty()) {
			Log.w("the download queue is empty while update the task");
			return;
		}
		if (!existTask(task)) {
			Log.w("the task that will be update is not exist in download queue");
			return;
		}
		for (int i = 0; i < queue.size(); i++) {
			DownloadTask tqTask = queue.get(i);
			if (tqTask == null || tqTask.getUuid() == null
					|| !tqTask.getUuid().equals(task.getUuid())) {
				continue;
			}
			if (fieldList == null) {
				queue.set(i, task);
			} else {
				if (!(tqTask instanceof DownloadXebPaperTask)) {
					Log.w("Unexcepted Download Task type");
					break;
				}
				if (!(task instanceof DownloadXebPaperTask)) {
					Log.w("Unexcepted Download Task type");
					break;
				}
				copyDownloadXebPaperTaskFields(fieldList, (DownloadXebPaperTask) task,
						(DownloadXebPaperTask) tqTask);
			}
			// Writes back whichever object now represents the task: the caller's object on full
			// replace, or the updated queued object.
			queue.set(i, fieldList == null ? task : tqTask);
			break;
		}
	}

	/**
	 * 
	 * 更新指定任务的锁的状态，这个目前只支持华东电子报
	 * 
	 * @param task
	 */
	private void updateTaskLockStatus(DownloadTask task, boolean locked, boolean notifyUI) {
		// queue.contains relies on the task's equals. The lock is set on the caller's object, then
		// only the lock field is copied into the queued copy, and clients get a type 1 broadcast.
		if (task == null) {
			Log.w("The task that will change lock status is null");
			return;
		}
		if (queue == null || !queue.contains(task)) {
			Log.w("The download task list don't contains the task while change the task lock status");
			return;
		}
		if (!(task instanceof DownloadXebPaperTask)) {
			Log.w("Unexcepted task type that will change the lock status");
			return;
		}
		DownloadXebPaperTask xebTask = (DownloadXebPaperTask) task;
		xebTask.setLock(locked);
		updateTask(xebTask, new String[] {
			DownloadTaskColumns.lock.toString()
		});
		notifyDataChanged(1, -1);
	}

	/**
	 * Unlike updateTask, this visits every queue entry with a matching uuid and does not stop at
	 * the first. A wrong task type returns at once, leaving entries already updated as they are.
	 * Queued entries are assumed to have a non-null uuid.
	 */
	private void updateTasks(List<DownloadTask> list, String[] fieldList) {
		if (list == null) {
			Log.w("The task list that will be update is null");
			return;
		}
		if (queue == null || queue.isEmpty()) {
			Log.w("The download queue is empty while update the task list");
			return;
		}
		for (DownloadTask src : list) {
			for (int i = 0; i < queue.size(); i++) {
				DownloadTask dest = queue.get(i);
				if (dest.getUuid().equals(src.getUuid())) {
					if (!(src instanceof DownloadXebPaperTask)) {
						Log.w("Unexcepted Download Task type");
						return;
					}
					if (!(dest instanceof DownloadXebPaperTask)) {
						Log.w("Unexcepted Download Task type");
						return;
					}
					if (fieldList == null) {
						queue.set(i, src);
						Log.i("update the total task to queue success");
					} else {
						copyDownloadXebPaperTaskFields(fieldList, (DownloadXebPaperTask) src,
								(DownloadXebPaperTask) dest);
						Log.i("update the download task specified fields to queue success , the task is (" + dest.getUuid() + ")");
					}
				}
			}
		}
	}

	/*
	 * 增加任务，这里会自动执行任务的添加，要是非自动模式则不启用任务
	 * 
	 */
	@Override
	public void addTaskList(List<DownloadTask> list) {
		// The queue is created lazily here when no reload has happened. Tasks are added one at a
		// time, so duplicates inside the same list are caught too: msgIds A, B, A add A and B and
		// skip the second A. One type 1 broadcast follows even if every task was skipped.
		if (list == null || list.isEmpty()) {
			Log.w("the task list that will be add to queue is empty");
			return;
		}
		if (queue == null) {
			queue = new DownloadTaskQueue(context, this.cpService);
		}
		for (DownloadTask task : list) {
			if (existTask(task)) {
				Log.w("the task that be add is duplicated, the task id (" + task.getUuid() + ")");
				continue;
			}
			queue.add(task);
			Log.i("add task to download queue success, the task id (" + task.getUuid() + ")");
		}
		notifyDataChanged(1, -1);
		Log.i("the download queue is start is " + mIsStarted);
		// Starts downloading only when no handler is running; otherwise new tasks wait in the
		// queue.
		if (mode == MODE_AUTO && !mIsStarted) {
			startNextTask();
		}
	}

	@Override
	public void onDownloadCompleted(AbstractDownloadHandler obj) {
		// The handler is released first so that startNextTask can create a new one. There are four
		// outcomes: a duplicate task, a duplicate file on the shelf, a failed shelf add, or
		// success. The first two and success remove the task and broadcast type 3.
		DownloadTask task = obj.getTask();
		if (task == null) {
			Log.w("The download handler task is null");
			return;
		}
		Log.i("The task download completed task id (" + task.getUuid() + ")");
		releaseDownloadHandler();

		if (mPaperShelfManager == null) {
			Log.e("unexcepted paper shelf manager null");
			return;
		}
		// 检查并去处重复的任务
		if (PaperShelfUtil.isDuplicatedTask((DownloadXebPaperTask) task, this)) {
			if (queue != null && !queue.isEmpty()) {
				queue.remove(task);
				FileUtil.deleteFile(((DownloadXebPaperTask) task).getFilePath());
				notifyDataChanged(3, -1);
			}
			if (mode == MODE_AUTO && !mIsStarted) {
				startNextTask();
			}
			Log.w("check the duplicated download the paper");
			return;
		}

		// The duplicate checks remove the task and delete its file only when the queue is
		// non-empty, and they start the next task in either case.
		if (mPaperShelfManager.existDuplicatedFile(((DownloadXebPaperTask) task).getFilePath())) {
			if (queue != null && !queue.isEmpty()) {
				queue.remove(task);
				FileUtil.deleteFile(((DownloadXebPaperTask) task).getFilePath());
				notifyDataChanged(3, -1);
			}
			Log.i("paper shelf is exist duplicated file");
			if (mode == MODE_AUTO && !mIsStarted) {
				startNextTask();
			}
			return;
		}
		// 添加到书架
		if (!mPaperShelfManager.addPaper((DownloadXebPaperTask) task)) {
			// 删除文件
			FileUtil.deleteFile(((DownloadXebPaperTask) task).getFilePath());
			((DownloadXebPaperTask) task).setFileSize(0L);
			((DownloadXebPaperTask) task).setRange(0L);
			((DownloadXebPaperTask) task).setStatus(5);
			// After a failed shelf add, the task stays queued with its file deleted, size and
			// range reset to 0 and status 5. It is reported with code 1, and the next task starts
			// without the mode check used on the other paths.
			notifyDataChanged(8, -1);
			if (mPaperStatReportManager == null) {
				mPaperStatReportManager = new PaperStatReportManager(context);
			}
			mPaperStatReportManager.addReportTask((DownloadXebPaperTask) task, 1);
			startNextTask();
		} else {
			// check toast and notification
			DownloadXebPaperTask xebTask = (DownloadXebPaperTask) task;
			// A message is shown only for a task downloaded outside free time that leaves the
			// queue empty. With one queued task, removal gives size 0 and showMessage stays true;
			// with two, size 1 makes it false. If the queue was already empty, the value stays as
			// computed here.
			boolean showMessage = xebTask.isInFreeTime() == false;

			if (queue != null && !queue.isEmpty()) {
				queue.remove(task);
				notifyDataChanged(3, -1);
				if (showMessage && queue.size() == 0) {
					showMessage = true;
				} else {
					showMessage = false;
				}
			}
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			// The preference key is read from a string resource looked up by name with a numeric
			// fallback id, and it defaults to true when unset.
			boolean show_notification = sharedPreferences.getBoolean(
					getResources().getString(Util.getWrapperResId(context, "R.string.obvirio_paper_PREFS_SHOW_NOTIFICATION", 2131230734)), true);
			if (show_notification) {
				NotificationManagerImpl.getInstance(this).updateXebDownload(xebTask, showMessage);
			} else {
				NotificationManagerImpl.getInstance(this).clearAllNotification();
			}
			if (mPaperStatReportManager == null) {
				mPaperStatReportManager = new PaperStatReportManager(context);
			}
			mPaperStatReportManager.addReportTask((DownloadXebPaperTask) task, 0);

			// 启动下一个任务
			if (mode == MODE_AUTO && !mIsStarted) {
				startNextTask();
			}
		}
	}

	/*
	 * 下载错误的处理以及调用的操作处理
	 */
	@Override
	public void onDownloadError(AbstractDownloadHandler obj, int errorCode) {
		// Notifications are cleared and a code 1 report is recorded for every error before
		// branching on the code.
		NotificationManagerImpl.getInstance(this).clearAllNotification();
		DownloadTask task = obj.getTask();
		if (task == null) {
			Log.w("The download handler task is null");
			return;
		}
		if (mPaperStatReportManager == null) {
			mPaperStatReportManager = new PaperStatReportManager(context);
		}
		mPaperStatReportManager.addReportTask((DownloadXebPaperTask) task, 1);

		// For code 1008 the task is deleted from the queue along with its file, instead of being
		// retried, and the next task starts.
		if (errorCode == 1008) {
			delTask(task);
			notifyDataChanged(4, errorCode);
			releaseDownloadHandler();
			// 启动下一任务
			if (mode == MODE_AUTO && !mIsStarted) {
				startNextTask();
			}
			return;
		}
		Log.i("The task download failure task id (" + task.getUuid() + ")");

		// Copies the handler's progress fields back into the queued copy, so failureTimes checked
		// below is the value the handler left on the task.
		updateTask(task, new String[] {
				DownloadTaskColumns.range.toString(),
				DownloadTaskColumns.status.toString(),
				DownloadTaskColumns.startDownloadTime.toString(),
				DownloadTaskColumns.fileSize.toString(),
				DownloadTaskColumns.failureTimes.toString()
		});
		notifyDataChanged(1, -1);

		releaseDownloadHandler();
		notifyDataChanged(4, errorCode);
		if (task.getFailureTimes() < RETRY_TIMES) {
			// Without network, the task is neither retried nor followed by the next one; the queue
			// stays idle until reStartErrorTaskInQueue or another start call.
			if (Util.checkNetWorkState(context)) {
				startTask(task);
			} else {
				Log.w("netword is not available, not try.");
			}
		} else {
			Log.i("The task retry times is super than the limit number");
			// 启动下一个任务
			if (mode == MODE_AUTO && !mIsStarted) {
				startNextTask();
			}
		}
	}

	/*
	 * 下载进度消息通知
	 */
	@Override
	public void onDownloadProcess(AbstractDownloadHandler obj, int percentage) {
		// Copies progress into the queued task and refreshes the notification on every progress
		// callback, with false as the notification flag.
		DownloadTask task = obj.getTask();
		if (task == null) {
			Log.w("the download handler task is null");
			return;
		}
		updateTask(task, new String[] {
				DownloadTaskColumns.range.toString(),
				DownloadTaskColumns.status.toString(),
				DownloadTaskColumns.startDownloadTime.toString(),
				DownloadTaskColumns.fileSize.toString(),
				DownloadTaskColumns.failureTimes.toString()
		});
		notifyDataChanged(1, -1);
		NotificationManagerImpl.getInstance(this).updateXebDownload((DownloadXebPaperTask) task, false);
	}

	@Override
	public void onDownloadStarted(AbstractDownloadHandler obj) {
		DownloadTask task = obj.getTask();
		if (task == null) {
			Log.w("The download handler task is null");
			return;
		}
		Log.i("start The task download, the task id (" + task.getUuid() + ")");

		notifyDataChanged(1, -1);
		DownloadXebPaperTask xebTask = (DownloadXebPaperTask) task;
		// A range of 0, the value set when a task's file is discarded, marks a download starting
		// from nothing; any other range marks a resumed one, and the flag tells the notification
		// which case applies.
		boolean isStart = xebTask.getRange() == 0 ? true : false;
		NotificationManagerImpl.getInstance(this).updateXebDownload(xebTask, isStart);
	}

	@Override
	public void onDownloadStatusChanged(AbstractDownloadHandler obj, int status) {

	}

	@Override
	public void onDownloadTerminated(AbstractDownloadHandler obj) {
		// Unlike completion or error, termination does not start another task; the queue stays
		// idle until startTaskQueue or addTaskList runs.
		DownloadTask task = obj.getTask();
		if (task == null) {
			Log.w("the download handler task is null");
			return;
		}
		Log.i("the task download terminated, the task id (" + task.getUuid() + ")");
		updateTask(task, new String[] {
				DownloadTaskColumns.range.toString(),
				DownloadTaskColumns.status.toString(),
				DownloadTaskColumns.startDownloadTime.toString(),
				DownloadTaskColumns.fileSize.toString(),
				DownloadTaskColumns.failureTimes.toString()
		});

		releaseDownloadHandler();
		notifyDataChanged(1, -1);
		NotificationManagerImpl.getInstance(this).clearAllNotification();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only the two known actions return a binder; any other action returns null, so such a
		// bind gets no interface.
		if ("com.obvirio.epaper.service.IRemoteService".equals(intent.getAction())) {
			// bind for remote service
			Log.i("----- DownloadService onBind - Binder RemoteService -----");
			return mBinderRemoteService;
		} else if ("com.obvirio.epaper.service.IBinderService".equals(intent.getAction())) {
			// bind for local service
			Log.i("----- DownloadService onBind - Binder Service -----");
			return binder;
		}
		Log.w("no bind service found");
		return null;
	}

	@Override
	public void onCreate() {
		Log.i("----- DownloadService onCreate -----");

		// context is the base context captured once and shared by the queue, handlers and managers
		// created later.
		context = getBaseContext();

		mPaperShelfManager = new PaperShelfManager(context);
		mPaperStatReportManager = new PaperStatReportManager(context);
		timer = new QueryTimer(getBaseContext(), this);
		// 自动任务查询
		timer.schedule(30000L, false, "0", false);
		// Keep Wi-Fi on while the device sleeps.
		android.provider.Settings.System.putInt(context.getContentResolver(),
				android.provider.Settings.System.WIFI_SLEEP_POLICY,
				Settings.System.WIFI_SLEEP_POLICY_NEVER);

		// The receiver is registered here and unregistered in onDestroy, so the pair must stay
		// balanced.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obvirio.epaper.service.receiver.action.start");
		filter.addAction("com.obvirio.epaper.action.client.upgrade");
		registerReceiver(mReceiver, filter);
		cpService = new DownloadXebPaperTaskPersistence(context);
	}

	@Override
	public void onDestroy() {
		Log.i("----- DownloadService onDestroy -----");

		NotificationManagerImpl.getInstance(this).clearAllNotification();
		// mCallbacks.kill() below unregisters all clients, so no status broadcast can reach them
		// after this point.
		ToastUtil.ToastShort(this, "Close the servcie");
		mCallbacks.kill();
		// 保存下载队列
		saveDownloadQueue();
		releaseDownloadHandler();
		// Releases the wake lock only if one was acquired; this class never assigns it.
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		unregisterReceiver(mReceiver);
	}

	@Override
	public void onDownloadBreakPoint(AbstractDownloadHandler obj) {
		// Copies progress back, releases the handler and then decides whether to reconnect.
		DownloadTask task = obj.getTask();
		if (task == null) {
			Log.w("The download handler task is null");
			return;
		}
		// 更新任务相关信息
		updateTask(task, new String[] {
				DownloadTaskColumns.range.toString(),
				DownloadTaskColumns.status.toString(),
				DownloadTaskColumns.startDownloadTime.toString(),
				DownloadTaskColumns.fileSize.toString(),
				DownloadTaskColumns.failureTimes.toString()
		});
		Log.i("task connection break");
		releaseDownloadHandler();
		// 连接断开重连
		if (!Util.checkNetWorkState(context)
				|| 3 != task.getStatus()) {
			Log.w("netword is not available, not try.");
			stopTask(task);
		} else {
			startTask(task);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Older start path; both entry points share handleCommand.
		handleCommand(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleCommand(intent);
		// START_STICKY makes the system restart the service after it is killed and redeliver a
		// null intent, which handleCommand logs and ignores.
		return START_STICKY;
	}

	/*
	 * 网络可用时重新启动下载队列
	 * 
	 */
	@Override
	public void reStartErrorTaskInQueue() {
		// Reloads the queue only when it is empty, so tasks in memory keep their newer progress,
		// then tries to start the queue.
		if (!Util.checkNetWorkState(context)) {
			Log.w("network is not available");
			return;
		}
		if (queue == null || queue.isEmpty()) {
			// 重新加载任务队列
			retrieveTaskQueue();
		}
		// 直接开始队列重新启动
		startTaskQueue();
	}

	@Override
	public void refreshQueryTask(boolean showNotice, String productId) {
		if (timer == null) {
			Log.e("unexcepted null timer when refresh query task");
			return;
		}
		Log.i("manual refresh query task");
		// Asks the timer for an immediate query, passing true as its last argument; the onCreate
		// call passes false in that position.
		timer.schedule(showNotice, productId, true);
	}

	/*
	 * 重新加载任务队列
	 */
	@Override
	public void retrieveTaskQueue() {
		// Does nothing when the queue already holds tasks, so the in-memory queue, which has newer
		// progress, is not replaced. Otherwise it installs a fresh queue and fills it from a
		// default Expression query. When nothing is stored, the queue is left empty but non-null,
		// which getDownloadQueue and stopTaskQueue rely on.
		Log.i(">>>>> start retrieve the download task queue");
		if (queue != null && !queue.isEmpty()) {
			Log.w("there is task exist when retrieve task queue");
			return;
		}
		queue = new DownloadTaskQueue(this, cpService);

		List<Cache> cacheList = null;
		// open, query and close run under the persistence lock, so concurrent reloads cannot
		// interleave on the same database object.
		synchronized (cpService) {
			cpService.open();
			Expression expression = new Expression();
			cacheList = cpService.query(expression);
			cpService.close();
		}
		if (cacheList == null || cacheList.isEmpty()) {
			return;
		}
		queue.retrieve(cacheList);
		Log.i(">>>>> finish retrieve the download task queue, total tasks is " + queue.size());
	}

	@Override
	public void startTask(DownloadTask task) {
		// The task must already be queued; contains uses equals. When idle, a handler is created
		// for this task and started. When busy with the same task nothing changes, and when busy
		// with another task this one is only marked with status 1 and broadcast, not started.
		if (task == null) {
			Log.w("the null task when start the task");
			return;
		}
		if (queue == null || !queue.contains(task)) {
			Log.w("The download task list do not contains this task");
			return;
		}

		if (!mIsStarted) {
			mIsStarted = true;
			mDownloadHandler = new DownloadXebPaperHandler(context, (DownloadXebPaperTask) task,
					this);
			mDownloadHandler.start();
		} else {
			if (mDownloadHandler == null) {
				Log.e("Unexcepted null download handle while start the task");
				return;
			}
			DownloadTask dTask = mDownloadHandler.getTask();
			if (dTask != null && dTask.equals(task)) {
				Log.w("the task is downloading already!");
				return;
			}
			task.setStatus(1);
			updateTask(task, new String[] {
				DownloadTaskColumns.status.toString()
			});
			notifyDataChanged(1, -1);
		}
	}

	@Override
	public void startTaskQueue() {
		// Requires a non-null queue. If nextTask gives nothing but tasks remain, the first task is
		// retried only when it is in error, after forcing status 3; otherwise nothing starts. An
		// empty queue passes null to startTask, which only logs.
		if (!mIsStarted) {
			// 启动下一个任务
			DownloadTask task = queue.nextTask();
			if (task == null && queue.size() > 0) {
				task = queue.getFirst();
				if (task.isError()) {
					task.setStatus(3);
					Log.i("redownload a task at error staus, and set it's status to DOWNLOADING.");
				} else {
					return;
				}
			}
			startTask(task);
		}
	}

	@Override
	public void stopTask(DownloadTask task) {
		if (task == null) {
			return;
		}
		if (queue == null || !queue.contains(task)) {
			Log.w("the download task list don't contains this task");
			return;
		}
		if (mIsStarted) {
			// 停止下载任务
			if (mDownloadHandler == null) {
				Log.e("unexcepted null download handler while stop the task");
				return;
			}
			DownloadTask dTask = mDownloadHandler.getTask();
			if (dTask != null && dTask.equals(task)) {
				mIsStarted = false;
				mDownloadHandler.stop();
				return;
			}
		}
		// 由于任务没有开始，暂停的时候直接将任务状态修改为暂停
		task.setStatus(4);
		updateTask(task, new String[] {
			DownloadTaskColumns.status.toString()
		});
		notifyDataChanged(1, -1);
	}

	/*
	 * 停止任务队列中正在下载的任务
	 */
	@Override
	public void stopTaskQueue() {
		// Reloading first guarantees the queue is non-null. The first task reporting isDownloading
		// is stopped; if none does, stopTask receives null and returns immediately.
		retrieveTaskQueue();
		DownloadTask task = null;
		for (int i = 0; i < queue.size(); i++) {
			DownloadTask current = queue.get(i);
			if (current.isDownloading()) {
				task = current;
				break;
			}
		}
		stopTask(task);
	}

	@Override
	public void lockTask(DownloadTask task) {
		// Both lock and unlock go through updateTaskLockStatus, which sets the flag on the given
		// object before copying it into the queue.
		updateTaskLockStatus(task, true, true);
	}

	@Override
	public void unlockTask(DownloadTask task) {
		updateTaskLockStatus(task, false, true);
	}

	@Override
	public void lockTaskList(List<DownloadTask> list) {
		// Only the lock field is copied from each list item into the matching queued task, so
		// callers must set the desired lock value on the items beforehand; this method never sets
		// it.
		if (list == null || list.isEmpty()) {
			Log.w("The task list that will change lock status is empty");
			return;
		}
		if (queue == null || queue.isEmpty()) {
			Log.w("The download queue that will lock item in it is empty");
			return;
		}
		updateTasks(list, new String[] {
			DownloadTaskColumns.lock.toString()
		});
		notifyDataChanged(1, -1);
	}

	@Override
	public void delTask(DownloadTask task) {
		// The file is deleted and clients notified only when the queue actually removed the task;
		// the task is cast to DownloadXebPaperTask to get its file path.
		if (task == null) {
			Log.w("the task that will be deleted is null");
			return;
		}
		if (queue != null && !queue.isEmpty()) {
			Log.i("delete the task from the queue, task id (" + task.getUuid() + ")");
			if (queue.remove(task)) {
				FileUtil.deleteFile(((DownloadXebPaperTask) task).getFilePath());
				notifyDataChanged(1, -1);
			}
		} else {
			Log.w("the queue is empty while delete task from it");
		}
	}

	@Override
	public void delTaskList(List<DownloadTask> list) {

	}

	/**
	 * Sends (type, errorCode) to every registered client. A RemoteException from one client is
	 * printed and the loop continues, and finishBroadcast always ends the pass begun by
	 * beginBroadcast. In this class type 1 follows queue changes, 3 a removal after completion, 4
	 * carries a download error code, 5 to 7 report query results and 8 a failed shelf add.
	 */
	public void notifyDataChanged(int type, int errorCode) {
		// Broadcast to all clients the new value.
		final int N;
		if (null == mCallbacks) {
			Log.e("unexcepted no callback found");
			return;
		}
		synchronized (callbackLock) {
			N = mCallbacks.beginBroadcast();
			for (int i = 0; i < N; i++) {
				try {
					mCallbacks.getBroadcastItem(i).notifyStatusChanged(type, errorCode);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			mCallbacks.finishBroadcast();
		}
	}

	@Override
	public void notifyQueryResult(int totalCount, boolean showOnUI, int duplicatedCount) {
		// Nothing is sent unless showOnUI is true. A positive total wins over duplicates: total 3
		// and duplicates 2 send type 6 with 3, total 0 and duplicates 2 send type 5 with 2, and
		// both 0 send type 7.
		if (showOnUI) {
			if (totalCount > 0) {
				notifyDataChanged(6, totalCount);
			} else if (duplicatedCount > 0) {
				// 去除全部是重复下载的内容
				notifyDataChanged(5, duplicatedCount);
			} else {
				notifyDataChanged(7, -1);
			}
		}
	}

	/**
	 * Local binder returned for the in-process bind action; callers get the service object itself
	 * instead of going through IPC.
	 */
	public class DownloadServiceBinder extends Binder {
		public Service getService() {
			return DownloadService.this;
		}
	}

	private final IBinder binder = new DownloadServiceBinder();

	@Override
	public DownloadTaskQueue getDownloadQueue() {
		retrieveTaskQueue();
		return queue;
	}

}
