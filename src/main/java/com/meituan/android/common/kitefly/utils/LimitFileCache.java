/*
 * Keeps a directory of files under a count limit, seven by default, deleting the least recently
 * used file when a new one would go over. fileTimes maps each tracked file to its last access time
 * in milliseconds, and currentSize keeps the running count that put compares with maxSize. The
 * constructor seeds both from files already on disk, and put records a file after evicting as
 * needed. getFile refreshes a file's time when its name is found, and clear empties the map, the
 * count and the directory.
 */
package com.meituan.android.common.kitefly.utils;

import com.meituan.android.common.kitefly.KiteFlyConfig;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LimitFileCache {

    private LimitFileCache(File cacheDir, int maxSize) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        // Field initializers have run by now, so fileTimes exists and is filled from disk before
        // the object is returned.
        loadExistingFiles();
    }

    public LimitFileCache(File cacheDir) {
        this(cacheDir, MAX_SIZE);
    }

    /**
     * A linear scan matches file names against url. A hit gets its on-disk and map time set to
     * now. A miss returns a File in cacheDir that is neither mapped nor counted until it is passed
     * to put.
     */
    public File getFile(String url){
        synchronized(fileTimes) {
            for(Map.Entry<File, Long> entry : fileTimes.entrySet()) {
                Object key = entry.getKey();
                if(key instanceof File) {
                    File f = (File)key;
                    if(f.getName().equals(url)) {
                        Long time = System.currentTimeMillis();
                        f.setLastModified(time);
                        fileTimes.put(f, time);
                        afterUpdate();
                        return f;
                    }
                }
            }
        }
        File file = new File(cacheDir, url);
        afterUpdate();
        return file;
    }

    public void clear(){
        try {
            if(fileTimes != null) {
                fileTimes.clear();
                currentSize.set(0);
                if(cacheDir != null) {
                    File[] files = cacheDir.listFiles();
                    if(files != null) {
                        for(File f : files) {
                            f.delete();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if(KiteFlyConfig.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    public void put(String url, File file) {
        try {
            int fileSize = fileSize(file);
            // A file already tracked gives back its unit first, so putting it again does not count
            // it twice.
            if(fileTimes.remove(file) != null) {
                currentSize.addAndGet(-fileSize);
            }
            int size = currentSize.get();
            // Example with maxSize 7 and seven tracked files: 7 + 1 > 7 evicts one, size falls to
            // 6, the loop ends and the count returns to 7. If evict returns 0 the loop stops and
            // the count can pass the limit.
            while(size + fileSize > this.maxSize) {
                int result = evict();
                if(result == 0) {
                    break;
                }
                size = currentSize.addAndGet(-result);
            }
            currentSize.addAndGet(fileSize);
            Long time = System.currentTimeMillis();
            file.setLastModified(time);
            synchronized(fileTimes) {
                fileTimes.put(file, time);
            }
            afterUpdate();
        } catch(Throwable e) {
            if(KiteFlyConfig.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    // Deletes the least recently used file and returns its size, or 0 if nothing was evicted.
    private int evict() {
        try {
            if (fileTimes.isEmpty()) {
                return 0;
            }

            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();

            File eldestFile = null;
            Long eldestTime = null;
            synchronized (fileTimes) {
                for(Map.Entry<File, Long> entry : entries) {
                    if(eldestFile == null) {
                        eldestFile = entry.getKey();
                        eldestTime = entry.getValue();
                    } else {
                        Long time = entry.getValue();
                        // The smallest stored time is the oldest; on a tie the first entry in
                        // HashMap order is kept.
                        if(time < eldestTime) {
                            eldestFile = entry.getKey();
                            eldestTime = time;
                        }
                    }
                }
            }

            int result = fileSize(eldestFile);

            if (eldestFile != null) {
                boolean flag = eldestFile.delete();
                // Only a successful delete drops the entry; a failed one reports 0, which ends
                // put's eviction loop.
                if(flag) {
                    fileTimes.remove(eldestFile);
                } else {
                    result = 0;
                }

            }

            return result;
        } catch (Throwable e) {
            if(KiteFlyConfig.debugEnabled) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private void loadExistingFiles() {
        try {
            if(cacheDir == null || fileTimes == null) {
                return;
            }
            if(!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            File[] files = cacheDir.listFiles();

            int size = 0;
            if(files != null) {
                synchronized(fileTimes) {
                    for(File f : files) {
                        size += fileSize(f);
                        // Files found on disk take their modification time, which put also sets,
                        // so access order carries over to a new instance.
                        fileTimes.put(f, f.lastModified());
                    }
                }
                currentSize.set(size);
            }
        } catch (Throwable e) {
            if(KiteFlyConfig.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    // Every file counts as one unit, so the limit is a file count.
    private int fileSize(final File f) {
        return 1;
    }

    private void afterUpdate() {

    }

    private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

    private final File cacheDir;
    private int maxSize;
    private final AtomicInteger currentSize;

    private static final int MAX_SIZE = 7;
}
