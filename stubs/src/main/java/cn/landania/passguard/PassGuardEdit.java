// Stand-in for the PassGuard secure-keyboard SDK: a password field on the system keyboard with encrypted output.
package cn.landania.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Its output 1 is the input encrypted with RSA (PKCS#1) under the given public key, or else with AES
 * (ECB, PKCS#5) under the first 16 bytes of SHA-256 of the cipher key; output 2 is the SHA-256 hex of
 * the input, output 3 its length. Short names: a(boolean) digits only, b() hide, a() show the
 * keyboard, c() ready the field, d() input matches, e() keyboard shown, f() clear.
 */
public class PassGuardEdit extends EditText {
	private boolean encrypt;
	private boolean buttonPress;
	private int maxLength = Integer.MAX_VALUE;
	private String inputRegex;
	private String matchRegex;
	private String cipherKey = "";
	private PublicKey publicKey;
	private ActionCallback hideAction;
	private boolean keyboardShown;

	public PassGuardEdit(Context context) {
		super(context);
	}

	public PassGuardEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEncrypt(boolean encrypt) {
		this.encrypt = encrypt;
	}

	public void setButtonPress(boolean buttonPress) {
		this.buttonPress = buttonPress;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		applyFilters();
	}

	/** Each typed character must match this pattern. */
	public void setInputRegex(String regex) {
		inputRegex = regex;
		applyFilters();
	}

	/** The whole input must match this pattern for d(). */
	public void setMatchRegex(String regex) {
		matchRegex = regex;
	}

	public void setCipherKey(String key) {
		cipherKey = key == null ? "" : key;
	}

	/** An X.509 RSA public key in Base64; a key that does not read leaves the AES output. */
	public void setPublicKey(String key) {
		try {
			publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
		} catch (Exception e) {
			publicKey = null;
		}
	}

	public void setKeyBoardHideAction(ActionCallback action) {
		hideAction = action;
	}

	private void applyFilters() {
		final String regex = inputRegex;
		InputFilter chars = (source, start, end, dest, dstart, dend) -> {
			if (regex == null) {
				return null;
			}
			StringBuilder kept = new StringBuilder();
			for (int i = start; i < end; i++) {
				String ch = String.valueOf(source.charAt(i));
				if (ch.matches(regex)) {
					kept.append(ch);
				}
			}
			return kept.length() == end - start ? null : kept;
		};
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength), chars });
	}

	/** Digits only when true. */
	public void a(boolean digitsOnly) {
		setInputType(digitsOnly ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
				: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	/** Readies the field for password input. */
	public void c() {
		if ((getInputType() & InputType.TYPE_CLASS_NUMBER) == 0) {
			a(false);
		}
	}

	/** Shows the keyboard on the field. */
	public void a() {
		requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(this, 0);
		}
		keyboardShown = true;
	}

	/** Hides the keyboard and runs the hide action. */
	public void b() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
		keyboardShown = false;
		if (hideAction != null) {
			hideAction.doActionFunction();
		}
	}

	/** Whether the keyboard is shown. */
	public boolean e() {
		return keyboardShown;
	}

	/** Whether the input matches the match pattern. */
	public boolean d() {
		return matchRegex == null || text().matches(matchRegex);
	}

	/** Clears the input. */
	public void f() {
		setText("");
	}

	/** Height of its own keyboard panel: none here, the system keyboard is used. */
	public int getKeyBoardHeight() {
		return 0;
	}

	private String text() {
		return getText() == null ? "" : getText().toString();
	}

	public String getOutput1() {
		byte[] plain = text().getBytes(StandardCharsets.UTF_8);
		try {
			Cipher cipher;
			if (publicKey != null) {
				cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			} else {
				byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(cipherKey.getBytes(StandardCharsets.UTF_8)), 16);
				cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			}
			return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String getOutput2() {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte x : MessageDigest.getInstance("SHA-256").digest(text().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", x & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public int getOutput3() {
		return text().length();
	}

	/** Strength in [0]: the number of kinds among digits, lower case, upper case and others, less one (0 for empty). */
	public int[] getPassLevel() {
		String s = text();
		int kinds = (s.matches(".*[0-9].*") ? 1 : 0) + (s.matches(".*[a-z].*") ? 1 : 0) + (s.matches(".*[A-Z].*") ? 1 : 0)
				+ (s.matches(".*[^0-9a-zA-Z].*") ? 1 : 0);
		return new int[] { Math.max(0, kinds - 1) };
	}
}
