/*
 * Serves as the application object. onCreate starts the mobile ads SDK, creates the DM instance
 * and opens the shared preferences, while getComponent builds the Dagger component the first time
 * it is asked for. get casts any context's application context back to this class so callers can
 * reach these.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import io.reactivex.disposables.Disposable;

public class MyApp extends MultiDexApplication {
    private DM dm;
    private Disposable disposable;
    /**
     * This field is static so code without a context can read preferences, and it stays null until
     * onCreate runs.
     */
    public static SharedPreferences preferences;

    public DM getDm() {
        return dm;
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public static MyApp get(Context context) {
        return (MyApp) context.getApplicationContext();
    }
    private AppComponent appComponent;

    public AppComponent getComponent() {
        // The component is built once and reused. Its network module receives this application and
        // a fixed base URL.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .networkModule(new NetworkModule(this, "http://api.example/"))
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        dm = new DM(getBaseContext());
        preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
