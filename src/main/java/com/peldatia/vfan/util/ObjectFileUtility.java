package com.peldatia.vfan.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.peldatia.vfan.util.storage.FilesStorageType;
import com.naver.vapp.VApplication;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class ObjectFileUtility {
    private static final Logger logger = Logger.forTag("ObjectFileUtility");

    /**
     * Synchronised so that concurrent saves to the object directory do not interleave.
     */
    public static synchronized <T extends Parcelable> boolean saveObject(String fileName, T object) {
        return saveObjectToFile(FilesStorageType.OBJECT.getDirectory(), fileName, object);
    }

    public static void deleteObject(String fileName) {
        deleteObjectFile(FilesStorageType.OBJECT.getDirectory(), fileName);
    }

    /**
     * Writes the object as marshalled Parcel bytes, replacing any existing file. Returns false for
     * null inputs, an empty name or any failure; the Parcel is always recycled.
     */
    public static <T extends Parcelable> boolean saveObjectToFile(File targetDir, String fileName, T object) {
        if (object == null) {
            return false;
        }
        if (targetDir == null) {
            return false;
        }
        if (StringUtility.isEmpty(fileName)) {
            return false;
        }
        boolean result = false;
        Parcel parcel = Parcel.obtain();
        try {
            File file = new File(targetDir, fileName);
            parcel.writeParcelable(object, 0);
            byte[] aBytes = parcel.marshall();
            FileUtils.writeByteArrayToFile(file, aBytes, false);
            result = true;
        } catch (Throwable e) {
            logger.logVerbose("ObjectFileStorage Save:", e);
        }

        parcel.recycle();
        return result;
    }

    public static void deleteObjectFile(File targetDir, String fileName) {
        if (targetDir == null) {
            return;
        }

        File file = new File(targetDir, fileName);
        if (file.exists() && file.isFile()) {
            FileUtils.deleteQuietly(file);
        }
    }

    @Nullable
    public static <T extends Parcelable> T loadObject(String fileName) {
        return loadObjectFromFile(FilesStorageType.OBJECT.getDirectory(), fileName);
    }

    /**
     * Returns null when the file is absent or cannot be read or unmarshalled. The bytes depend on
     * Parcel's format, so files must be read back by the same class definitions.
     */
    @Nullable
    public static <T extends Parcelable> T loadObjectFromFile(File targetDir, String fileName) {
        if (targetDir == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        T object = null;
        try {
            File file = new File(targetDir, fileName);
            if (file.exists()) {
                byte[] aBytes = FileUtils.readFileToByteArray(file);
                parcel.unmarshall(aBytes, 0, aBytes.length);
                parcel.setDataPosition(0);
                object = parcel.readParcelable(VApplication.getInstance().getClassLoader());
            }
        } catch (Throwable e) {
            logger.logVerbose("ObjectFileStorage Load:", e);
        }

        parcel.recycle();
        return object;
    }
}
