/*
 * InputController over the PassGuardEdit field. Its insert, delete, cursor and mask logic is the
 * same as DirectEditAdapter's. showInputPanel uses keepPanel and the offset from
 * PassGuardEdit.computeScrollOffset to decide whether the keyboard shows a directEdit copy of the
 * text and sends key input there. A scrollable host instead gets a stored offset and a posted
 * ScrollUpRunnable. hideInputPanel posts ScrollDownRunnable to undo that scroll.
 */
package cn.landania.passguard;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;

final class EditTextAdapter implements InputController
{
	EditTextAdapter(PassGuardEdit edit)
	{
		this.edit = edit;
	}

	PassGuardEdit edit;

	@Override
	public final String getText()
	{
		return edit.getText().toString();
	}

	@Override
	public final void setSelection(int start, int stop)
	{
		edit.setSelection(start, stop);
	}

	@Override
	public final void insertText(String text)
	{
		// didn't do anything for no text or no edittext
		if (text == null)
			return;
		CharSequence c = edit.getText();
		if (c == null)
			return;
		if (c.length() > 0)
		{
			// get real selection position
			int start =
				(edit.getSelectionStart() < edit.getSelectionEnd())
					? edit.getSelectionStart() : edit.getSelectionEnd();
			int stop =
				(edit.getSelectionStart() < edit.getSelectionEnd())
					? edit.getSelectionEnd() : edit.getSelectionStart();
			edit.setText("");
			// Splices the typed text over the ordered selection and puts the cursor at start + 1,
			// as in the direct field.
			edit.append(c.subSequence(0, start) + text + c.subSequence(stop, c
				.length()));
			edit.setSelection(start + 1);
		} else
		{
			// for empty EditText set selection always to the end
			edit.append(text);
		}
	}

	@Override
	public final void deleteBackward()
	{
		// get real selection position
		int start = (edit.getSelectionStart() < edit.getSelectionEnd())
				? edit.getSelectionStart() : edit.getSelectionEnd();
		int stop = (edit.getSelectionStart() < edit.getSelectionEnd())
				? edit.getSelectionEnd() : edit.getSelectionStart();

		// do nothing if the cursor is at the very beginning
		if (start == 0 && start == stop)
			return;

		CharSequence c = edit.getText();
		if (c == null || c.length() <= 0)
			return;
		edit.setText("");
		if (start != stop)
		{
			edit.append(c.subSequence(0, start));
			edit.append(c.subSequence(stop, c.length()));
			edit.setSelection(start);
		} else
		{
			edit.append(c.subSequence(0, start - 1));
			edit.append(c.subSequence(stop, c.length()));
			edit.setSelection(start - 1);
		}
	}

	@Override
	public final void moveCursorLeft()
	{
		int pos = edit.getSelectionStart();
		// handle out of bound event
		if (pos > 0)
			edit.setSelection(pos - 1);
	}

	@Override
	public final void moveCursorRight()
	{
		int pos = edit.getSelectionEnd();
		// handle out of bound event
		if (pos < edit.length())
			edit.setSelection(pos + 1);
	}

	@Override
	public final int getSelectionStart()
	{
		return (edit.getSelectionStart() < edit.getSelectionEnd())
				? edit.getSelectionStart() : edit.getSelectionEnd();
	}

	@Override
	public final int getSelectionEnd()
	{
		return (edit.getSelectionStart() < edit.getSelectionEnd())
				? edit.getSelectionEnd() : edit.getSelectionStart();
	}

	@Override
	public final void clearText()
	{
		edit.setText("");
	}

	@Override
	public final void maskText()
	{
		// The length is read before clearing, so the same number of '*' characters is appended.
		int length = edit.getText().length();
		int start = edit.getSelectionStart();
		int stop = edit.getSelectionEnd();
		edit.setText("");
		for (int i = 0; i != length; ++i)
		{
			edit.append("*");
		}
		edit.setSelection(start, stop);
	}

	@Override
	public final void showInputPanel()
	{
		// Without keepPanel, a scrollable edit with a scroll view or a View parent takes the
		// scroll path. The offset is stored for hideInputPanel, the scroll runs on the host
		// Activity's UI thread, and the method returns without touching directEdit.
		if (!edit.keepPanel)
		{
			if (edit.scrollable
				&& (edit.scrollView != null || edit.getParent() instanceof View))
			{
				edit.scrollOffset = PassGuardEdit.computeScrollOffset(edit);
				((Activity)edit.host).runOnUiThread(new ScrollUpRunnable(this));
				return;
			}
		}
		SecureKeyboard keyboard = edit.panel;
		// shown is always true under keepPanel; otherwise it is true only when computeScrollOffset
		// gives zero or more.
		boolean shown;
		if (edit.keepPanel)
		{
			shown = true;
		} else
		{
			int offset = PassGuardEdit.computeScrollOffset(edit);
			shown = (offset >= 0);
		}
		// do nothing if no keyboard container
		// do nothing if the panel is to be hidden and already is
		if (keyboard.keyboardContainer == null
			|| (!shown && keyboard.panelShown == shown))
		{
			return;
		}
		// update active edit controller
		if (shown)
		{
			// A single DirectEditAdapter is created on first use and made active, so typed keys go
			// to directEdit instead of this edit.
			if (keyboard.directController == null)
				keyboard.directController = new DirectEditAdapter(keyboard);
			keyboard.activeController = keyboard.directController;
			// Any EditText at index 0 is removed before directEdit is added there, so the
			// container never holds two copies.
			if (keyboard.keyboardContainer.getChildAt(0) instanceof EditText)
			{
				keyboard.keyboardContainer.removeViewAt(0);
			}
			// update size of EditText
			// according to current orientation
			LayoutParams params;
			// adjust size if landscape
			if (keyboard.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				// In landscape the height is the display height, minus the panel height, minus the
				// visible frame's top, minus 1. For example, 720 - 300 - 40 - 1 = 379 px.
				android.content.Context con = keyboard.context;
				android.view.Display display = ((WindowManager)con.getSystemService("window"))
					.getDefaultDisplay();
				android.graphics.Rect rf = new android.graphics.Rect();
				((Activity)con).getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(rf);
				// leave 1px not covered
				int height = display.getHeight() - keyboard.getPanelHeight()
						- rf.top - 1;
				params = new LayoutParams(LayoutParams.FILL_PARENT, height);
			} else
			{
				params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			}
			keyboard.directEdit.setLayoutParams(params);
			// The copy takes this edit's text and its ordered selection, so the cursor is in the
			// same place in both fields.
			keyboard.directEdit.setText(keyboard.editController.getText());
			keyboard.directEdit.setSelection(
				keyboard.editController.getSelectionStart(), keyboard.editController
					.getSelectionEnd());
			keyboard.keyboardContainer.addView(keyboard.directEdit, 0);
		} else
		{
			// Hiding removes the copy and hands input back to editController.
			keyboard.directEdit.setCursorVisible(shown);
			if (keyboard.keyboardContainer.getChildAt(0) instanceof EditText)
			{
				keyboard.keyboardContainer.removeViewAt(0);
			}
			keyboard.activeController = keyboard.editController;
		}
		// update state
		keyboard.panelShown = shown;
	}

	@Override
	public final void hideInputPanel()
	{
		// Scrolls back when a scrollable edit has a scroll view, or whenever the parent is a View,
		// and in either case only if the stored offset is zero or more.
		if ((edit.scrollable && edit.scrollView != null
			|| edit.getParent() instanceof View) && edit.scrollOffset >= 0)
		{
			((Activity)edit.host).runOnUiThread(new ScrollDownRunnable(this));
		}
	}
}
