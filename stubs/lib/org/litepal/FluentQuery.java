// Stand-in for org.litepal.FluentQuery (LitePal 3, AAR-only): a query built by chained calls,
// run on the model class's table with the condition's ? values passed as parameters.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    /**
     * The SQL condition, or null for every row.
     */
    String condition;

    String[] arguments = new String[0];

    /**
     * The SQL order ("column desc"), or null.
     */
    String order;

    /**
     * conditions[0] is an SQL condition; conditions[1..] are the values of its ? marks.
     */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            condition = conditions[0];
            arguments = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The largest value of the column among the matching rows; 0 (or null for an object type)
     * when no row matches.
     */
    @SuppressWarnings("unchecked")
    public <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        String sql = "SELECT max(" + columnName + ") FROM " + LitePal.tableOf(modelClass) + whereClause();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, arguments)) {
            boolean found = cursor.moveToFirst() && !cursor.isNull(0);
            if (columnType == int.class || columnType == Integer.class) {
                return (T) Integer.valueOf(found ? cursor.getInt(0) : 0);
            } else if (columnType == long.class || columnType == Long.class) {
                return (T) Long.valueOf(found ? cursor.getLong(0) : 0L);
            } else if (columnType == float.class || columnType == Float.class) {
                return (T) Float.valueOf(found ? cursor.getFloat(0) : 0f);
            } else if (columnType == double.class || columnType == Double.class) {
                return (T) Double.valueOf(found ? cursor.getDouble(0) : 0d);
            }
            return found ? (T) cursor.getString(0) : null;
        }
    }

    private String whereClause() {
        return condition == null ? "" : " WHERE " + condition;
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        String sql = "SELECT * FROM " + LitePal.tableOf(modelClass) + whereClause()
                + (order == null ? "" : " ORDER BY " + order) + (limit == null ? "" : " LIMIT " + limit);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, arguments)) {
            while (cursor.moveToNext()) {
                rows.add(LitePal.fromCursor(modelClass, cursor));
            }
        }
        return rows;
    }
}
