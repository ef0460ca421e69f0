package com.naver.logrider.android.utils;

import android.util.Log;

import com.naver.logrider.android.core.LibraryExceptionManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FileUtils {

    public final static String logTag = "FileUtils";

    /**
     * replaceFlag is passed as FileOutputStream's append argument, so true appends and false
     * overwrites.
     */
    public static void appendText(String appendingText, File file, boolean replaceFlag) {
        if(appendingText == null || appendingText.isEmpty()) {
            Log.e(logTag, "### appendTextToFile : first parameter text is null");
            return;
        }

        // The file must already exist or have an existing parent directory; no folders are
        // created.
        if(!makeFileIfNotExist(file)) {
            Log.e(logTag, "### appendTextToFile : makeFileIfNotExist was failed");
            return;
        }

        FileOutputStream stream = null;
        try {
            // Encodes with the platform default charset.
            byte[] data = appendingText.getBytes();
            stream = new FileOutputStream(file, replaceFlag);
            stream.write(data);
        } catch(FileNotFoundException e) {
            LibraryExceptionManager.report(e);
        } catch(IOException e) {
            LibraryExceptionManager.report(e);
        } catch(Throwable e) {
            LibraryExceptionManager.report(e);
        } finally {

            try {
                if(stream != null) {
                    stream.close();
                }
            } catch(IOException e) {
                LibraryExceptionManager.report(e);
            }
        }
    }

    /**
     * 파일 삭제
     * @param targetFile    삭제할 대상 파일
     * @return 성공시 true
     */
    public static boolean deleteFile(File targetFile) {
        if(targetFile != null && targetFile.exists()) {
            return targetFile.delete();
        }

        return false;
    }

    /**
     * list 에서 filePath 를 포함하고 있는지 검사합니다.
     * @param list 탐색 List<File>
     * @param filePath 특정 파일의 경로 ( getPath() 메소드로 얻은 string )
     * @return 포함하고 있으면 true
     */
    public static boolean containsFilePath(List<File> list, String filePath) {
        if(CommonUtils.isCollectionEmpty(list)) {
            return false;
        }
        Iterator<File> iterator = list.iterator();
        while(iterator.hasNext()) {
            File file = iterator.next();
            // Exact string comparison, so "a/b" and "a/./b" count as different paths.
            if(file.getPath().contentEquals(filePath)) {
                return true;
            }
        }
        return false;
    }

    public static boolean fileExists(String filePath) {
        if(filePath == null) {
            return false;
        }
        return new File(filePath).exists();
    }

    private static boolean isParentDirectoryValid(File targetFile) {
        File parentFolder = targetFile.getParentFile();
        // Parent must already exist as a directory, since createNewFile does not create folders.
        if (parentFolder == null || !parentFolder.exists() || !parentFolder.isDirectory()) {
            return false;
        }
        return true;
    }

    public static boolean isFileEmpty(File file) {
        return file == null || !file.exists() || file.length() == 0L;
    }

    public static boolean isNotFile(String filePath) {
        return !isInvalidPath(filePath, true);
    }

    public static boolean isNotDirectory(String folderPath) {
        return !isInvalidPath(folderPath, false);
    }

    /**
     * A null path counts as valid here, so isNotFile and isNotDirectory return true for null.
     */
    private static boolean isInvalidPath(String filePath, boolean targetIsFile) {
        if(filePath == null) {
            return false;
        }
        File targetFile = null;
        try {
            targetFile = new File(filePath);
        } catch(NullPointerException e) {
            LibraryExceptionManager.report(e);
            return false;
        }
        if(targetIsFile) {
            return !targetFile.isFile();
        } else {
            return !targetFile.isDirectory();
        }
    }

    private static boolean makeFileIfNotExist(File targetFile) {
        if(targetFile.exists()) {
            return true;
        }

        if(!isParentDirectoryValid(targetFile)) {
            Log.e(logTag, "### makeFileIfNotExist : invalid Parent Folder");
            return false;
        }

        try {
            // A false return (file already created meanwhile) is ignored and still counts as
            // success.
            targetFile.createNewFile();
        } catch(IOException e) {
            LibraryExceptionManager.report(e);
            return false;
        }
        return true;
    }

    /**
     * @param srcFile     원본 파일
     * @param dstFile     대상 파일로 srcFile 의 내용을 끝에 이어서 작성하게 됩니다.
     * @param segmentText segmentText 는 srcFile 의 내용 앞에 한 번 작성됩니다.
     */
    public static void moveText(File srcFile, File dstFile, String segmentText) {
        // An empty source is skipped, so segmentText is only written when there is content to
        // follow it.
        if(srcFile == null || !srcFile.exists() || srcFile.length() == 0) {
            Log.e(logTag, "### moveText : not exist srcFile");
            return;
        }

        if(dstFile == null || !dstFile.exists()) {
            Log.e(logTag, "### moveText : not exist dstFile");
            return;
        }

        FileReader srcReader = null;
        FileWriter dstWriter = null;
        BufferedReader br = null;
        BufferedWriter bw = null;

        try {
            srcReader = new FileReader(srcFile);
            dstWriter = new FileWriter(dstFile,true);

            bw = new BufferedWriter(dstWriter);
            br = new BufferedReader(srcReader);

            if(segmentText != null) {
                bw.write(segmentText);
            }

            String line = null;
            // readLine strips line terminators, so lines are joined without separators.
            while((line = br.readLine()) != null) {
                bw.write(line);
            }
        } catch(FileNotFoundException e) {
            LibraryExceptionManager.report(e);
        } catch(IOException e) {
            LibraryExceptionManager.report(e);
        } catch(Throwable e) {
            LibraryExceptionManager.report(e);
        } finally {

            try {

                // Closing the buffered wrappers first flushes pending output before the underlying
                // streams close.
                if(bw != null) {
                    bw.close();
                }
                if(br != null) {
                    br.close();
                }
                if(dstWriter != null) {
                    dstWriter.close();
                }
                if(srcReader != null) {
                    srcReader.close();
                }
            } catch(IOException e) {
                LibraryExceptionManager.report(e);
            }
        }
    }

    /**
     * 기존 파일명 변경
     */
    public static void renameFile(File fromFile, File toFile) {
        // toFile is dereferenced without a null check; an existing target is never overwritten.
        if(fromFile==null||!fromFile.exists()||toFile.exists()) {
            return;
        }
        // The boolean result of renameTo is ignored, so callers cannot tell whether the rename
        // happened.
        fromFile.renameTo(toFile);
    }

    /**
     * list의 파일들을 수정 시간순으로 정렬합니다.
     */
    public static void sortByModifiedTime(List<File> list) {
        if(CommonUtils.isCollectionEmpty(list)) {
            return;
        }
        // Ascending order, so the oldest file comes first.
        Collections.sort(list, (file1, file2) -> {
            if(file1.lastModified() < file2.lastModified()) {
                return -1;
            } else if(file1.lastModified() > file2.lastModified()) {
                return 1;
            }
            return 0;
        });
    }

    /**
     * File로 전달된 파일에 텍스트를 읽어옵니다.
     */
    public static String readTextFromFile(String readFilePath) {
        // The path must name an existing directory, not a regular file, to get past this check.
        if(isNotDirectory(readFilePath)) {
            Log.e(logTag, "Err writeTextToFile : invalid filePath");
            return null;
        }

        File readFile = new File(readFilePath);
        if(!readFile.exists()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        FileReader fileReader = null;

        try {
            String line = null;
            fileReader = new FileReader(readFilePath);
            br = new BufferedReader(fileReader);
            while((line = br.readLine()) != null) {
                // Line breaks are dropped, so multi-line content comes back as a single line.
                sb.append(line);
            }
        } catch(FileNotFoundException e) {
            LibraryExceptionManager.report(e);
        } catch(IOException e) {
            LibraryExceptionManager.report(e);
        } catch(Throwable e) {
            LibraryExceptionManager.report(e);
        } finally {
            try {
                if(br != null) {
                    br.close();
                }
                if(fileReader != null) {
                    fileReader.close();
                }
            } catch(IOException e) {
                LibraryExceptionManager.report(e);
            }
        }
        // If reading fails partway, the text read so far is returned rather than null.
        return sb.toString();
    }
}
