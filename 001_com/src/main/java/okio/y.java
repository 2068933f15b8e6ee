/*
 * Timeout whose deadline and timeout setters ignore their arguments and return itself, and whose
 * throwIfReached never throws.
 */
package okio;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

final class y extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long duration) {
        return this;
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        return this;
    }

    @Override
    public final void throwIfReached() throws IOException {
    }
}
