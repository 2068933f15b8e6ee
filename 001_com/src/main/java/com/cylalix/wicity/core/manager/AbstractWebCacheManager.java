/*
 * Stores values under int keys in a CacheManager and removes each one after a stretch of disuse,
 * timed by a Handler. Each store and each read re-queues a delayed expiry message for that key.
 * When the message fires, the entry is removed. Keys can come from hashing a string, or from the
 * calling method's name plus its arguments.
 */
package com.cylalix.wicity.core.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.cylalix.wicity.core.http.cache.CacheManager;

import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

public abstract class AbstractWebCacheManager extends ContextWrapper {

	protected class ExpirationHandler extends Handler {
		/**
		 * One minute, in milliseconds.
		 */
		protected static final long DEFAULT_EXPIRATE_DURATION = 1000 * 60;
		protected static final int MSG_EXPIRE = 0x1;
		// removeMessages matches a message's obj by identity, so each key keeps one boxed Integer.
		private final SparseArray<Integer> mTokens = new SparseArray<Integer>();

		protected void clear() {
			removeMessages(MSG_EXPIRE);
		}

		protected void dequeue(final int key) {
			removeMessages(MSG_EXPIRE, token(key));
		}

		@Override
		public void handleMessage(final Message message) {
			switch (message.what) {
			case MSG_EXPIRE: {
				final int key = (Integer) message.obj;
				removeCache(key);
				break;
			}
			}
		}

		protected void queue(final int key) {
			queue(key, DEFAULT_EXPIRATE_DURATION);
		}

		/**
		 * Any pending expiry for the key is cancelled before a new one is sent, so each key has at
		 * most one timer and the last access sets the deadline.
		 */
		protected void queue(final int key, final long duration) {
			dequeue(key);
			sendMessageDelayed(obtainMessage(MSG_EXPIRE, token(key)), duration);
		}

		private synchronized Integer token(final int key) {
			Integer token = mTokens.get(key);
			if (token == null) {
				token = key;
				mTokens.put(key, token);
			}
			return token;
		}
	}

	private static final int STACK_CALLER_METHOD_INDEX = 2;

	/**
	 * CRC32 yields an unsigned 32-bit value, and the int cast wraps values above 2^31-1, so
	 * 0xFFFFFFFF becomes -1.
	 */
	protected static int calculateKey(final String key) {
		int value;
		try {
			final byte[] bytes = key.getBytes("UTF-8");
			final CRC32 crc = new CRC32();
			crc.update(bytes);
			value = (int) crc.getValue();
		} catch (final UnsupportedEncodingException e) {
			value = key.hashCode();
		}
		return value;
	}

	/**
	 * The method name is taken from a fixed depth of the current thread's stack, so equal
	 * arguments from different calling methods give different keys; the arguments enter as their
	 * toString text, e.g. "load(1,abc,)".
	 */
	public static int generateCacheKey(final Object... args) {
		final StackTraceElement[] stacks = Thread.getAllStackTraces().get(
				Thread.currentThread());
		final String methodName = stacks[STACK_CALLER_METHOD_INDEX]
				.getMethodName();

		final StringBuilder sb = new StringBuilder();
		sb.append(methodName).append('(');
		for (final Object arg : args) {
			sb.append(arg).append(',');
		}
		sb.append(')');

		return calculateKey(sb.toString());
	}

	private final CacheManager<Object> mCacheManager;
	/**
	 * Created without an explicit Looper, so it binds to the looper of the thread that builds this
	 * manager, and expiry removals run on that thread.
	 */
	private final ExpirationHandler mHandler = new ExpirationHandler();

	protected AbstractWebCacheManager(final Context base,
			final CacheManager<Object> cacheManager) {
		super(base);
		mCacheManager = cacheManager;
	}

	public final <T> void cacheValue(final int key, final T value) {
		putCacheValue(key, value);
		mHandler.queue(key);
	}

	public final <T> void cacheValue(final int key, final T value,
									 final long duration) {
		putCacheValue(key, value);
		mHandler.queue(key, duration);
	}

	/**
	 * Pending expiry messages are left queued; when they fire they remove keys that are no longer
	 * present.
	 */
	public final void clearCache() {
		mCacheManager.clear();
	}

	public final CacheManager<Object> getCacheManager() {
		return mCacheManager;
	}

	@SuppressWarnings("unchecked")
	public final <T> T getCachedValue(final int key) {
		// Reading counts as use, so each lookup pushes expiry back by the default minute, even for
		// a key that is not cached.
		mHandler.queue(key);
		return (T) getCachedValue(key, null);
	}

	@SuppressWarnings("unchecked")
	public final <T> T getCachedValue(final int key, final T defValue) {
		mHandler.queue(key);
		// Reading with a default also restarts the expiry timer, to the default minute, even for
		// values stored with a custom duration.
		return (T) mCacheManager.get(key, defValue);
	}

	public final boolean isCached(final int key) {
		return mCacheManager.contains(key);
	}

	protected final void putCacheValue(final int key, final Object value) {
		mCacheManager.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public final <T> T removeCache(final int key) {
		return (T) mCacheManager.remove(key);
	}
}
