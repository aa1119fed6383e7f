/*
 * Keeps one eagerly created instance holding an int state code, which is written through setState
 * and has no getter in the class.
 */
package com.drabevo.jcairlines.app;

/**
 * Holds the app's state code (StartPageActivity sets 2 on launch).
 */
public class AppStateManager {

    private static final AppStateManager instance = new AppStateManager();
    private int state;

    public static AppStateManager getInstance() {
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }
}
