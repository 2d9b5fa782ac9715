package app.dorreto.textphoto2021;

import android.content.Context;

import dagger.Module;

/**
 * Network settings: the context and the base URL of the remote API. It provides no binding yet.
 */
@Module
public class NetworkModule {
    private final Context context;
    private final String baseUrl;

    public NetworkModule(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }
}
