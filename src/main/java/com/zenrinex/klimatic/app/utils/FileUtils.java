/*
 * Static helpers for Android file-system work. They check, create, copy, rename and delete files
 * and directory trees, read text as one string or as a list of lines, write strings or streams,
 * copy assets out to storage, and format byte counts for display. The delete and rename helpers do
 * nothing when the source is absent. readString and readLines return null instead of throwing when
 * the path is empty or not a plain file. The writers call createFile before opening a stream, and
 * the copy helpers call createDir on the target's parent first. FileEntry pairs a directory with a
 * file name and goes through these same helpers.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zenrinex.klimatic.app.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <i>关于文件读写操作的一些常用方法</i>
 */
public class FileUtils {
    /**
     * Binary units used only by formatFileSize, so 1 KB is 1024 bytes.
     */
    private static final long KB = 1024; //kb
    private static final long MB = (1024 * 1024); //mb
    /**
     * 1024^3 is 1,073,741,824, which still fits in an int, so the product does not overflow before
     * it is widened to long.
     */
    private static final long GB = (1024 * 1024 * 1024);// GB
    /**
     * Bytes written into the probe file by isExternalStorageWritable.
     */
    private static final String TOOLKIT_FILE_NAME = "sky-toolkit";
    /**
     * Appended to the external storage root to name the probe file; FileOutputStream opens it as a
     * file, not as a directory.
     */
    private static final String TOOLKIT_DIR_SUFFIX = "/.sky-toolkit";

    /**
     * 获取内部存储的 sqlite 的目录路径
     */
    public static String getDatabaseDir(Context context) {
        // getDatabasePath only builds a path and does not create the database, so its parent gives
        // the app's database directory even when no database exists yet.
        return context.getDatabasePath("dummy.db").getParent();
    }

    /**
     * 测试有可写入权限(如果返回true, 则表示这个手机的存储可以写入)
     */
    public static boolean isExternalStorageWritable(Context context) {
        // The mounted state alone is not taken as proof: a probe file is written at the storage
        // root, and only a write that succeeds returns true. The probe file is left in place
        // afterwards.
        String state = Environment.getExternalStorageState();
        String testFilePath = Environment.getExternalStorageDirectory().getPath();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            try {
                File testFile = new File(testFilePath + TOOLKIT_DIR_SUFFIX);
                OutputStream os = new FileOutputStream(testFile);
                os.write(TOOLKIT_FILE_NAME.getBytes());
                os.close();
                return true;
            } catch (IOException e) {
                Logger.log("Write external storage failed, using internal storage");
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 单个文件是否存在且可读
     *
     * @param file 需要检查的文件路径
     */
    public static boolean isReadableFile(File file) {
        // Null-safe: a null file gives false instead of throwing.
        return file != null && file.exists() && file.canRead();
    }

    /**
     * Holds a directory and a file name. getFullPath and exists join the two by plain
     * concatenation, while getFile lets File insert the separator. For all three to name the same
     * file, dir must end with a separator, as in "/data/x/" + "a.txt".
     */
    public static class FileEntry {
        public String dir;
        public String fileName;

        public FileEntry(String dir, String fileName) {
            this.dir = dir;
            this.fileName = fileName;
        }

        public FileEntry(FileEntry fileEntry) {
            this.dir = fileEntry.dir;
            this.fileName = fileEntry.fileName;
        }

        public boolean exists() {
            return FileUtils.isFileExists(dir, fileName);
        }

        public String getFullPath() {
            return dir + fileName;
        }

        public File getFile() {
            return new File(dir, fileName);
        }

        public void writeContent(String content) {
            // Creates the directory first so the write does not fail because the parent is
            // missing.
            FileUtils.createDir(dir);

            StringUtils.writeStringToFile(content, getFullPath());
        }
    }

    /**
     * 创建文件夹, 先判断是否存在
     *
     * @param dir 需要创建的文件夹路径
     */
    public static void createDir(String dir) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // mkdirs also creates any missing ancestors. Its boolean result is ignored, so a
            // failure here only shows up later, when a write fails.
            dirFile.mkdirs();
        }
    }

    /**
     * 判断指定路径是否存在, 并且可读
     */
    public static boolean isReadablePath(String path) {
        File file = new File(path);
        return file.exists() && file.canRead();
    }

    /**
     * 获取指定目录的大小(字节)
     *
     * @param path 指定路径
     */
    public static long getPathSize(String path) {
        File pathFile = new File(path);
        // A plain file or a missing path gives 0, because getDirSize only counts the contents of
        // directories.
        return getDirSize(pathFile);
    }

    public static boolean isImageFile(String filePath) {
        String pathLower = null;
        if (filePath != null) {
            pathLower = filePath.toLowerCase();
            // The check ignores case, so "photo.JPG" counts as an image.
            return (pathLower.endsWith(".png") || pathLower.endsWith(".jpg")
                    || pathLower.endsWith(".jpeg") || pathLower.endsWith(".bmp"));
        }
        return false;
    }

    /**
     * 读取文本文件
     *
     * @param filePath 文件路径
     * @return 如果路径为空或不是文件会返回null
     * @throws IOException
     */
    public static String readFile(String filePath) throws IOException {
        return readString(filePath, "utf-8");
    }

    /**
     * 取出文件每行
     */
    public static List<String> readLines(String filePath) throws IOException {
        return readLines(filePath, "utf-8");
    }

    /**
     * When isDir is false, only the parent directory is created, and the file itself is left for
     * the caller to create. Nothing happens when f already exists.
     */
    public static void ensureDir(File f, boolean isDir) {
        if (f != null) {
            if (!f.exists()) {
                if (isDir) {
                    f.mkdirs();
                } else {
                    File dir = f.getParentFile();
                    dir.mkdirs();
                }
            }
        }
    }

    public static void deleteFile(String file) {
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
    }

    public static void rename(String orgPath, String dstPath) {
        File f = new File(orgPath);
        if (f.exists()) {
            f.renameTo(new File(dstPath));
        }
    }

    /**
     * Adds up the length of every file below dir, recursing into subdirectories. The File.length()
     * of each subdirectory is added as well, so the total includes whatever the file system
     * reports for directory entries.
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file);
            }
        }
        return dirSize;
    }

    public static void copyFile(String src, String dst) {
        File in = new File(src);
        File out = new File(dst);
        copyFile(in, out);
    }

    /**
     * Joins lines with \r\n whatever endings the file uses, so "a\nb" becomes "a\r\nb". An empty
     * path or a non-file gives null; an empty file gives "". A blank encoding falls back to utf-8.
     */
    public static String readString(String filePath, String encoding) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (TextUtils.isEmpty(encoding)) {
            encoding = "utf-8";
        }
        File file = new File(filePath);
        StringBuilder fileContext = new StringBuilder("");
        if (file.isFile()) {
            BufferedReader reader = null;
            try {
                InputStreamReader s = new InputStreamReader(new FileInputStream(file), encoding);
                reader = new BufferedReader(s);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // The separator is skipped while the builder is still empty. Blank lines
                    // before the first non-empty line are therefore dropped: the lines "" and "x"
                    // give "x", while "a", "" and "b" give "a\r\n\r\nb".
                    if (!fileContext.toString().equals("")) {
                        fileContext.append("\r\n");
                    }
                    fileContext.append(line);
                }
                return fileContext.toString();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns false without touching dst when src is null, missing, not a plain file or
     * unreadable. Otherwise it deletes any existing dst, creates dst's parent directory and copies
     * the bytes in 1 KB chunks. Any exception is logged and reported as false.
     */
    public static boolean copyFile(File src, File dst) {
        boolean result = false;
        if (src == null || dst == null || !src.exists() || !src.isFile() || !src.canRead()) {
            return result;
        }

        if (dst.exists()) {
            dst.delete();
        }
        createDir(dst.getParent());

        try {
            FileInputStream in = new FileInputStream(src);
            FileOutputStream out = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = in.read(buffer)) > 0) {
                out.write(buffer, 0, size);
            }
            in.close();
            out.close();
            result = true;
        } catch (Exception e) {
            Logger.log("Copy file failed. Exception: " + e);
        }

        return result;
    }

    public static boolean isFileExists(String path, String fileName) {
        // Joins by plain concatenation, so path needs a trailing separator. The file must also be
        // readable, not merely present.
        return isReadablePath(path + fileName);
    }

    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }

        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Removes a single file or a whole directory tree through deleteRecursively.
     */
    public static void deletePath(String path) {
        File f = new File(path);
        deleteRecursively(f);
    }

    /**
     * Gives each line without its terminator. An empty file gives an empty list; an empty path or
     * a non-file gives null. A blank encoding falls back to utf-8.
     */
    public static List<String> readLines(String filePath, String encoding) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (TextUtils.isEmpty(encoding)) {
            encoding = "utf-8";
        }
        File file = new File(filePath);
        List<String> result = new ArrayList<String>();
        if (file.isFile()) {
            BufferedReader reader = null;
            try {
                InputStreamReader s = new InputStreamReader(new FileInputStream(file), encoding);
                reader = new BufferedReader(s);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    result.add(line);
                }
                return result;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 复制 asset 目录到指定路径
     *
     * @param context  context
     * @param filePath asset 指定文件路径
     * @param fullPath 需要复制到的目标路径
     * @param force    如果已经存在，是否需要重新复制
     */
    public static void copyAsset(Context context, String filePath, String fullPath, boolean force) {
        File target = new File(fullPath);
        // With force false, an existing target is kept as it is, so a changed asset is only
        // written out again when force is true.
        if (!force && target.exists()) {
            return;
        }
        createDir(target.getParent());

        try {
            // filePath is relative to the assets root. Exceptions are only printed and not
            // rethrown, so the caller cannot tell whether the copy succeeded.
            InputStream in = context.getAssets().open(filePath);
            FileOutputStream out = new FileOutputStream(target.getPath());
            int size = 0;
            byte[] buffer = new byte[1024];
            while ((size = in.read(buffer)) > 0) {
                out.write(buffer, 0, size);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file is deleted directly. For a directory, every child is removed depth-first before the
     * directory itself, because File.delete only removes empty directories. A path that is neither
     * a file nor a directory is ignored.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
            return;
        }

        if (fileOrDirectory.isDirectory()) {
            // The directory is first renamed to name + "_DEL" ("/x/cache" becomes "/x/cache_DEL")
            // and then emptied from there. The original path is free as soon as the rename
            // returns; if the rename fails, the directory is emptied in place.
            File delFileDirectory = new File(fileOrDirectory.getParent(), fileOrDirectory.getName()
                    + "_DEL");

            rename(fileOrDirectory.getPath(), delFileDirectory.getPath());
            // If the rename failed, the original path still exists, so the work continues on the
            // original directory.
            if (fileOrDirectory.exists()) {
                delFileDirectory = fileOrDirectory;
            }
            File[] files = delFileDirectory.listFiles();
            for (File file : files) {
                deleteRecursively(file);
            }
            delFileDirectory.delete();
        }
    }

    /**
     * 格式化输出文件大小
     *
     * @param size 文件大小(字节)
     * @return String 格式化后的文件size
     */
    public static String formatFileSize(long size) {
        // Shows two decimals in binary units. For example, 500 gives "500.00B", 1536 gives
        // 1536/1024 = 1.5 and so "1.50KB", and 3*1024*1024 gives "3.00MB". Zero and negative sizes
        // give "0B", and gigabytes use the suffix "G".
        String fileSize = "";
        DecimalFormat format = new DecimalFormat("#.00");

        if (size <= 0) {
            fileSize = "0B";
        } else if (size < KB) {
            fileSize = format.format((double) size) + "B";
        } else if (size < MB) {
            fileSize = format.format((double) size / KB) + "KB";
        } else if (size < GB) {
            fileSize = format.format((double) size / MB) + "MB";
        } else {
            fileSize = format.format((double) size / GB) + "G";
        }
        return fileSize;
    }


    /**
     * 检查外部存储器是否可用(可读可写)
     *
     * @return true 可用, false 不可用
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }

        return false;
    }


    /**
     * 写入字符串
     *
     * @param filePath 文件路径
     * @param content  写入的内容
     * @param append   是否追加模式
     * @return 成功返回true,失败返回false
     * @throws IOException
     */
    public static boolean writeString(String filePath, String content, boolean append) throws IOException {
        // An empty path or empty content returns false without touching the file. An IOException
        // from creating or writing the file propagates to the caller, and the writer is closed in
        // finally either way.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        FileWriter reader = null;
        try {
            // createNewFile leaves an existing file unchanged, so append mode keeps the content
            // that is already there.
            createFile(filePath);
            reader = new FileWriter(filePath, append);
            reader.write(content);
            reader.flush();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 写入文件
     *
     * @param filePath 文件路径
     * @param is       输入流
     * @return 成功返回true, 失败抛出异常
     * @throws IOException
     */
    public static boolean writeStream(String filePath, InputStream is) throws IOException {
        return writeStream(filePath, is, false);
    }

    /**
     * 写入文件
     *
     * @param filePath 文件路径
     * @param is       输入流
     * @param append   是否是追加模式
     * @return 成功返回true, 失败抛出异常
     * @throws IOException
     */
    public static boolean writeStream(String filePath, InputStream is, boolean append) throws IOException {
        // An empty path or a null stream throws NullPointerException instead of returning false.
        if (TextUtils.isEmpty(filePath)) {
            throw new NullPointerException("filePath is Empty");
        }
        if (is == null) {
            throw new NullPointerException("InputStream is null");
        }
        return writeStream(new File(filePath), is, append);
    }

    /**
     * 写入文件
     *
     * @param file 文件
     * @param is   输入流
     * @return 成功返回true, 失败抛出异常
     * @throws IOException
     */
    public static boolean writeStream(File file, InputStream is) throws IOException {
        return writeStream(file, is, false);
    }

    /**
     * 写入文件
     *
     * @param file   文件
     * @param is     输入流
     * @param append 是否是追加模式
     * @return 成功返回true, 失败抛出异常
     * @throws IOException
     */
    public static boolean writeStream(File file, InputStream is, boolean append) throws IOException {
        // Copies in 1 KB chunks until read returns -1, then flushes. The caller's input stream is
        // also closed here, in finally.
        if (file == null) {
            throw new NullPointerException("file = null");
        }
        OutputStream os = null;
        try {
            createFile(file.getAbsolutePath());
            os = new FileOutputStream(file, append);
            byte[] data = new byte[1024];
            int length = 0;
            while ((length = is.read(data)) != -1) {
                os.write(data, 0, length);
            }
            os.flush();
        } finally {
            if (os != null) {
                try {
                    os.close();
                    // The input stream is closed only when the output stream was opened, and a
                    // failure while closing os skips this close.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 创建文件
     *
     * @param absolutePath 文件的绝对路径
     * @throws IOException
     */
    public static File createFile(String absolutePath) throws IOException {
        // The boolean from createNewFile is ignored, so an existing file is returned unchanged.
        // createNewFile throws IOException when the parent directory does not exist.
        File file = new File(absolutePath);
        file.createNewFile();
        return file;
    }
}
