/*
 * Keeps a string-keyed map of serializable values in memory and mirrors it to one file with Java
 * object serialization. The constructor either creates the file and writes an empty map, or reads
 * the existing one. Each put, remove and removeByValue then rewrites the whole map through a
 * temporary file that is renamed over the storage file. Reading keeps only PrintJob values, so
 * other types put here last only until the next load. An unreadable file is deleted and replaced
 * by an empty map, and a failed write reloads the map from disk, so memory falls back to what the
 * file holds.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintJob;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 以键值对形式存储实现了序列化接口的任意类型，并持久化到文件
 * 从文件加载时只保留 PrintJob 类型的数据
 */
public class FileStorage {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FileStorage";
    /**
     * Insertion-ordered, so keyOf, values, dump and toString walk entries oldest first, and
     * putting an existing key again keeps its original position. It stays null only if a
     * PatchProxy dispatch skips the constructor body; the accessors other than getEntries check
     * for that case.
     */
    private LinkedHashMap<String, Object> entries;
    private File storageFile;

    /**
     * @param storageFile :存储数据的文件,不可以是文件夹
     * @throws IOException
     * @throws IllegalArgumentException 存储文件是文件夹
     */
    public FileStorage(File storageFile) throws IOException, IllegalArgumentException {
        if (PatchProxy.isSupportConstructor(new Object[]{storageFile}, this, changeQuickRedirect, false, "97aa32799eea8e433e3c61ccb80ddc97", new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{storageFile}, this, changeQuickRedirect, false, "97aa32799eea8e433e3c61ccb80ddc97", new Class[]{File.class}, Void.TYPE);
            return;
        }
        this.storageFile = storageFile;

        // Checked first because createNewFile returns false for an existing directory, which would
        // send it to load, and load's failure path deletes the path.
        if (this.storageFile.isDirectory()) {
            throw new IllegalArgumentException("storageFile must not be a directory");
        }

        // createNewFile returns true only when the file did not exist and was created; false means
        // it already exists and is loaded. An existing but empty file cannot be deserialized, so
        // load deletes it and starts from an empty map. A missing parent directory makes
        // createNewFile throw IOException out of the constructor.
        boolean rt = storageFile.createNewFile();
        if (rt) {
            entries = new LinkedHashMap<>();
            save();
        } else {
            load();
        }
    }

    private void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cad1bde72e63235f53eea8e1c014a383", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cad1bde72e63235f53eea8e1c014a383", new Class[0], Void.TYPE);
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        // The map is written to a sibling file with .tmp appended, for example jobs.dat.tmp, and
        // is renamed over storageFile only once it is fully written, so a crash mid-write leaves
        // the previous file intact.
        File tempFile = new File(storageFile.getPath() + ".tmp");
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(tempFile));
            objectOutputStream.writeObject(entries);
            objectOutputStream.flush();
            // Closed before the rename so all bytes reach the temp file and its handle is
            // released; the finally block only matters when an exception skips this line.
            objectOutputStream.close();
            if (!tempFile.renameTo(storageFile)) {
                throw new IOException("rename failed");
            }
        } catch (Exception e) {
            ErpLog.error(e);
            // Any write failure leaves the file as last saved and reloads the in-memory map from
            // it, so a change that was not written is dropped.
            tempFile.delete();
            // When the file on disk is also unreadable, this reload deletes it and leaves entries
            // empty.
            load();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    ErpLog.error(e);
                }
            }
        }
    }

    /**
     * Replaces entries with whatever map the file holds, then drops every value that is not a
     * PrintJob; null values are dropped too, since instanceof is false for null.
     */
    @SuppressWarnings("unchecked")
    private void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b67923e622d1bd070dd9d37b0201652b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b67923e622d1bd070dd9d37b0201652b", new Class[0], Void.TYPE);
            return;
        }
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(storageFile);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // A file holding something other than a LinkedHashMap fails this cast with
            // ClassCastException, which takes the same delete-and-reset path as an unreadable
            // file.
            entries = (LinkedHashMap<String, Object>) objectInputStream.readObject();

            Iterator<String> keys = entries.keySet().iterator();
            // Removal goes through the iterator, because calling entries.remove inside this loop
            // would throw ConcurrentModificationException on the next step.
            while (keys.hasNext()) {
                String key = keys.next();
                Object obj = entries.get(key);
                if (!(obj instanceof PrintJob)) {//只保留 PrintJob 类型的数据
                    keys.remove();
                }
            }
        } catch (Exception e) {
            ErpLog.error(e);
            // 文件无法读取时删除文件并从空数据开始
            try {
                if (null != storageFile && storageFile.exists()) {
                    storageFile.delete();
                }
            } catch (Exception pe) {
                ErpLog.error(pe);
            }
            entries = new LinkedHashMap<>();
        } finally {
            // Closing the ObjectInputStream also closes the FileInputStream beneath it. The else
            // branch covers a failure while building the ObjectInputStream, such as a missing
            // stream header in an empty file.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    ErpLog.error(e);
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    ErpLog.error(e);
                }
            }
        }
    }

    /**
     * Each call rewrites the whole file, so the cost grows with the map size. A value that cannot
     * be serialized makes save fail and reload, which drops this put along with any other unsaved
     * change.
     */
    public void put(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "91f6e588932394aa2d84fcd5565b1fe6", new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "91f6e588932394aa2d84fcd5565b1fe6", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        if (entries != null) {
            entries.put(key, value);
            save();
        }
    }


    /**
     * Returns null both for a missing key and for a key mapped to null; containsKey tells the two
     * apart.
     */
    public Object get(String key) {
        return PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "cd2ffd5864bc111492d59ac3ef799d87", new Class[]{String.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "cd2ffd5864bc111492d59ac3ef799d87", new Class[]{String.class}, Object.class) : entries == null ? null : entries.get(key);
    }


    /**
     * Scans linearly in insertion order and returns the first key whose value equals the argument,
     * or null if none does. value must not be null while any entry exists, because value.equals is
     * called on it.
     */
    public String keyOf(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "e47634d2a52040b5ecbac08afb7c8a1c", new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "e47634d2a52040b5ecbac08afb7c8a1c", new Class[]{Object.class}, String.class);
        }
        if (null != entries) {
            Iterator<Map.Entry<String, Object>> it = entries.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                if (value.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Copies the values into a new list in insertion order, so changing the list does not change
     * the storage; the elements themselves are shared.
     */
    public ArrayList<Object> values() {
        ArrayList<Object> values;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a4c7c3ebcb010d110d61068defef752", new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a4c7c3ebcb010d110d61068defef752", new Class[0], ArrayList.class);
        } else if (entries == null) {
            return null;
        } else {
            values = new ArrayList<>();
            for (Object obj : entries.values()) {
                values.add(obj);
            }
        }
        return values;

    }

    /**
     * Returns the live map. Changes made through it are not checked for PrintJob type and are not
     * written to disk until the next put, remove or removeByValue saves, and a failed save reloads
     * over them.
     */
    public LinkedHashMap<String, Object> getEntries() {
        return entries;
    }

    /**
     * Logs one debug line per entry under TAG, in insertion order.
     */
    public void dump() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce767e0df57d0cbece42a76f3907a405", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce767e0df57d0cbece42a76f3907a405", new Class[0], Void.TYPE);
            return;
        }
        if (entries != null) {
            for (String key : entries.keySet()) {
                ErpLog.debug(TAG, key + " :: " + entries.get(key));
            }
        }
    }

    public void remove(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "954d46e88e1935dbe6cd2fd618a6ef2c", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "954d46e88e1935dbe6cd2fd618a6ef2c", new Class[]{String.class}, Void.TYPE);
            return;
        }

        if (entries != null) {
            entries.remove(key);
            save();
        }
    }

    /**
     * Removes every entry whose value equals the argument, not only the first, and saves even when
     * nothing matched. As in keyOf, value must not be null while entries exist.
     */
    public void removeByValue(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "84752179fc5383b0073f046979303036", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "84752179fc5383b0073f046979303036", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (entries != null) {

            Iterator<Map.Entry<String, Object>> it = entries.entrySet().iterator();
            while (it.hasNext()) {
                if (value.equals(it.next().getValue())) {
                    it.remove();
                }
            }
            save();
        }
    }

    /**
     * Both this and containsValue answer false while entries is null; containsValue compares with
     * equals across every value.
     */
    public boolean containsKey(String key) {
        return PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "bdd981c5835bedf77910c51f7d00fdc9", new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "bdd981c5835bedf77910c51f7d00fdc9", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : entries != null && entries.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "cf09f87c1528505f4cdbd622d822050b", new Class[]{Object.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "cf09f87c1528505f4cdbd622d822050b", new Class[]{Object.class}, Boolean.TYPE)).booleanValue() : entries != null && entries.containsValue(value);
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2fbe405e72e7bf0dbda56264f8573c0", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2fbe405e72e7bf0dbda56264f8573c0", new Class[0], String.class);
        }
        // Builds one "key :: value" line per entry. trim drops the last newline, and an empty or
        // null map gives an empty string.
        String str = "";
        if (entries != null) {
            for (String key : entries.keySet()) {
                str += key + " :: " + entries.get(key) + "\n";
            }
            str = str.trim();
        }
        return str;
    }
}
