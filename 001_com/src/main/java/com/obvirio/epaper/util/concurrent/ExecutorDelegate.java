package com.obvirio.epaper.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The module's one background executor. */
public final class ExecutorDelegate {
	private static final ExecutorDelegate INSTANCE = new ExecutorDelegate();

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private ExecutorDelegate() {
	}

	public static ExecutorDelegate getInstance() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
