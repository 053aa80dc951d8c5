/*
 * Persists one UTF-8 string per key as a file under the app files directory, reading, committing
 * and deleting through LruFileCache. Each key gets one CacheEntry in a static map. The entry
 * tracks a queued write or removal so that reads issued before the disk catches up return the
 * queued value, and its read-write lock keeps file reads and writes apart. Asynchronous writes run
 * on AsyncTask's thread pool and skip the disk when a newer write for the key has replaced their
 * text; removing a key writes null.
 */
package com.sankuai.common.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class JsonStorage {

	/**
	 * Results from background work arrive on a pool thread. Results decided at once, such as bad
	 * arguments or an already-queued value, arrive on the caller's thread.
	 */
	public static interface Callback2 {
		public void onValue(String value);
		public void onResult(boolean ok);
	}

	private static File getFile(Context context, String key) {
		File dir = new File(context.getFilesDir(), DIR_NAME);
		return new File(dir, key);
	}

	public static void prefetch(final Context context, final String key) {
		loadAsync(context, key, null);
	}

	public static void loadAsync(Context context, String key, Callback2 callback) {
		if (context == null || TextUtils.isEmpty(key)) {
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}
		CacheEntry entry = getEntry(context, key);
		entry.load(callback);
	}

	public static String readString(Context context, String key) {
		if (context == null || TextUtils.isEmpty(key)) {
			return null;
		}
		CacheEntry entry = getEntry(context, key);
		return entry.read();
	}

	public static void writeString(Context context, String key, String value) {
		writeStringAsync(context, key, value, null);
	}

	public static void writeStringAsync(Context context, String key, String value, Callback2 callback) {
		if (context == null || TextUtils.isEmpty(key)) {
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}
		CacheEntry entry = getEntry(context, key);
		entry.write(value, callback);
	}

	public static boolean writeStringSync(Context context, String key, String value) {
		if (context == null || TextUtils.isEmpty(key)) {
			return false;
		}
		CacheEntry entry = getEntry(context, key);
		return entry.writeSync(value);
	}

	public static void remove(Context context, String key) {
		writeString(context, key, null);
	}

	public static void removeAsync(Context context, String key, Callback2 callback){
		writeStringAsync(context, key, null, callback);
	}

	public static boolean removeSync(Context context, String key){
		return writeStringSync(context, key, null);
	}

	/**
	 * A non-null value means that text is queued for writing, and a null value with loaded true
	 * means a removal is queued. doWrite clears both once it holds the write lock, after which
	 * reads go to the file.
	 */
	private static class CacheEntry {

		private CacheEntry(Context context, String key) {
			this.context = context;
			this.key = key;
			lock = new ReentrantReadWriteLock();
		}

		private void load(final Callback2 callback) {
			if (context == null || TextUtils.isEmpty(key)) {
				return;
			}
			synchronized (this) {
				if (loaded || value != null) {
					// 正在写入或删除，直接返回待写入的值
					if (callback != null) {
						callback.onValue(value);
					}
					return;
				}
			}
			// Nothing is queued, so the file is read on a pool thread; the text goes to the
			// callback and is not kept in the entry.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					String str = JsonStorage.readString(context, key);
					if (callback != null) {
						callback.onValue(str);
					}
				}
			});
		}

		private String read() {
			if (context == null || TextUtils.isEmpty(key)) {
				return null;
			}
			synchronized (this) {
				if (loaded || value != null) {
					// 正在写入或删除，直接返回待写入的值
					return value;
				}
			}
			// A doWrite in progress has already cleared value, so this lock makes the reader wait
			// and then see the new file rather than the old one.
			lock.readLock().lock();
			FileInputStream is = null;
			InputStreamReader reader = null;
			try {
				File file = getFile(context, key);
				if (file.exists()) {
					is = new LruFileCache(file).openInputStream();
					reader = new InputStreamReader(is, "UTF-8");
					StringBuilder ret = new StringBuilder();
					char[] buffer = new char[16 * 1024];
					int count = 0;
					while ((count = reader.read(buffer)) != -1) {
						ret.append(buffer, 0, count);
					}
					return ret.toString();
				}
			} catch (IOException e) {
				return null;
			} finally {
				lock.readLock().unlock();
				IoUtils.closeQuietly(reader);
				IoUtils.closeQuietly(is);
			}
			return null;
		}

		private void write(final String text, final Callback2 callback) {
			if (context == null || TextUtils.isEmpty(key)) {
				if (callback != null) {
					callback.onResult(false);
				}
				return;
			}
			// Strings are compared by reference. A removal on an idle entry queues a removal, and
			// a different text object replaces the queued value. The same object, or a removal
			// that is already queued, starts no task and reports success.
			boolean doTask = true;
			synchronized (this) {
				if (text == null && !loaded) {
					loaded = true;
				} else if (value != text) {
					loaded = false;
				} else {
					doTask = false;
				}
				value = text;
			}
			if (doTask) {
				AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						// Several tasks may be queued for one key. Only the one whose text is
						// still queued writes, and superseded ones report success because a later
						// write covers them.
						if (value == text) {
							boolean rc = CacheEntry.this.doWrite(value, true);
							if (callback != null) {
								callback.onResult(rc);
							}
						} else {
							if (callback != null) {
								callback.onResult(true);
							}
						}
					}
				});
			} else if (callback != null) {
				callback.onResult(true);
			}
		}

		private boolean writeSync(String text) {
			return doWrite(text, false);
		}

		/**
		 * force is true when called from write, which has already updated the queued state;
		 * writeSync passes false so that the update happens here.
		 */
		private boolean doWrite(String text, boolean force) {
			if (context == null || TextUtils.isEmpty(key)) {
				return false;
			}
			synchronized (this) {
				if (!force) {
					boolean doTask = true;
					if (text == null && !loaded) {
						loaded = true;
					} else if (value != text) {
						loaded = false;
					} else {
						doTask = false;
					}
					value = text;
					if (!doTask) {
						return true;
					}
				}
			}
			lock.writeLock().lock();
			boolean rc = true;
			FileOutputStream os = null;
			OutputStreamWriter writer = null;
			LruFileCache fileCache = null;
			synchronized (this) {
				// 因为可能有多个task等待写锁，只有最后一次任务执行时，value才等于写入的内容
				if (value == null && text == null && loaded) {
					loaded = false;
				} else {
					if (value != text) {
						lock.writeLock().unlock();
						return rc;
					}
					// Clearing value sends readers to the file, which they cannot read until this
					// write lock is released.
					value = null;
				}
			}
			try {
				File file = getFile(context, key);
				boolean exist = file.exists();
				if (!exist) {
					// Removing a file that does not exist succeeds with no work.
					if (text == null) {
						return rc;
					}
					exist = file.getParentFile().exists() || file.getParentFile().mkdirs();
					if (exist) {
						exist = file.createNewFile();
					}
				}
				if (exist) {
					fileCache = new LruFileCache(file);
					if (text == null) {
						fileCache.delete();
						return rc;
					}
					os = fileCache.openOutputStream();
					writer = new OutputStreamWriter(os, "UTF-8");
					writer.write(text);
					writer.flush();
					// An IOException from writing or committing rolls the cache file back and
					// returns false.
					fileCache.commit(os);
					return rc;
				}
				rc = false;
			} catch (IOException e) {
				if (fileCache != null) {
					fileCache.rollback(os);
				}
				rc = false;
			} finally {
				lock.writeLock().unlock();
				IoUtils.closeQuietly(writer);
				IoUtils.closeQuietly(os);
			}
			return rc;
		}

		private final Context context;
		private final String key;
		private ReadWriteLock lock;

		private volatile boolean loaded;
		private volatile String value;
	}

	/**
	 * Synchronized because HashMap is not thread-safe. An entry keeps the first context given for
	 * its key and ignores later ones.
	 */
	private static synchronized CacheEntry getEntry(Context context, String key) {
		if (!cache.containsKey(key)) {
			CacheEntry entry = new CacheEntry(context, key);
			cache.put(key, entry);
		}
		return cache.get(key);
	}

	private static final String DIR_NAME = "JsonStorage";
	private static final HashMap<String, CacheEntry> cache = new HashMap<String, CacheEntry>();
}
