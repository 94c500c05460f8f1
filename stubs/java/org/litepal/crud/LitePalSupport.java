// Stand-in for LitePal 3.x's LitePalSupport (library not served here): base class of stored
// models; save() inserts the object's fields as a new row, or updates its row once it has one.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {

    /** The row id, 0 until saved or when not read from the table. */
    private long baseObjId;

    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePal.database(getClass());
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            String table = LitePal.tableName(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves on a background thread; the listener hears the result on the main thread. */
    public SaveExecutor saveAsync() {
        final SaveExecutor executor = new SaveExecutor();
        // The save starts at once, even if listen() is never called. In LitePal it starts only
        // when listen() is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                executor.finish(save());
            }
        }, "LitePal-save").start();
        return executor;
    }

    /** Called by the query that read this object, to tie it to its row. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
