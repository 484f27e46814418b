/*
 * At startup it stores itself as the shared instance, gives ToastUtils the application context,
 * and tracks each activity from creation to destruction in a list that exit walks. The third-party
 * setup runs at startup only if the stored privacy flag is set; otherwise initThirdSdk runs only
 * if it is called later. The database session lives on the application object and is opened by
 * getDaoSession on first use.
 */
package com.prilania.vtbbookkeeping.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvovio.basecore.VTBCore;
import com.lorvovio.basecore.utils.PreferencesUtil;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbbookkeeping.greendao.gen.DaoMaster;
import com.prilania.vtbbookkeeping.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities, the database session, and starts the third-party
 * setup once the privacy agreement is stored.
 */
public class App extends Application {
    /** The app's id at the config service. */
    public static final String CONFIG_ID = "vtb_bookkeeping";
    private static final String DB_NAME = "vtb_bookkeeping.db";

    private static App instance;
    /**
     * Filled by onActivityCreated and emptied by onActivityDestroyed. Because the callbacks are
     * registered in onCreate, it holds the activities that have been created and not yet
     * destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();
    private DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // Nothing third-party is set up at startup until the stored agreement flag is true.
        if (PreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    /** Fetches the remote config and sets up the ad component from it. */
    public void initThirdSdk() {
        VTBCore.preInit(this, CONFIG_ID);
        VTBCore.init(this);
    }

    /** Closes every open activity. */
    public void exit() {
        // A copy is walked so that removals by onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** The database session, opened on first use. */
    public static synchronized DaoSession getDaoSession(Context context) {
        App app = (App) context.getApplicationContext();
        // The check and the open are inside a static synchronized method, so threads calling at
        // the same time still share one session.
        if (app.daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // changes, and the stored records go with them.
            app.daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(app, DB_NAME).getWritableDb()).newSession();
        }
        return app.daoSession;
    }
}
