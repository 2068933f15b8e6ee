package cn.landania.passguard;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

final class KeyTouchListener implements View.OnTouchListener
{
	KeyTouchListener(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
	}

	private SecureKeyboard keyboard;

	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		Log.i("jsmith", "touch");
		String key = (String)view.getTag();
		int action = motion.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				// get position of button on screen
				int[] location = new int[2];
				view.getLocationOnScreen(location);
				// The tip is twice the key size. Example: a 40x60 key gives an 80x120 tip.
				int width = view.getWidth() << 1;
				int height = view.getHeight() << 1;
				// Only single-character keys other than space get a tip. Their label is blanked
				// while pressed.
				if (!keyboard.keysDisabled && key.length() == 1
					&& key.compareTo(" ") != 0)
				{

					((Button)view).setText("");
					// only show for keys taller than wide
					if (width < height)
					{
						// place the tip centered above the button
						int centerX = view.getWidth() / 2 + location[0];
						int centerY = location[1] - view.getHeight() / 2;
						View tipView = new KeyTipView(keyboard.context, key, width, height);
						Log.i("jsmith", "tipview");
						// Kept in keyTipViews under the key string.
						keyboard.keyTipViews.put(key, tipView);
						// Not focusable and not touchable, so the tip never takes the touch from
						// the key.
						WindowManager.LayoutParams params = new WindowManager.LayoutParams(
							WindowManager.LayoutParams.WRAP_CONTENT,
							WindowManager.LayoutParams.WRAP_CONTENT,
							WindowManager.LayoutParams.TYPE_APPLICATION,
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
								| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
							PixelFormat.RGBA_8888);
						params.gravity = Gravity.TOP | Gravity.LEFT;
						// measure(0, 0) gives the natural size. The tip is centred on the key and
						// sits 10 px above a point half a key height above its top.
						tipView.measure(0, 0);
						params.x = centerX - tipView.getMeasuredWidth() / 2;
						params.y = centerY - tipView.getMeasuredHeight() - 10;
						((WindowManager)keyboard.context.getSystemService("window"))
							.addView(tipView, params);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// dont proceed if disabled, or if a move off the key has typed it already
				if (keyboard.keysDisabled || key.length() != 1
					|| key.compareTo(" ") == 0 || ((Button)view).getText().length() != 0)
					return false;
				// The key is typed on release, not on press, and its label is restored.
				keyboard.insertKey(key);
				((Button)view).setText((String)view.getTag());
				break;
			case MotionEvent.ACTION_MOVE:
				int x = (int)motion.getRawX();
				int y = (int)motion.getRawY();
				Rect r = new Rect();
				view.getGlobalVisibleRect(r);
				// get position of button on screen
				int[] p = new int[2];
				view.getLocationOnScreen(p);
				int left = p[0];
				int top = p[1];
				// A move still inside the key's on-screen box is ignored. Leaving the box types
				// the key at once, only while its label is still blanked, so once per press.
				if (x >= left && x <= left + r.right - r.left)
				{
					if (y >= top && y <= top + r.bottom - r.top)
						return false;
				}
				// dont proceed if disabled
				if (keyboard.keysDisabled || key.length() != 1
					|| key.compareTo(" ") == 0 || ((Button)view).getText().length() != 0)
					return false;
				keyboard.insertKey(key);
				((Button)view).setText((String)view.getTag());
				return false;
			default:
				break;
		}
		return false;
	}
}
