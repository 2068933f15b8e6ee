/*
 * Handles clicks on every secure-keyboard key by dispatching on the button's string tag. Control
 * tags (done, backspace, shift, the layout switches, left, right) act on the keyboard and return.
 * Any other tag is text: it is checked against maxLength and allowedPattern and then sent to the
 * active controller. In encrypt mode the field shows only '*' or one briefly visible character.
 */
package cn.landania.passguard;

import android.view.View;

final class KeyClickListener implements View.OnClickListener
{
	KeyClickListener(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
	}

	SecureKeyboard keyboard;

	@Override
	public final void onClick(View button)
	{
		String text = (String)button.getTag();
		if (text.equals("done"))
		{ // hide keyboard
			keyboard.dismiss();
			return;
		}
		if (text.equals("backspace"))
		{
			if (keyboard.encryptMode)
			{
				keyboard.clearEncryptedText();
			}
			keyboard.activeController.deleteBackward();
			return;
		}
		if (text.equals("shift"))
		{
			// When shift is locked, a tap only refreshes the labels. Otherwise the first tap sets
			// shiftPending, and a second tap clears it and starts ShiftDelayThread. After 200 ms
			// that thread toggles shiftOneShot, unless a third tap has set shiftPending again in
			// the meantime.
			if (keyboard.shiftLocked)
			{
				keyboard.refreshShiftState();
				keyboard.updateShiftKeys();
			} else
			{
				if (keyboard.shiftPending)
				{
					keyboard.shiftPending = false;
					// delay for a short time
					ShiftDelayThread thread = new ShiftDelayThread(this);
					thread.start();
				} else
				{
					keyboard.shiftPending = true;
					// update key label
					keyboard.refreshShiftState();
					keyboard.updateShiftKeys();
				}
			}
			return;
		}
		if (text.equals("changeletter") || text.equals("changenumber")
			|| text.equals("changespecial"))
		{
			// Switches take effect only when all three layouts exist, and exactly one layout is
			// then left visible.
			if (keyboard.letterLayout != null && keyboard.numberLayout != null
				&& keyboard.specialLayout != null)
				if (text.equals("changeletter"))
				{
					keyboard.letterLayout.setVisibility(View.VISIBLE);
					keyboard.numberLayout.setVisibility(View.GONE);
					keyboard.specialLayout.setVisibility(View.GONE);
				} else if (text.equals("changenumber"))
				{
					keyboard.letterLayout.setVisibility(View.GONE);
					keyboard.numberLayout.setVisibility(View.VISIBLE);
					keyboard.specialLayout.setVisibility(View.GONE);
				} else if (text.equals("changespecial"))
				{
					keyboard.letterLayout.setVisibility(View.GONE);
					keyboard.numberLayout.setVisibility(View.GONE);
					keyboard.specialLayout.setVisibility(View.VISIBLE);
				}
			return;
		}
		if (text.equals("left"))
		{
			keyboard.activeController.moveCursorLeft();
			return;
		}
		if (text.equals("right"))
		{
			keyboard.activeController.moveCursorRight();
			return;
		}
		// do nothing if next char will reach the limit
		if (keyboard.activeController.getText().length() >= keyboard.maxLength)
			return;
		// do nothing if next char violates the allowed pattern
		if (!((keyboard.allowedPattern != null) ? text
			.matches(keyboard.allowedPattern) : true))
			return;
		// send to current target
		if (keyboard.encryptMode)
		{
			// mask pressed key if needed
			if (keyboard.maskOnPress)
			{
				// With maskOnPress the real character is inserted, and RepeatDelayThread masks it
				// after 500 ms. A key pressed sooner interrupts that thread and masks at once, so
				// only the newest character stays visible.
				if (keyboard.repeatThread != null
					&& keyboard.repeatThread.isAlive())
				{
					keyboard.repeatThread.interrupt();
					keyboard.activeController.maskText();
				}
				keyboard.activeController.insertText(text);
				keyboard.repeatThread = new RepeatDelayThread(this);
				keyboard.repeatThread.start();
			} else
			{
				// decrypt old keys if any
				String decodeKey = null;
				// The old encrypted text is decrypted and the key is spliced in at the field's
				// selection. For example, "abc" with selection 1..1 and key "x" gives "axbc". The
				// result is re-encrypted, and the field itself only receives '*'.
				if (keyboard.encryptedText != null
					&& keyboard.encryptedText.length() > 0)
					decodeKey = keyboard.cipher.Decrypt(keyboard.encryptedText,
						keyboard.cipherKey);
				// dont proceed if not decrypted
				if (decodeKey != null && decodeKey.length() > 0)
				{
					// insert new key
					int start = keyboard.activeController.getSelectionStart();
					int end = keyboard.activeController.getSelectionEnd();
					text = decodeKey.substring(0, start)
							+ text
							+ decodeKey.substring(end, decodeKey.length());
				}
				// check if still need to encrpyt
				if (text != null && text.length() > 0)
					keyboard.encryptedText = keyboard.cipher.Encrypt(text,
						keyboard.cipherKey);
				else
					keyboard.encryptedText = null;
				keyboard.activeController.insertText("*");
			}
		} else
			keyboard.activeController.insertText(text);
		// reset shift state if necessary
		if (keyboard.shiftOneShot)
		{
			// A one-shot shift lasts for one typed key and is then cleared.
			keyboard.shiftOneShot = false;
			keyboard.refreshShiftState();
		}
	}
}
