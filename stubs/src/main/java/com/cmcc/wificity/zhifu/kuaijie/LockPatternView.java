// Stand-in for the renamed open-source lock-pattern view: a 3x3 grid drawn with circles that records the cells a finger passes.
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {

	public static final class PatternCell {
		private static final PatternCell[][] CELLS = new PatternCell[3][3];
		static {
			for (int r = 0; r < 3; r++) {
				for (int c = 0; c < 3; c++) {
					CELLS[r][c] = new PatternCell(r, c);
				}
			}
		}
		private final int row;
		private final int column;

		private PatternCell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public static PatternCell of(int row, int column) {
			return CELLS[row][column];
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}
	}

	public interface PatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternDetected(List<PatternCell> pattern);
	}

	public enum DisplayMode {
		Correct, Animate, Wrong
	}

	public static class SavedState extends BaseSavedState {
		public SavedState(Parcel in) {
			super(in);
		}

		SavedState(Parcelable superState) {
			super(superState);
		}
	}

	private final List<PatternCell> pattern = new ArrayList<PatternCell>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		setHapticFeedbackEnabled(enabled);
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		displayMode = DisplayMode.Correct;
		invalidate();
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	private PatternCell cellAt(float x, float y) {
		int col = (int) (x * 3 / Math.max(getWidth(), 1));
		int row = (int) (y * 3 / Math.max(getHeight(), 1));
		return row >= 0 && row < 3 && col >= 0 && col < 3 ? PatternCell.of(row, col) : null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		PatternCell cell = cellAt(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pattern.clear();
			displayMode = DisplayMode.Correct;
			if (listener != null) {
				listener.onPatternCleared();
				listener.onPatternStart();
			}
		case MotionEvent.ACTION_MOVE:
			if (cell != null && !pattern.contains(cell)) {
				pattern.add(cell);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (listener != null && !pattern.isEmpty()) {
				listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
			}
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() / 3f, h = getHeight() / 3f, radius = Math.min(w, h) / 4;
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				boolean on = pattern.contains(PatternCell.of(r, c));
				paint.setColor(!on ? Color.GRAY : displayMode == DisplayMode.Wrong ? Color.RED : Color.GREEN);
				canvas.drawCircle(w * c + w / 2, h * r + h / 2, radius, paint);
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState());
	}
}
