package com.dianping.codelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.dianping.codelog.Appender.FileLogAppender;
import com.dianping.codelog.Utils.LogDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeLoggerTest {

    /** An exception's log is written to the file at once, on one line, under its class. */
    @Test
    public void exceptionLogGoesToFileAtOnce() {
        CodeLogger.init(RuntimeEnvironment.getApplication(), () -> "u1");
        CodeLogger.info(CodeLoggerTest.class, "plain line");
        CodeLogger.errorWithTag(IllegalStateException.class, "t", "boom\nsecond");
        String last = FileLogAppender.getInstance().readLogs(1);
        assertTrue(last, last.contains("java.lang.IllegalStateException::t"));
        assertTrue(last, last.contains("boom\\nsecond"));
        assertTrue(FileLogAppender.getInstance().readLogs(2).contains("plain line"));
    }

    /** The store never holds more than 5000 rows: at the cap each insert replaces a row. */
    @Test
    public void databaseStaysAtItsCap() {
        CodeLogger.init(RuntimeEnvironment.getApplication(), () -> "u1");
        LogDatabaseHelper db = new LogDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase w = db.getWritableDatabase();
        w.beginTransaction();
        for (int i = 0; i < 5003; i++) {
            assertTrue(db.insertLog("normal", i, "c", "l" + i));
        }
        w.setTransactionSuccessful();
        w.endTransaction();
        assertEquals(5000, db.queryRowCount());
        db.getAllLogs();
        db.clearAll();
        assertEquals(0, db.queryRowCount());
    }

    /** The clear after an upload keeps a row logged after the upload read the rows. */
    @Test
    public void clearKeepsRowsLoggedAfterTheRead() {
        LogDatabaseHelper db = new LogDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertLog("normal", 1, "c", "read");
        assertEquals(1, db.getAllLogs().size());
        db.insertLog("normal", 2, "c", "late");
        db.clearAll();
        assertEquals(1, db.queryRowCount());
    }
}
