package app.dorreto.textphoto2021;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets getLayout() as the content view, binds the views, injects
 * the activity through its ActivityComponent and only then calls attachView, so attachView may use
 * both the bound views and the injected fields. detachPresenter runs on destroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ActivityComponent activityComponent;
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract void attachView();

    protected abstract void detachPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        inject(getActivityComponent());
        attachView();
    }

    /**
     * Built once per activity from the application's component.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = MyApp.get(this).getComponent().activityComponent(new ActivityModule(this));
        }
        return activityComponent;
    }

    @Override
    protected void onDestroy() {
        detachPresenter();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
