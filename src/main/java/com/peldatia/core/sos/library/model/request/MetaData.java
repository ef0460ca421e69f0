package com.peldatia.core.sos.library.model.request;

import com.peldatia.core.sos.library.common.FileType;

/**
 * What SOS keeps of an upload so it can be sent again under the same id: id, local path, type.
 */
public class MetaData {
    private final String fileId;
    private final String filePath;
    private final FileType fileType;

    public MetaData(String fileId, String filePath, FileType fileType) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileType = fileType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public FileType getFileType() {
        return fileType;
    }
}
