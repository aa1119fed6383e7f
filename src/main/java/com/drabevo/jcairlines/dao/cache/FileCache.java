/*
 * Stores small text entries as files in the DirContext cache directory, and reports or clears the
 * space used by the cache and image directories. The directories are fetched from DirContext once,
 * at construction. save and read are synchronized on the instance, so one instance never
 * interleaves a write and a read of a file.
 */
package com.drabevo.jcairlines.dao.cache;

import android.content.Context;

import com.drabevo.jcairlines.app.DirContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileCache {

    protected File cacheDir;
    protected File imageDir;
    protected File rootDir;

    public FileCache(Context context, String appName) {
        initDirs(context, appName);
    }

    private void initDirs(Context context, String appName) {
        rootDir = DirContext.getInstance().getRootDir();
        cacheDir = DirContext.getInstance().getDir(DirContext.DirEnum.CACHE);
        imageDir = DirContext.getInstance().getDir(DirContext.DirEnum.IMAGE);

    }

    /**
     * Replaces the whole file content, since FileWriter opens without append. IOExceptions are
     * printed and swallowed, so the caller cannot tell whether the write happened.
     */
    public synchronized void save(String url, String fileName) {
        File f = resolveFile(cacheDir, fileName);
        FileWriter os = null;
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            os = new FileWriter(f);
            os.write(url);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when the write fails. A close
            // failure is only printed.
            if (os != null) try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file does not exist, and lets IOException propagate to the caller.
     * Each line is rebuilt with "\n", so a file holding "abc" without a trailing newline reads
     * back as "abc\n".
     */
    public synchronized String read(String fileName) throws IOException {
        StringBuffer sb = new StringBuffer();
        String result = null;
        File file = resolveFile(cacheDir, fileName);

        if (file.exists()) {
            FileReader is = null;
            try {
                is = new FileReader(file);

                BufferedReader reader = new BufferedReader(is);
                String tempString = null;
                while ((tempString = reader.readLine()) != null) {
                    sb.append(tempString + "\n");
                }
                result = sb.toString();
            } finally {
                // Closing the FileReader is what releases the file, because the BufferedReader
                // wraps it.
                if (is != null) is.close();
            }
        }
        return result;
    }

    /**
     * The name is resolved relative to dir, so a name containing separators points into subpaths
     * of dir.
     */
    private File resolveFile(File dir, String path) {
        return new File(dir, path);
    }


    /**
     * Deletes direct children of dir last modified more than 24 hours ago, that is 24*60*60*1000 =
     * 86,400,000 ms, which fits in an int. listFiles returns null for a missing directory, and the
     * null check turns that into no work.
     */
    private void deleteExpired(File dir) {
        File[] listFiles = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.lastModified() < System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            }
        });
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++)
                listFiles[i].delete();
        }
    }

    public long getTotalSize() {
        long total = sizeOf(cacheDir);
        total += sizeOf(imageDir);
        return total;
    }

    /**
     * Recursive sum of file lengths. A path that does not exist counts as 0.
     */
    private long sizeOf(File file) {
        long total = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File sub : files) {
                    total += sizeOf(sub);
                }
            } else {
                total += file.length();
            }
        }
        return total;
    }

    public void clearAll() {
        clearDirectory(cacheDir);
        clearDirectory(imageDir);
    }

    /**
     * Deletes only direct children. File.delete fails on a non-empty subdirectory, so nested
     * content stays. A missing dir deletes nothing.
     */
    public void clearDirectory(File dir) {
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++)
                listFiles[i].delete();
        }
    }
}
