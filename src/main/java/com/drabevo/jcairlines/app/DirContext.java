/*
 * Hands out the app's folders under its private files directory, creating them on demand.
 */
package com.drabevo.jcairlines.app;

import java.io.File;

/**
 * The app's folders: a root under the app's files, with cache and image folders inside it.
 */
public class DirContext {

    public enum DirEnum {
        ROOT_dir(""), CACHE("cache"), IMAGE("image");

        private final String name;

        DirEnum(String name) {
            this.name = name;
        }
    }

    private static DirContext instance;

    public static synchronized DirContext getInstance() {
        if (instance == null) {
            instance = new DirContext();
        }
        return instance;
    }

    public File getRootDir() {
        return getDir(DirEnum.ROOT_dir);
    }

    /**
     * Creates the folder if it does not exist yet.
     */
    public File getDir(DirEnum dir) {
        File root = new File(App.getInstance().getFilesDir(), "jcairlines");
        // ROOT_dir's empty name is never appended, so it maps to the root itself; CACHE gives
        // <files>/jcairlines/cache.
        File file = dir == DirEnum.ROOT_dir ? root : new File(root, dir.name);
        // This also creates the jcairlines root; the result is not checked, and it is false when
        // the folder already exists.
        file.mkdirs();
        return file;
    }
}
