package com.rennetec.library;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects of the proximity SDK in the app's private files, one file a key. read
 * throws when nothing is stored under the key or the file cannot be read; callers fall back to
 * defaults then.
 */
public class ObjectStore {
    private final Context context;

    public ObjectStore(Context context) {
        this.context = context;
    }

    public Object read(String key) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return in.readObject();
        }
    }

    public void write(String key, Object value) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        }
    }

    private File file(String key) {
        return new File(context.getFilesDir(), key);
    }
}
