package com.naver.vapp.base.downloader;

import java.io.File;
import java.io.IOException;

public class StorageManager {

    public void deleteFile(String filFilePath) {
        File file = new File(filFilePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Only files are deleted. The folders, including nested ones, are left in place, empty.
     */
    public void deleteRecursively(String filePath) {
        File targetFolder = new File(filePath);
        if (!targetFolder.exists()) {
            // 삭제 대상 폴더가 없다면 처리할 작업 없음
            return;
        }

        File[] list = targetFolder.listFiles();
        if (list == null || list.length <= 0) {
            // 해당 폴더에 아무 파일 없음
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                deleteRecursively(f.getAbsolutePath());
            } else {
                deleteFile(f.getAbsolutePath());
            }
        }
    }

    /**
     * Returns true only when free space is strictly larger than fileSize.
     */
    public boolean hasEnoughSpace(String targetPath, long fileSize) {
        // 폴더 존재여부 확인 -> 폴더 사이즈 확인 or 해당 폴더에 파일을 생성해서 확인
        File targetFolder = new File(targetPath);
        if (!targetFolder.exists()) {
            // The result of mkdirs is ignored. If the folder cannot be made, createNewFile throws,
            // and the method returns false.
            targetFolder.mkdirs();
        }

        long availableSpace = 0;
        File temp = new File(targetFolder.getAbsolutePath(), ".temp");

        // A .temp file that already exists is measured and left alone. One created here is deleted
        // after measuring.
        if (temp.exists()) {
            availableSpace = temp.getFreeSpace();
        } else {
            try {
                temp.createNewFile();
                availableSpace = temp.getFreeSpace();
                temp.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return availableSpace > fileSize;
    }

}
