// Stand-in for the afinal HTTP library: names the request threads.
package com.cylalix.afinal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class WorkerThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "FinalHttp #" + count.getAndIncrement());
	}
}
