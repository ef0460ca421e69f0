package com.naver.vapp.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @see -- 파일 리소스 관련 처리 유틸 (파일의 생성/삭제/삭제가 이루어지는 관련 작업 처리)
 */
public final class FileUtil {
	/**
	 * 디렉토리 하위 리소스 삭제
	 * @return 성공시 true 반환, 하위 리소스 삭제 처리 실패시 false 반환
	 */
	public static boolean deleteRecursively(File pathname) {
		// A regular file is left undeleted and reported as success. Only directory contents are
		// ever removed; the directory itself stays.
		if (pathname.isFile()) {
			return true;
		}

		File[] files = pathname.listFiles();
		if (files == null) {
			return true;
		}

		// Stops at the first failure. An empty directory returns false because flag is never set.
		boolean flag = false;
		for (File f : files) {
			if (f.isDirectory()) {
				flag = FileUtil.deleteRecursively(f);
			} else {
				flag = f.delete();
			}

			if (flag == false) {
				break;
			}
		}

		return flag;
	}

	/**
	 * inputStream을 unzip 하여 해당경로로 파일을 생성한다
	 */
	public static void unzip(InputStream inputStream, File destDir) throws Exception {
		ZipInputStream zis = new ZipInputStream(inputStream);

		final String zipDestPath = destDir.getAbsolutePath();

		// 폴더가 없으면 생성해 줍니다.
		if (!destDir.exists()) {
			// When the directory already exists only its contents are cleared, so the old entries
			// do not mix with the new ones.
			destDir.mkdirs();
		} else {
			// 존재하면 하위 리소스를 삭제
			FileUtil.deleteRecursively(destDir);
		}

		try {
			ZipEntry zipEntry;
			// zip 엔트리를 나열합니다.
			while ((zipEntry = zis.getNextEntry()) != null) {
				// 디렉토리 엔트리는 폴더만 생성
				if (zipEntry.isDirectory()) {
					// Entry names are resolved and compared canonically, so names containing ".."
					// that escape destDir are skipped.
					File dir = new File(zipDestPath + File.separator + zipEntry.getName());
					// 대상 경로를 벗어나는 엔트리는 건너뜀
					if (!isInsideDirectory(destDir, dir)) {
						continue;
					}
					if (!dir.exists()) {
						dir.mkdirs();
					}
					continue;
				}

				String destFilePath = zipDestPath+File.separator+zipEntry.getName();
				// 대상 경로를 벗어나는 엔트리는 건너뜀
				if (!isInsideDirectory(destDir, new File(destFilePath))) {
					continue;
				}

				// entryName 에 폴더경로가 같이 있을 경우 폴더를 먼저 생성해 둡니다.
				String fileDestPath = zipEntry.getName();
				// Parent directories for the entry are created first. The entry name is split on
				// the platform separator.
				int pos = fileDestPath.lastIndexOf(File.separator);
				if (pos > -1) {
					fileDestPath = fileDestPath.substring(0, pos);
					File dir = new File(zipDestPath+File.separator+fileDestPath);
					if (!dir.exists()) {
						dir.mkdirs();
					}
				}

				// Existing files are overwritten. The entry stream is copied in 4 KB chunks until
				// it returns -1.
				FileOutputStream fos = new FileOutputStream(destFilePath, false);

				try {
					byte[] buffer = new byte[4096];
					int len;
					while ((len = zis.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					zis.closeEntry();
				} finally {
					fos.close();
				}

			}
		} finally {
			zis.close();
		}
	}

	/**
	 * 대상 파일이 지정한 디렉토리 안에 위치하는지 확인한다
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		// The trailing separator prevents a sibling such as "dest2" from matching "dest".
		String dirPath = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(dirPath);
	}

	/**
	 * 파일을 unzip 하여 해당경로로 파일을 생성한다
	 */
	public static void unzipFile(File file, File destDir) throws Exception {
		// The FileInputStream is closed when unzip closes the zip stream.
		unzip(new FileInputStream(file), destDir);
	}

	/**
	 * String path 경로의 디렉토리가 없는 경우 생성하는 메소드
	 */
	public static void ensureParentDirectory(String path) {
		if (TextUtils.isEmpty(path)) {
			return;
		}

		File fileObject = new File(path);

		// Only the parent directories are created, never the file itself; an empty path does
		// nothing.
		if (fileObject.getParentFile() != null && !fileObject.getParentFile().exists()) {
			fileObject.getParentFile().mkdirs();
		}
	}
}
