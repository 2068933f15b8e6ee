// Stand-in for the OkHttp client as the code calls it (shrunk names): the callback of a call (a() = failed, a(response) = answered).
package okhttp3;

import java.io.IOException;

public interface g {
	void a();

	void a(ae response) throws IOException;
}
