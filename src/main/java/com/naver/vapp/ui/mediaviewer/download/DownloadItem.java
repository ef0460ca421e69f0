package com.naver.vapp.ui.mediaviewer.download;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.storage.StorageFactory;
import com.naver.vapp.shared.util.StringUtility;

import java.io.File;
import java.net.URL;
import java.util.Locale;

/**
 * A download request; the file name is fixed once when built from a URL and carried through
 * parcels.
 */
public class DownloadItem implements Parcelable {

    private static final String FILE_PREFIX = "vlive";

    private DownloadItemType type;
    private String url;
    private String fileName;

    public DownloadItem(DownloadItemType type, String url) {
        this.type = type;
        this.url = url;

        this.fileName = createFileName();
    }

    /**
     * Example: PHOTO and a path ending ".jpg" gives "vlive_photo_<millis>.jpg".
     */
    private String createFileName() {
        String extension = FileUtility.getFileExtension(Uri.parse(url).getPath());

        return FILE_PREFIX + "_" + type.name().toLowerCase(Locale.US) + "_" + System.currentTimeMillis() + "." + extension;
    }

    public String getFileName() {
        return fileName;
    }

    public DownloadItemType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The app's folder inside the shared public folder of this item's type.
     */
    public String getSaveDirectory() {
        File dir = StorageFactory.getInstance().getPublicDirectory(type.getPublicDir());
        return dir == null ? null : dir.getAbsolutePath();
    }

    public boolean isValid() {
        if (StringUtility.isEmpty(url) || StringUtility.isEmpty(fileName)) {
            return false;
        }

        try {
            // Only checks that the URL parses; it is not fetched.
            new URL(url);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is stored as its ordinal, -1 for null; reordering DownloadItemType breaks
        // parcels already in flight.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.url);
        dest.writeString(this.fileName);
    }

    public DownloadItem(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : DownloadItemType.values()[tmpType];
        this.url = in.readString();
        this.fileName = in.readString();
    }

    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel source) {
            return new DownloadItem(source);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };
}
