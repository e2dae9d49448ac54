package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal over android.database.sqlite: one table a model class, its columns the
 * class's plain fields (String and long), with "id" the row id.
 */
public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        // The database name and version are fixed in this stub, while LitePal takes both from the
        // app's litepal.xml.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(name(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static boolean insert(Object model) {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
            long id = table(model.getClass()).insert(name(model.getClass()), null, values);
            if (idField != null) {
                idField.setLong(model, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model's table. */
    private static String name(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The model's plain fields, made accessible. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            // Only String and long fields become columns in this stub, while LitePal also maps
            // types such as int, boolean and double; fields of those types are neither stored nor
            // read back here.
            if (!Modifier.isStatic(field.getModifiers()) && (field.getType() == String.class || field.getType() == long.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the model's table created when missing. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        // The stub creates any model's table on first use, while LitePal builds the tables of the
        // classes listed in litepal.xml.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " NUMERIC");
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static class FluentQuery {
        private final String orderBy;

        FluentQuery(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> models = new ArrayList<>();
            try (Cursor cursor = table(modelClass).query(name(modelClass), null, null, null, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : columns(modelClass)) {
                        int column = cursor.getColumnIndex(field.getName());
                        if (cursor.isNull(column)) {
                            continue;
                        }
                        if (field.getType() == String.class) {
                            field.set(model, cursor.getString(column));
                        } else {
                            field.setLong(model, cursor.getLong(column));
                        }
                    }
                    models.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return models;
        }
    }
}
