// Stand-in for the OkHttp client as the code calls it (shrunk names): an HTTP response (e = body; body d = text).
package okhttp3;

public final class ae {
	public static final class Body {
		private final String text;

		Body(String text) {
			this.text = text;
		}

		public String d() {
			return text;
		}
	}

	private final Body body;

	public ae(String text) {
		this.body = new Body(text);
	}

	public Body e() {
		return body;
	}
}
