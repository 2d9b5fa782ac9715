/*
 * Builds the app's object graph by hand. The root component wraps AppModule's application bindings
 * in providers. activityComponent and fragmentComponent create a new subcomponent per call: the
 * activity one wires presenters and menu events from the activity itself and injects them into the
 * matching screen. Several inject methods use no-op injectors and leave the instance unchanged.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates for AppComponent. The activity and fragment
 * subcomponents are inner classes; every get() of an unscoped binding builds a new instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private DaggerAppComponent(Builder builder) {
    // The assert runs only when Java assertions are enabled; this private constructor is reached
    // only from Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppModule appModule = builder.appModule;
    // Each get calls the module again and null-checks the result; nothing is cached here, though
    // AppModule hands back the same object each time.
    this.provideContextProvider = new Provider<Context>() {
      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
      }
    };
    this.provideApplicationProvider = new Provider<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appModule.provideApplication(),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // Each call gives a new subcomponent with new providers; BaseActivity keeps the one it gets
    // for each activity.
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    // This is also new on every call; BaseFragment asks for one in every onCreate.
    return new FragmentComponentImpl(fragmentModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      // Only appModule is required; build fails at once without it, rather than on the first get.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // NetworkModule provides no binding that is used yet; it is kept as given.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private Provider<Activity> provideActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TemplatePresenter> templatePresenterProvider;

    private MembersInjector<TemplateActivity> templateActivityMembersInjector;

    private Provider<MoreEvent> moreEventProvider;

    private MembersInjector<EditActivity> editActivityMembersInjector;

    private MembersInjector<UserImageActivity> userImageActivityMembersInjector;

    private ActivityComponentImpl(ActivityModule activityModule) {
      // The module is required, so a null one throws here rather than at injection time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    private void initialize() {
      this.provideActivityProvider = new Provider<Activity>() {
        @Override
        public Activity get() {
          return Preconditions.checkNotNull(
              activityModule.provideActivity(),
              "Cannot return null from a non-@Nullable @Provides method");
        }
      };
      this.provideActivityContextProvider = new Provider<Context>() {
        @Override
        public Context get() {
          return Preconditions.checkNotNull(
              activityModule.provideContext(),
              "Cannot return null from a non-@Nullable @Provides method");
        }
      };
      // TemplatePresenter receives the activity as its @ActivityContext Context and has no members
      // injected afterwards.
      this.templatePresenterProvider =
          TemplatePresenter_Factory.create(
              MembersInjectors.<TemplatePresenter>noOp(), provideActivityContextProvider);
      this.templateActivityMembersInjector =
          TemplateActivity_MembersInjector.create(templatePresenterProvider);
      // MoreEvent is built from the activity, and this provider goes to DependentMenuEvent's
      // factory below, not to EditActivity directly.
      this.moreEventProvider = MoreEvent_Factory.create(provideActivityProvider);
      this.editActivityMembersInjector =
          EditActivity_MembersInjector.create(
              new Provider<BackgroundMenuEvent>() {
                @Override
                public BackgroundMenuEvent get() {
                  return new BackgroundMenuEvent(provideActivityProvider.get());
                }
              },
              DependentMenuEvent_Factory.create(moreEventProvider),
              FilterMenuEvent_Factory.create(provideActivityProvider),
              MenuAnimation_Factory.create(provideActivityProvider),
              OrnamentMenuEvent_Factory.create(provideActivityProvider),
              TextMenuEvent_Factory.create(provideActivityProvider));
      this.userImageActivityMembersInjector =
          UserImageActivity_MembersInjector.create(
              new Provider<UserImagePresenter>() {
                @Override
                public UserImagePresenter get() {
                  return new UserImagePresenter();
                }
              });
    }

    @Override
    public void inject(QuoteListActivity quoteListActivity) {
      // The no-op injector leaves the activity unchanged; only TemplateActivity, EditActivity and
      // UserImageActivity receive members from this component.
      MembersInjectors.<QuoteListActivity>noOp().injectMembers(quoteListActivity);
    }

    @Override
    public void inject(EditTextActivity editTextActivity) {
      MembersInjectors.<EditTextActivity>noOp().injectMembers(editTextActivity);
    }

    @Override
    public void inject(TemplateActivity templateActivity) {
      templateActivityMembersInjector.injectMembers(templateActivity);
    }

    @Override
    public void inject(EditActivity editActivity) {
      editActivityMembersInjector.injectMembers(editActivity);
    }

    @Override
    public void inject(SeeMoreActivity activity) {
      MembersInjectors.<SeeMoreActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(UserImageActivity activity) {
      userImageActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      // Each of the three inject methods below is a no-op and leaves the fragment as it was.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(BackgroundFragment backgroundFragment) {
      MembersInjectors.<BackgroundFragment>noOp().injectMembers(backgroundFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      MembersInjectors.<HomeFragment>noOp().injectMembers(homeFragment);
    }

    @Override
    public void inject(ColorFragment colorFragment) {
      MembersInjectors.<ColorFragment>noOp().injectMembers(colorFragment);
    }
  }
}
