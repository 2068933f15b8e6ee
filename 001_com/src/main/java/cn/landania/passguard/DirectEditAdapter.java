/*
 * InputController that edits the keyboard's own directEdit field. Each insert or delete clears the
 * field, appends the rebuilt text and then places the cursor. The two selection ends are put in
 * order so that start is always the lower one, whichever way the user selected. Both panel methods
 * are empty here.
 */
package cn.landania.passguard;

final class DirectEditAdapter implements InputController
{
	DirectEditAdapter(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
	}

	private SecureKeyboard keyboard;

	@Override
	public final String getText()
	{
		return keyboard.directEdit.getText().toString();
	}

	@Override
	public final void setSelection(int start, int stop)
	{
		keyboard.directEdit.setSelection(start, stop);
	}

	@Override
	public final void insertText(String text)
	{
		// didn't do anything for no text or no edittext
		if (text == null)
			return;
		CharSequence c = keyboard.directEdit.getText();
		if (c == null)
			return;
		if (c.length() > 0)
		{
			// get real selection position
			int start =
				(keyboard.directEdit.getSelectionStart() < keyboard.directEdit
					.getSelectionEnd()) ? keyboard.directEdit.getSelectionStart()
						: keyboard.directEdit.getSelectionEnd();
			int stop =
				(keyboard.directEdit.getSelectionStart() < keyboard.directEdit
					.getSelectionEnd()) ? keyboard.directEdit.getSelectionEnd()
						: keyboard.directEdit.getSelectionStart();
			// Replaces the selection [start, stop) with text. For example, "abcd" with selection
			// 1..3 and text "x" becomes "axd", with the cursor at 2.
			keyboard.directEdit.setText("");
			keyboard.directEdit.append(c.subSequence(0, start) + text + c.subSequence(stop, c
				.length()));
			keyboard.directEdit.setSelection(start + 1);
		} else
		{
			// for empty EditText set selection always to the end
			keyboard.directEdit.append(text);
		}
	}

	@Override
	public final void deleteBackward()
	{
		// get real selection position
		int start;
		if (keyboard.directEdit.getSelectionStart() < keyboard.directEdit.getSelectionEnd())
			start = keyboard.directEdit.getSelectionStart();
		else
			start = keyboard.directEdit.getSelectionEnd();
		int stop;
		if (keyboard.directEdit.getSelectionStart() < keyboard.directEdit.getSelectionEnd())
			stop = keyboard.directEdit.getSelectionEnd();
		else
			stop = keyboard.directEdit.getSelectionStart();

		// do nothing if the cursor is at the very beginning
		if (start == 0 && start == stop)
			return;

		CharSequence c = keyboard.directEdit.getText();
		if (c == null || c.length() <= 0)
			return;
		keyboard.directEdit.setText("");
		// A selection is removed as a whole; a bare cursor removes the one character before it.
		// For example, "abc" with the cursor at 2 becomes "ac", with the cursor at 1.
		if (start != stop)
		{
			keyboard.directEdit.append(c.subSequence(0, start));
			keyboard.directEdit.append(c.subSequence(stop, c.length()));
			keyboard.directEdit.setSelection(start);
		} else
		{
			keyboard.directEdit.append(c.subSequence(0, start - 1));
			keyboard.directEdit.append(c.subSequence(stop, c.length()));
			keyboard.directEdit.setSelection(start - 1);
		}
	}

	@Override
	public final void moveCursorLeft()
	{
		// Moving left steps from the selection start and moving right from its end, so either one
		// collapses a selection to a single cursor.
		int pos = keyboard.directEdit.getSelectionStart();
		// handle out of bound event
		if (pos > 0)
			keyboard.directEdit.setSelection(pos - 1);
	}

	@Override
	public final void moveCursorRight()
	{
		int pos = keyboard.directEdit.getSelectionEnd();
		// handle out of bound event
		if (pos < keyboard.directEdit.length())
			keyboard.directEdit.setSelection(pos + 1);
	}

	@Override
	public final int getSelectionStart()
	{
		// Returns the smaller of the two ends, so callers get an ordered range even when the
		// selection was made backwards.
		return (keyboard.directEdit.getSelectionStart() < keyboard.directEdit
			.getSelectionEnd()) ? keyboard.directEdit.getSelectionStart()
				: keyboard.directEdit.getSelectionEnd();
	}

	@Override
	public final int getSelectionEnd()
	{
		return (keyboard.directEdit.getSelectionStart() < keyboard.directEdit
			.getSelectionEnd()) ? keyboard.directEdit.getSelectionEnd()
				: keyboard.directEdit.getSelectionStart();
	}

	@Override
	public final void clearText()
	{
		keyboard.directEdit.setText("");
	}

	@Override
	public final void maskText()
	{
		// Keeps the length and the selection, so every position stays valid after masking; "pass"
		// becomes "****".
		int length = keyboard.directEdit.length();
		int start = keyboard.directEdit.getSelectionStart();
		int stop = keyboard.directEdit.getSelectionEnd();
		keyboard.directEdit.setText("");
		for (int i = 0; i != length; ++i)
		{
			keyboard.directEdit.append("*");
		}
		keyboard.directEdit.setSelection(start, stop);
	}

	/**
	 * The direct field has no panel or scroll to manage, so show and hide do nothing.
	 */
	@Override
	public final void showInputPanel()
	{

	}

	@Override
	public final void hideInputPanel()
	{

	}

}
