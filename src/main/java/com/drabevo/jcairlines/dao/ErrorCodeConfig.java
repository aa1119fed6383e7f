/*
 * Holds mode values as mutable statics next to one lazily created instance field. update writes
 * the instance mode and the statics CURRENT_MODE and DEFAULT_MODE together. SAVED_MODE is copied
 * from DEFAULT_MODE once, at class load, and is not changed by update. So after update(m, d),
 * matchesDefault accepts both d and the initial DEFAULT_MODE value.
 */
package com.drabevo.jcairlines.dao;

public class ErrorCodeConfig {

    public static final int ENABLED = 0x01;

    public static final int NONE_MODE = 0xFFFFEFFF;

    public static int DEFAULT_MODE = 0xFFFFF000;

    public static int CURRENT_MODE = 0xFFFFEE00;

    public static int SAVED_MODE = DEFAULT_MODE;

    /**
     * Starts at 0, so isCurrentMode(0) is true until update is first called.
     */
    private int mode = 0;
    
    private static ErrorCodeConfig instance;

    private ErrorCodeConfig() {
    }

    public static ErrorCodeConfig getInstance() {
        if (instance == null) {
            instance = new ErrorCodeConfig();
        }
        return instance;
    }

    
    /**
     * 配置当前的配置模式
     * @param mode 配置模式
     * @param defaultMode 默认配置模式
     */
    public void update(int mode,int defaultMode) {
        this.mode = mode;
        CURRENT_MODE = mode;

        DEFAULT_MODE = defaultMode;
    }

    public int getSavedMode() {
        return SAVED_MODE;
    }

    public boolean isCurrentMode(int mode) {
        return mode == this.mode;
    }

    public boolean matchesDefault(int value) {
        return value == DEFAULT_MODE || value == SAVED_MODE;
    }

    public boolean isNoneMode(int code) {
        return code == NONE_MODE;
    }
}
