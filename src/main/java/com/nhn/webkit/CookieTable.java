package com.nhn.webkit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.database.Cursor;

import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class CookieTable {
	
    public String cookieName;
    public String cookieValue;
    public String host;
    public String path;
    public int httpOnly;
    public int secure;
    public long expiry;
    public int sessionId;
    
    /**
     * Instance initializers, including columnIndexes, run before this body.
     */
    public CookieTable(Cursor cursor) {
        populateFields(this, cursor);
    }
    
    public int[] columnIndexes = new int[getClass().getFields().length];
    
    public void populateFromCursor(Cursor cursor) {
        populateFields(this, cursor);
    }
    
    /**
     * Cursor.getType needs API 11.
     */
    @TargetApi(11)
    public void populateFields(Object object, Cursor cursor) {
        Field[] fields = object.getClass().getFields();
        columnIndexes = new int[fields.length];
        // Public fields are matched to columns by exact name; fields with no column keep their
        // current values.
        for (Field field : fields) {
            int columnIndex = cursor.getColumnIndex(field.getName());
            if (columnIndex == -1) {
                continue;
            }
            field.setAccessible(true);
            Class<?> type = field.getType();
            try {
                // Primitive fields other than int, long, float and double are left unchanged.
                if (type.isPrimitive()) {
                    if (type.getName().equals("int")) {
                        field.setInt(object, cursor.getInt(columnIndex));
                    } else if (type.getName().equals("long")) {
                        field.setLong(object, cursor.getLong(columnIndex));
                    } else if (type.getName().equals("float")) {
                        field.setFloat(object, cursor.getFloat(columnIndex));
                    } else if (type.getName().equals("double")) {
                        field.setDouble(object, cursor.getDouble(columnIndex));
                    }
                } else {
                    // Non-primitive fields follow the column's stored type, so an integer column
                    // assigns a Long and the field type must accept it.
                    int fieldType = cursor.getType(columnIndex);
                    switch (fieldType) {
                        case Cursor.FIELD_TYPE_STRING:
                            field.set(object, cursor.getString(columnIndex));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            field.set(object, cursor.getLong(columnIndex));
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            field.set(object, cursor.getBlob(columnIndex));
                        default:
                            // ignore.
                            break;
                    }
                }
            } catch (Exception e) {
                // A failing field is skipped and the remaining fields are still filled.
                e.printStackTrace();
            }
        }
    }
}
