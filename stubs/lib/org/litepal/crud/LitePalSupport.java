// Stand-in for org.litepal.crud.LitePalSupport (LitePal 3, AAR-only): the base of the model
// classes; save() inserts or updates the object's row, delete() removes it.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /**
     * The row's id; 0 until the object is saved or when it was read back, the id it was read with.
     */
    protected long baseObjId;

    /**
     * Inserts the object as a new row, or updates its row when it is already stored. The row id
     * is also written to the model's own `id` field, if it has one.
     */
    public boolean save() {
        String table = LitePal.tableOf(getClass());
        ContentValues values = LitePal.valuesOf(this);
        if (baseObjId > 0) {
            LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = LitePal.getDatabase().insert(table, null, values);
            if (id < 0) {
                return false;
            }
            assignBaseObjId(id);
        }
        return true;
    }

    /**
     * Deletes the object's row; returns the number of rows deleted (0 when it was not stored).
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.getDatabase().delete(LitePal.tableOf(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        assignBaseObjId(0);
        return rows;
    }

    /**
     * Remembers the row id, here and in the model's `id` field.
     */
    public void assignBaseObjId(long id) {
        baseObjId = id;
        for (Class<?> c = getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class || field.getType() == Integer.class) {
                    field.set(this, (int) id);
                } else if (field.getType() == long.class || field.getType() == Long.class) {
                    field.set(this, id);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
