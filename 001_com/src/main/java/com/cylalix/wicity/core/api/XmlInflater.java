package com.cylalix.wicity.core.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalix.wicity.core.Log;
import com.cylalix.wicity.core.TYDrawableHelper;
import com.cylalix.wicity.core.manager.ThemeManager;

/**
 * Builds views from a plain-text layout file of an app2 package (the app's folder holds layout/ and
 * drawable-* folders). Views are found by android:tag; "@drawable/x" is the app's image x.png or,
 * failing that, the host's drawable x.
 */
public final class XmlInflater {

	private static final String NS = "http://schemas.android.com/apk/res/android";
	private static final String TAG = "XmlInflater";

	/**
	 * Inflates the layout at path. With root, the views are added to root and root is returned,
	 * else the top view of the file; null when the file cannot be read.
	 */
	public static View inflate(Context context, String path, ViewGroup root) {
		InputStream in = null;
		try {
			File file = new File(path);
			in = new FileInputStream(file);
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, "UTF-8");
			int type;
			while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
			}
			if (type != XmlPullParser.START_TAG) {
				return root;
			}
			Builder b = new Builder(context, file.getParentFile().getParentFile().getName(), parser);
			if ("merge".equals(parser.getName())) {
				b.children(root);
				return root;
			}
			View view = b.build(root);
			if (root == null) {
				return view;
			}
			root.addView(view);
			return root;
		} catch (Exception e) {
			Log.e(TAG, "cannot inflate " + path, e);
			return root;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	private static final class Builder {
		final Context context;
		final String appid;
		final XmlPullParser parser;
		final Map<String, Integer> ids = new HashMap<String, Integer>();

		Builder(Context context, String appid, XmlPullParser parser) {
			this.context = context;
			this.appid = appid;
			this.parser = parser;
		}

		/** Builds the view at the parser's start tag and its children; parent gives the layout params. */
		View build(ViewGroup parent) throws Exception {
			String name = parser.getName();
			if (name.indexOf('.') < 0) {
				name = ("View".equals(name) || "ViewStub".equals(name) || "SurfaceView".equals(name)
						? "android.view." : "android.widget.") + name;
			}
			Class<?> cls = Class.forName(name, true, context.getClassLoader());
			View view;
			try {
				Constructor<?> c = cls.getConstructor(Context.class, AttributeSet.class);
				// No AttributeSet: the framework reads only compiled XML; apply() sets the attributes.
				view = (View) c.newInstance(context, null);
			} catch (NoSuchMethodException e) {
				view = (View) cls.getConstructor(Context.class).newInstance(context);
			}
			ViewGroup.LayoutParams lp = layoutParams(parent);
			apply(view);
			if (lp != null) {
				view.setLayoutParams(lp);
			}
			if (view instanceof ViewGroup) {
				children((ViewGroup) view);
			} else {
				skip();
			}
			return view;
		}

		void children(ViewGroup group) throws Exception {
			int depth = parser.getDepth();
			int type;
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
				if (type == XmlPullParser.START_TAG) {
					group.addView(build(group));
				}
			}
		}

		void skip() throws Exception {
			int depth = parser.getDepth();
			int type;
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
			}
		}

		String attr(String name) {
			return parser.getAttributeValue(NS, name);
		}

		int id(String ref) {
			String key = ref.substring(ref.indexOf('/') + 1);
			Integer id = ids.get(key);
			if (id == null) {
				id = View.generateViewId();
				ids.put(key, id);
			}
			return id;
		}

		int dimen(String value) {
			if ("match_parent".equals(value) || "fill_parent".equals(value)) {
				return ViewGroup.LayoutParams.MATCH_PARENT;
			}
			if ("wrap_content".equals(value)) {
				return ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			return (int) dimension(value);
		}

		float dimension(String value) {
			String v = value.trim();
			int unit = TypedValue.COMPLEX_UNIT_PX;
			if (v.endsWith("dip")) {
				unit = TypedValue.COMPLEX_UNIT_DIP;
				v = v.substring(0, v.length() - 3);
			} else if (v.endsWith("dp") || v.endsWith("sp") || v.endsWith("px")) {
				unit = v.endsWith("dp") ? TypedValue.COMPLEX_UNIT_DIP
						: v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
				v = v.substring(0, v.length() - 2);
			}
			return TypedValue.applyDimension(unit, Float.parseFloat(v), context.getResources().getDisplayMetrics());
		}

		int gravity(String value) {
			int g = 0;
			for (String s : value.split("\\|")) {
				s = s.trim();
				if ("center".equals(s)) g |= Gravity.CENTER;
				else if ("center_vertical".equals(s)) g |= Gravity.CENTER_VERTICAL;
				else if ("center_horizontal".equals(s)) g |= Gravity.CENTER_HORIZONTAL;
				else if ("left".equals(s) || "start".equals(s)) g |= Gravity.LEFT;
				else if ("right".equals(s) || "end".equals(s)) g |= Gravity.RIGHT;
				else if ("top".equals(s)) g |= Gravity.TOP;
				else if ("bottom".equals(s)) g |= Gravity.BOTTOM;
			}
			return g;
		}

		Drawable drawable(String value) {
			if (value.startsWith("#")) {
				return new ColorDrawable(Color.parseColor(value));
			}
			String name = value.substring(value.indexOf('/') + 1);
			Drawable d = TYDrawableHelper.getDrawable(context, appid, name + ".png");
			if (d == null && ThemeManager.getInstance() != null) {
				d = ThemeManager.getInstance().getDrawable(name);
			}
			return d;
		}

		String text(String value) {
			if (value.startsWith("@string/")) {
				int id = context.getResources().getIdentifier(value.substring(8), "string", context.getPackageName());
				return id == 0 ? value : context.getString(id);
			}
			return value;
		}

		ViewGroup.LayoutParams layoutParams(ViewGroup parent) {
			String w = attr("layout_width");
			String h = attr("layout_height");
			int width = w == null ? ViewGroup.LayoutParams.WRAP_CONTENT : dimen(w);
			int height = h == null ? ViewGroup.LayoutParams.WRAP_CONTENT : dimen(h);
			ViewGroup.MarginLayoutParams lp;
			if (parent instanceof LinearLayout) {
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
				String v = attr("layout_weight");
				if (v != null) p.weight = Float.parseFloat(v);
				v = attr("layout_gravity");
				if (v != null) p.gravity = gravity(v);
				lp = p;
			} else if (parent instanceof RelativeLayout) {
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
				String[][] rules = { { "layout_below", "" + RelativeLayout.BELOW },
						{ "layout_above", "" + RelativeLayout.ABOVE },
						{ "layout_toRightOf", "" + RelativeLayout.RIGHT_OF },
						{ "layout_toLeftOf", "" + RelativeLayout.LEFT_OF },
						{ "layout_alignTop", "" + RelativeLayout.ALIGN_TOP },
						{ "layout_alignBottom", "" + RelativeLayout.ALIGN_BOTTOM },
						{ "layout_alignLeft", "" + RelativeLayout.ALIGN_LEFT },
						{ "layout_alignRight", "" + RelativeLayout.ALIGN_RIGHT },
						{ "layout_alignParentTop", "" + RelativeLayout.ALIGN_PARENT_TOP },
						{ "layout_alignParentBottom", "" + RelativeLayout.ALIGN_PARENT_BOTTOM },
						{ "layout_alignParentLeft", "" + RelativeLayout.ALIGN_PARENT_LEFT },
						{ "layout_alignParentRight", "" + RelativeLayout.ALIGN_PARENT_RIGHT },
						{ "layout_centerInParent", "" + RelativeLayout.CENTER_IN_PARENT },
						{ "layout_centerVertical", "" + RelativeLayout.CENTER_VERTICAL },
						{ "layout_centerHorizontal", "" + RelativeLayout.CENTER_HORIZONTAL } };
				for (String[] r : rules) {
					String v = attr(r[0]);
					if (v == null) continue;
					int verb = Integer.parseInt(r[1]);
					if (v.startsWith("@")) p.addRule(verb, id(v));
					else if ("true".equals(v)) p.addRule(verb);
				}
				lp = p;
			} else if (parent != null) {
				lp = new ViewGroup.MarginLayoutParams(width, height);
			} else {
				return new ViewGroup.LayoutParams(width, height);
			}
			String m = attr("layout_margin");
			int all = m == null ? 0 : dimen(m);
			lp.setMargins(side("layout_marginLeft", all), side("layout_marginTop", all),
					side("layout_marginRight", all), side("layout_marginBottom", all));
			return lp;
		}

		int side(String name, int def) {
			String v = attr(name);
			return v == null ? def : dimen(v);
		}

		void apply(View view) {
			String v = attr("id");
			if (v != null) view.setId(id(v));
			v = attr("tag");
			if (v != null) view.setTag(v);
			v = attr("background");
			if (v != null) view.setBackgroundDrawable(drawable(v));
			v = attr("visibility");
			if (v != null) view.setVisibility("gone".equals(v) ? View.GONE : "invisible".equals(v) ? View.INVISIBLE : View.VISIBLE);
			String p = attr("padding");
			int all = p == null ? 0 : dimen(p);
			view.setPadding(side("paddingLeft", all), side("paddingTop", all), side("paddingRight", all),
					side("paddingBottom", all));
			if (view instanceof LinearLayout) {
				v = attr("orientation");
				if (v != null) ((LinearLayout) view).setOrientation("vertical".equals(v) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
				v = attr("gravity");
				if (v != null) ((LinearLayout) view).setGravity(gravity(v));
			} else if (view instanceof RelativeLayout) {
				v = attr("gravity");
				if (v != null) ((RelativeLayout) view).setGravity(gravity(v));
			}
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				v = attr("text");
				if (v != null) tv.setText(text(v));
				v = attr("hint");
				if (v != null) tv.setHint(text(v));
				v = attr("textSize");
				if (v != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension(v));
				v = attr("textColor");
				if (v != null && v.startsWith("#")) tv.setTextColor(Color.parseColor(v));
				v = attr("gravity");
				if (v != null) tv.setGravity(gravity(v));
				v = attr("singleLine");
				if ("true".equals(v)) {
					tv.setSingleLine(true);
					tv.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
			if (view instanceof ImageView) {
				v = attr("src");
				if (v != null) ((ImageView) view).setImageDrawable(drawable(v));
				v = attr("scaleType");
				if (v != null) ((ImageView) view).setScaleType(scaleType(v));
			}
		}

		ImageView.ScaleType scaleType(String v) {
			for (ImageView.ScaleType t : ImageView.ScaleType.values()) {
				if (t.name().replace("_", "").equalsIgnoreCase(v)) {
					return t;
				}
			}
			return ImageView.ScaleType.FIT_CENTER;
		}
	}
}
