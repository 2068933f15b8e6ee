/*
 * A list row that inflates download_child_item into itself and draws one DownloadCategoryInfo: a
 * title, a progress bar, status text and a pause/start button. setDownloadInfo picks texts and
 * visibility from the status code and turns byte counts into a percent. On each call it also
 * attaches a new DownloadItemClickListener carrying the download id, unless the status is 200.
 */
package com.cmcc.wificity.download;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class DownloadItem extends RelativeLayout {

	private Context context;

	private DownloadCategoryInfo info;

	private TextView titleView;

	private TextView progressText;

	private ProgressBar progressBar;

	private ImageButton pauseStartButton;

	public DownloadItem(Context context) {
		super(context);
		initViews(context);
	}

	public DownloadItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DownloadItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Shared by all three constructors. Inflating with this as the root attaches the layout's
	 * children here, so the findViewById calls below search inside it.
	 */
	private void initViews(Context context) {
		this.context = context;

		View.inflate(context, R.layout.download_child_item, this);

		titleView = (TextView) findViewById(R.id.domain);
		progressBar = (ProgressBar) findViewById(R.id.download_progress);
		progressText = (TextView) findViewById(R.id.progress_text);
		pauseStartButton = (ImageButton) findViewById(R.id.download_pause_startbtn);
	}

	public void setDownloadInfo(DownloadCategoryInfo info) {
		this.info = info;
		// A null info leaves every view as it was.
		if (this.info != null) {
			String name = this.info.getName();

			// A null or empty name falls back to the unknown_title string.
			if (name == null || name.length() == 0) {
				name = context.getString(R.string.unknown_title);
			}
			this.titleView.setText(name);
			int status = this.info.getStatus();
			long totalBytes = this.info.getTotalBytes();
			// Completed statuses hide the bar; error statuses among them still show the error
			// text.
			if (Downloads.isStatusCompleted(status)) {
				progressBar.setVisibility(View.GONE);
				if (Downloads.isStatusError(status)) {
					progressText.setVisibility(View.VISIBLE);
					progressText.setText(context
							.getText(R.string.download_error));
				} else {
					progressText.setVisibility(View.GONE);
				}
			} else {
				progressBar.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
				// 190 shows the pending text and 191 the network-wait text. 192 builds "running",
				// and any other status builds the paused text.
				if (status == 190) {
					progressText.setText(context
							.getText(R.string.download_pending));
				} else if (status == 191) {
					progressText.setText(context
							.getText(R.string.download_pending_network));
				} else {
					StringBuilder sb = new StringBuilder();
					if (status == 192) {
						sb.append(context.getText(R.string.download_running));
					} else {
						sb.append(context
								.getText(R.string.download_running_paused));
					}
					// Guards against dividing by zero. For example, 512 of 2048 bytes gives 51200
					// / 2048 = 25 percent; the product is a long, so large files do not overflow.
					if (totalBytes > 0) {
						long currentBytes = this.info.getCurrentBytes();
						long progress = currentBytes * 100 / totalBytes;
						sb.append(' ').append(progress).append("% (")
						.append(Formatter.formatFileSize(context, currentBytes)).append("/")
						.append(Formatter.formatFileSize(context, totalBytes)).append(")");
						progressBar.setProgress((int) progress);
						progressText.setText(sb.toString());
					} else {
						progressBar.setProgress(0);
						progressText.setText(context.getText(R.string.download_wait));
					}
				}
			}
			if (this.info != null) {
				int status_ = this.info.getStatus();
				// Only status 200 hides the button; INVISIBLE keeps its layout space so the row
				// does not shift.
				if (status_ == 200) {
					// 任务完成，按钮不显示
					pauseStartButton.setVisibility(View.INVISIBLE);
				} else {
					pauseStartButton.setVisibility(View.VISIBLE);
					boolean isPause = false;
					// Statuses 191 and 193 show the start icon with isPause false, and every other
					// status shows the pause icon with isPause true.
					if (status_ == 191
							|| status_ == 193) {
						pauseStartButton.setImageResource(R.drawable.download_start);
					} else {
						pauseStartButton.setImageResource(R.drawable.download_pause);
						isPause = true;
					}
					// The listener is replaced on every bind, so a recycled row acts on the
					// download it currently shows.
					long downloadId = this.info.getDownloadId();
					pauseStartButton.setOnClickListener(new DownloadItemClickListener(
							this, isPause, context, downloadId));
				}
			}
		}
	}

}
