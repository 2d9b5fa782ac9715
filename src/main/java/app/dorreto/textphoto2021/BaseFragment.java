/*
 * Ties injection, view binding and presenter attachment to fixed Fragment callbacks. Subclasses
 * supply only the layout and the three hooks, and the base decides when each one runs.
 */
package app.dorreto.textphoto2021;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The fragment is injected in onCreate; onCreateView inflates
 * getLayout() and binds its views; attachView runs once the view exists; detachPresenter when it is
 * destroyed.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder baseUnbinder;

    public abstract int getLayout();

    public abstract void inject(FragmentComponent fragmentComponent);

    public abstract void attachView();

    public abstract void detachPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new FragmentComponent is built on each onCreate; requireContext throws unless the
        // fragment is attached, which it is by this callback.
        inject(MyApp.get(requireContext()).getComponent().fragmentComponent(new FragmentModule(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // A subclass that overrides onCreateView calls super first, as ColorFragment does, so the
        // views are bound before it looks them up.
        baseUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachView();
    }

    @Override
    public void onDestroyView() {
        // detachPresenter runs before unbind, so it can still reach the bound views.
        detachPresenter();
        if (baseUnbinder != null) {
            // Nulling the unbinder keeps a later onDestroyView from unbinding twice, since a
            // second unbind throws.
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
        super.onDestroyView();
    }
}
