package com.sankuai.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One cached file. A write goes to a side file and replaces the cache file only on commit, so a
 * reader never sees half a write; reading marks the file as recently used.
 */
public class LruFileCache {
    private final File file;
    private final File temp;

    public LruFileCache(File file) {
        this.file = file;
        this.temp = new File(file.getPath() + ".tmp");
    }

    public FileInputStream openInputStream() throws IOException {
        FileInputStream in = new FileInputStream(file);
        file.setLastModified(System.currentTimeMillis());
        return in;
    }

    public FileOutputStream openOutputStream() throws IOException {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        return new FileOutputStream(temp);
    }

    public void commit(OutputStream os) throws IOException {
        os.close();
        if (!temp.renameTo(file)) {
            file.delete();
            if (!temp.renameTo(file)) {
                temp.delete();
                throw new IOException("cannot replace " + file);
            }
        }
    }

    public void rollback(OutputStream os) {
        IoUtils.closeQuietly(os);
        temp.delete();
    }

    public boolean delete() {
        temp.delete();
        return file.delete();
    }
}
