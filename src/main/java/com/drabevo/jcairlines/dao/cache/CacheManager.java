/*
 * Process-wide front end over FileCache. init must receive a Context before the first getInstance,
 * because the constructor builds the FileCache from the static appContext and the ROOT_dir name
 * from DirContext. put and get derive the file name the same way: they take the json argument from
 * its first "srv" onward, or the whole string if "srv" is absent, and pass that to
 * CacheKeyUtils.buildKey. put stores the url text under that name. get reads it back, returning
 * null when no file exists or reading fails.
 */
package com.drabevo.jcairlines.dao.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.drabevo.jcairlines.app.DirContext;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.CacheKeyUtils;

import java.io.IOException;

public class CacheManager {
    private static CacheManager instance;

    private FileCache fileCache;

    public static void init(Context context) {
        appContext = context;
    }


    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();

        }
        return instance;
    }

    private static Context appContext;

    private CacheManager() {
        fileCache = new FileCache(appContext, DirContext.getInstance().getDir(DirContext.DirEnum.ROOT_dir).getName());
    }

    private static final String KEY_PREFIX = "srv";

    public void put(String url, String json) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(json)) {
            // Example: in {"a":1,"srvId":2} the index is 8, so the key is built from srvId":2},
            // and everything before "srv" has no effect on the key.
            int startIndex = json.indexOf(KEY_PREFIX);
            if (startIndex == -1) {
                startIndex = 0;
            }
            String key = CacheKeyUtils.buildKey(json.substring(startIndex));
            Log.i("Data", "put key : " + key + "startIndex : " + startIndex);
            fileCache.save(url, key);
        }

    }

    /**
     * Unlike put, there is no empty check. A null json throws NullPointerException, which is not
     * caught because only IOException is.
     */
    public String get(String json) {
        String result = null;
        try {
            int startIndex = json.indexOf(KEY_PREFIX);
            if (startIndex == -1) {
                startIndex = 0;
            }
            String key = CacheKeyUtils.buildKey(json.substring(startIndex));
            result = fileCache.read(key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


    public void clear() {
        fileCache.clearAll();
    }

    /**
     * Reports the combined size of the cache and image directories as text formatted by AppUtils.
     */
    public String getCacheSizeText() {
        return AppUtils.formatFileSize(fileCache.getTotalSize());
    }
}
