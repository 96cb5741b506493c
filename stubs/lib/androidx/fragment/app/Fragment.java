// Stand-in for androidx.fragment.app.Fragment (AAR-only): a piece of a screen that its FragmentManager
// moves through attach, create, view creation, start and resume, following its host activity.
package androidx.fragment.app;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements ComponentCallbacks {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    /**
     * The lifecycle state reached so far, one of the constants above.
     */
    public int state = INITIALIZING;

    /**
     * The activity this fragment is attached to; null while detached.
     */
    public FragmentActivity host;

    /**
     * The manager holding this fragment (the activity's or a parent fragment's child manager).
     */
    public FragmentManager fragmentManager;

    /**
     * Manager of this fragment's own child fragments; made on first use.
     */
    public FragmentManager childFragmentManager;

    /**
     * The fragment whose child manager holds this one; null for the activity's fragments.
     */
    public Fragment parentFragment;

    public Bundle arguments;
    public View view;
    public int containerId;
    public String tag;
    public boolean added;
    public boolean hidden;
    public boolean userVisibleHint = true;

    public Fragment() {
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * Sets the arguments; as in the library, only before the fragment is added.
     */
    public void setArguments(Bundle args) {
        if (added) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        arguments = args;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    /**
     * Added, not hidden, and its view is in a window and shown.
     */
    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host, this);
            childFragmentManager.moveToState(Math.min(state, RESUMED));
        }
        return childFragmentManager;
    }

    /**
     * The host activity's inflater; used to inflate the view in onCreateView.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    /**
     * The result comes back to this fragment's onActivityResult with the same request code.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /**
     * Called after onActivityCreated when the fragment has a view.
     */
    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
