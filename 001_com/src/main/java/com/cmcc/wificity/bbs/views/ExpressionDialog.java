/*
 * Dialog showing a grid of expression icons; picking one reports its name and closes the dialog.
 * The names come from the expression string array resource. Each cell loads the drawable with that
 * same name and stores the name as its view tag, which ExpressionItemClickListener reads on a tap
 * and passes to the listener from setListener.
 */
package com.cmcc.wificity.bbs.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.cmcc.wificity.R;

public class ExpressionDialog extends Dialog {

	private View view;

	private Context context;

	private GridView gridView;

	private String[] expressions;

	ExpressionSelectListener listener;

	public ExpressionDialog(Context context) {
		this(context, R.style.expression_dialog);
	}

	private ExpressionDialog(Context context, int theme) {
		super(context, R.style.expression_dialog);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.expression_dialog,
				null);
		setContentView(view);
		gridView = (GridView) view.findViewById(R.id.gridview);
		gridView.setOnItemClickListener(new ExpressionItemClickListener(this));
		// Loaded before the adapter is set, since getCount reads the array's length.
		expressions = this.context.getResources().getStringArray(
				R.array.expression);
		gridView.setAdapter(new GridAdapter());
	}

	public final void setListener(ExpressionSelectListener listener) {
		this.listener = listener;
	}

	public interface ExpressionSelectListener {
		public void onExpressionSelected(String exptressionName);
	}

	final class GridAdapter extends BaseAdapter {

		@Override
		public final int getCount() {
			return expressions.length;
		}

		@Override
		public final Object getItem(int position) {
			return expressions[position];
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.expression_grid_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.icon);
			// The tag carries the name to the click listener, which reads it from the view rather
			// than from the position.
			view.setTag(getItem(position).toString());
			// getIdentifier finds a drawable by the name itself, so a name "smile" maps to
			// R.drawable.smile; it returns 0 when no drawable has that name.
			imageView.setImageResource(context.getResources().getIdentifier(
					getItem(position).toString(), "drawable",
					context.getPackageName()));
			return view;
		}

	}

}
