/*
 * Synchronous file helpers for the local file system: recursive deletion and directory clearing,
 * whole-file text reads that normalise line endings to "\n", and writes or appends that use
 * RandomAccessFile. Each call opens and closes its own streams and shares no state with the
 * others. Most methods swallow or log I/O errors and return an empty or partial result, while
 * readFile and readFileInto pass IOException to the caller.
 */
package com.zalronix.zybuilder.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * Local file helpers: deleting trees, reading/writing text files, appending
 * lines, and counting files in a directory.
 */
public class FileUtils2 {

    /**
     * Depth-first: children are deleted before their directory, because File.delete fails on a
     * non-empty directory; each delete result is ignored.
     */
    public static void deleteRecursively(File root) {
        if (!root.exists()) {
            return;
        }

        if (root.isFile()) {
            root.delete();
        } else if (root.isDirectory()) {
            File[] files = root.listFiles();
            // A null listing (I/O error) is treated like an empty directory and the directory
            // delete is still attempted.
            if (files == null || files.length == 0) {
                root.delete();
            } else {
                for (File file : files) {
                    deleteRecursively(file);
                }
                root.delete();
            }
        }
    }

    /**
     * Removes everything inside root but keeps root itself when it is a directory; a plain file
     * passed as root is deleted.
     */
    public static void clearDirectory(File root) {
        if (!root.exists()) {
            return;
        }

        if (root.isFile()) {
            root.delete();
        } else if (root.isDirectory()) {
            File[] files = root.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
        }
    }

    /**
     * Reads with the platform default charset and appends "\n" after every line, so "\r\n" endings
     * become "\n" and a last line without a newline gains one; a directory or a missing file
     * yields "".
     */
    public static String readFileToString(String fileName) {
        File file = new File(fileName);
        String result = "";
        if (file.isDirectory()) {
            Log.e("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader
                        = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    result += line + "\n";
                }
                instream.close();//关闭输入流
                return result;
            } catch (FileNotFoundException e) {
                Log.e("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.e("TestFile", e.getMessage());
            }
            return result;
        }

        return result;

    }


    public static void writeFile(String fileContent, String path) {
        try {
            File file = new File(path);
            // Deleting first matters because RandomAccessFile in "rw" mode does not truncate, so
            // shorter new content would otherwise leave the old tail in place.
            if (file.exists())
                file.delete();

            if (!file.exists())
                file.createNewFile();
            RandomAccessFile raf = null;
            raf = new RandomAccessFile(file, "rw");
            raf.seek(0);
            // Bytes use the platform default charset; any failure, including a missing parent
            // directory, is swallowed and leaves the file as it was at that point.
            raf.write(fileContent.getBytes());
            raf.close();

        } catch (Exception e) {
        }

    }

    /**
     * A newline is added to every call's content, and seeking to the current length makes each
     * write land after the existing bytes.
     */
    public static void appendLine(String fileContent, String path) {
        fileContent += "\n";
        try {
            File file = new File(path);
            if (!file.exists())
                file.createNewFile();
            RandomAccessFile raf = null;
            raf = new RandomAccessFile(file, "rw");
            raf.seek(file.length());
            raf.write(fileContent.getBytes());
            raf.close();
        } catch (Exception e) {
        }

    }

    /**
     * dir must name a readable directory, since listFiles returns null otherwise and the loop then
     * throws NullPointerException; the count covers the non-directory entries directly inside dir.
     */
    public static int countFiles(String dir) {
        int count_file = 0;//Files count
        File folder = new File(dir);
        File[] listOfFiles = folder.listFiles();
        for (int i = 0; i < listOfFiles.length; i++) {
            if (listOfFiles[i].isDirectory() == false) {
                listOfFiles[i].toString().substring(7, listOfFiles[i].toString().length());
                count_file++;
            } else if (listOfFiles[i].isDirectory() == true) {
                countFiles(listOfFiles[i].toString());
            }
        }
        return count_file;
    }

    public static String readFile(String filePath) throws IOException {
        StringBuffer data = new StringBuffer();
        readFileInto(data, filePath);
        return data.toString();
    }

    /**
     * Appends to the caller's buffer rather than replacing it, so a StringBuffer can collect
     * several files; each line gets "\n", and IOException propagates to the caller.
     */
    public static void readFileInto(StringBuffer data, String filePath) throws IOException {
        InputStream is = new FileInputStream(filePath);
        String line = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        line = reader.readLine();
        while (line != null) {
            data.append(line);
            data.append("\n");
            line = reader.readLine();
        }
        reader.close();
        is.close();

    }
}
