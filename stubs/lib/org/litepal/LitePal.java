// Stand-in for org.litepal.LitePal (LitePal 3, AAR-only): the entry of the object-relational
// mapper. Rows are really stored, in an SQLite database opened through android.database.sqlite,
// one table per model class (a subclass of LitePalSupport) with one column per field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {

    private static Context context;

    private static SQLiteDatabase database;

    /**
     * Model classes whose table exists in the open database.
     */
    private static final Set<Class<?>> tables = new HashSet<>();

    /**
     * Called once from Application.onCreate; a new call closes the database opened before.
     */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (database != null) {
            database.close();
            database = null;
        }
        tables.clear();
    }

    /**
     * The context given to initialize; throws when LitePal was not initialised.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(Context)");
        }
        return context;
    }

    /**
     * A query on the rows matching conditions[0], an SQL condition whose ? take conditions[1..].
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /**
     * A query on all rows in this SQL order ("column desc").
     */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * The rows with these ids, or all rows when none is given.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return new FluentQuery().find(modelClass);
        }
        StringBuilder condition = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            condition.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = condition.append(")").toString();
        return new FluentQuery().where(conditions).find(modelClass);
    }

    /**
     * The database named by assets/litepal.xml's dbname (default "litepal"), opened on first use.
     */
    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            database = getContext().openOrCreateDatabase(databaseName() + ".db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private static String databaseName() {
        try (InputStream in = getContext().getAssets().open("litepal.xml");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Matcher matcher = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(scanner.hasNext() ? scanner.next() : "");
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            // no litepal.xml: the default name
        }
        return "litepal";
    }

    /**
     * The table of a model class (its simple name, lower case), created with its columns on first
     * use; columns for fields added later are added to an existing table.
     */
    public static String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        if (tables.add(modelClass)) {
            SQLiteDatabase db = getDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            }
            for (Field field : columns(modelClass)) {
                String column = columnName(field);
                if (!existing.contains(column)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + sqlType(field.getType()));
                }
            }
        }
        return table;
    }

    /**
     * The stored fields of a model class: its own and its superclasses' up to LitePalSupport,
     * neither static nor transient, of a simple type; `id` is the key and not among them.
     */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().equalsIgnoreCase("id") || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The field's column: its name in lower case, with "_lpcolumn" added when the name is an SQL
     * keyword (a field named select is stored as select_lpcolumn), as LitePal does.
     */
    public static String columnName(Field field) {
        String name = field.getName().toLowerCase(Locale.ROOT);
        return KEYWORDS.contains(name) ? name + "_lpcolumn" : name;
    }

    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(("abort action add after all alter analyze and as"
            + " asc attach autoincrement before begin between by cascade case cast check collate column commit conflict"
            + " constraint create cross current_date current_time current_timestamp database default deferrable deferred"
            + " delete desc detach distinct drop each else end escape except exclusive exists explain fail for foreign from"
            + " full glob group having if ignore immediate in index indexed initially inner insert instead intersect into is"
            + " isnull join key left like limit match natural no not notnull null of offset on or order outer plan pragma"
            + " primary query raise recursive references regexp reindex release rename replace restrict right rollback row"
            + " savepoint select set table temp temporary then to transaction trigger union unique update using vacuum"
            + " values view virtual when where with without").split(" ")));

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == java.util.Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    /**
     * The column values of a model object.
     */
    public static ContentValues valuesOf(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                String column = columnName(field);
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof java.util.Date) {
                    values.put(column, ((java.util.Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * A model object made with the class's no-argument constructor from the cursor's row.
     */
    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            ((LitePalSupport) model).assignBaseObjId(id);
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(columnName(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(model, (byte) cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == java.util.Date.class) {
                    field.set(model, new java.util.Date(cursor.getLong(index)));
                } else if (type == char.class || type == Character.class) {
                    String s = cursor.getString(index);
                    field.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal cannot create " + modelClass.getName(), e);
        }
    }
}
