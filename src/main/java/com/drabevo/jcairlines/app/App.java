/*
 * Sets up the process when Android creates the application: it stores the single instance and a
 * preference helper in static fields, starts the cache manager, and builds a first session context
 * from AppUtils' JSON.
 */
package com.drabevo.jcairlines.app;

import android.app.Application;

import com.google.gson.Gson;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.PreferenceHelper;
import com.drabevo.jcairlines.dao.cache.CacheManager;
import com.drabevo.jcairlines.model.request.SessionContext;

/**
 * The application: keeps the process-wide instance and preferences, and builds the session
 * context that every request carries (which also stores the default "internation" of "0").
 */
public class App extends Application {

    private static App instance;
    private static PreferenceHelper preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since App.getInstance() is how DirContext, SessionHolder and RetrofitClient
        // reach the application.
        instance = this;
        preferences = new PreferenceHelper(this);
        CacheManager.init(this);
        SessionHolder.sessionContext = new Gson().fromJson(AppUtils.buildSessionContextJson(), SessionContext.class);
    }

    public static App getInstance() {
        return instance;
    }

    public static PreferenceHelper getPreferences() {
        return preferences;
    }
}
