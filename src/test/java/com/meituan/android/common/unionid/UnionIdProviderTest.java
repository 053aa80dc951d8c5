package com.meituan.android.common.unionid;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The union id shared through the app's provider: none until saved, then the saved one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnionIdProviderTest {

    @Test
    public void savedUnionIdIsQueriedBack() {
        String pkg = "com.sankuai.erp.waiter";
        UnionIdProvider provider = Robolectric.buildContentProvider(UnionIdProvider.class).create(pkg + ".UnionIdProvider").get();
        Uri query = UnionIdProvider.buildUri(pkg, 0);
        assertNull(provider.query(query, null, null, null, null));

        ContentValues empty = new ContentValues();
        empty.put("unionid", "");
        assertEquals(0, provider.update(UnionIdProvider.buildUri(pkg, 1), empty, null, null));
        ContentValues values = new ContentValues();
        values.put("unionid", "u-123");
        assertEquals(1, provider.update(UnionIdProvider.buildUri(pkg, 1), values, null, null));

        Cursor cursor = provider.query(query, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("u-123", cursor.getString(cursor.getColumnIndex("unionid")));
    }
}
