// Stand-in for androidx.fragment.app.FragmentManager (AAR-only): holds the fragments of an activity
// (or of a parent fragment), runs their transactions and moves them to the host's lifecycle state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {

    /**
     * The activity the fragments are attached to; for a child manager, its parent's activity.
     */
    public FragmentActivity host;

    /**
     * The fragment owning this child manager; null for an activity's manager.
     */
    public final Fragment parent;

    /**
     * Added fragments, in the order they were added.
     */
    public final List<Fragment> added = new ArrayList<>();

    /**
     * The host's state (Fragment.INITIALIZING … RESUMED); added fragments are moved to it.
     */
    public int state = Fragment.INITIALIZING;

    /**
     * Committed transactions not run yet: they wait for the host to be created.
     */
    public final List<FragmentTransaction> pending = new ArrayList<>();
    public boolean executing;

    public FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * The last added fragment with this tag, or null.
     */
    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    /**
     * Runs the transaction now when on the main thread and the host is created; else it waits.
     */
    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::execPendingActions);
        } else {
            execPendingActions();
        }
    }

    void execPendingActions() {
        if (executing || state < Fragment.CREATED) {
            return;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        if (fragment.added) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.containerId = containerId;
        if (tag != null) {
            fragment.tag = tag;
        }
        fragment.added = true;
        fragment.parentFragment = parent;
        added.add(fragment);
        moveFragment(fragment, state);
    }

    void removeFragment(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.added = false;
            moveFragment(fragment, Fragment.INITIALIZING);
        }
    }

    /**
     * Hides or shows the fragment's view and tells the fragment when its hidden state changes.
     */
    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    void moveToState(int newState) {
        state = newState;
        execPendingActions();
        for (Fragment fragment : new ArrayList<>(added)) {
            moveFragment(fragment, newState);
        }
    }

    /**
     * Steps the fragment up or down one state at a time, calling its lifecycle methods; its child
     * fragments follow it.
     */
    void moveFragment(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.fragmentManager = this;
                    if (f.childFragmentManager != null) {
                        f.childFragmentManager.host = host;
                    }
                    f.onAttach(host);
                    f.onCreate(null);
                    f.state = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    ViewGroup container = f.containerId != 0 ? findContainer(f) : null;
                    f.view = f.onCreateView(f.getLayoutInflater(), container, null);
                    if (f.view != null) {
                        if (container != null) {
                            container.addView(f.view);
                        }
                        if (f.hidden) {
                            f.view.setVisibility(View.GONE);
                        }
                        f.onViewCreated(f.view, null);
                    }
                    f.onActivityCreated(null);
                    if (f.view != null) {
                        f.onViewStateRestored(null);
                    }
                    f.state = Fragment.ACTIVITY_CREATED;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    f.state = Fragment.STARTED;
                    break;
                default:
                    f.onResume();
                    f.state = Fragment.RESUMED;
                    break;
            }
            if (f.childFragmentManager != null) {
                f.childFragmentManager.moveToState(f.state);
            }
        }
        while (f.state > target) {
            if (f.childFragmentManager != null) {
                f.childFragmentManager.moveToState(f.state - 1);
            }
            switch (f.state) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.view.getParent()).removeView(f.view);
                    }
                    f.view = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.host = null;
                    f.fragmentManager = null;
                    break;
            }
            f.state--;
        }
    }

    ViewGroup findContainer(Fragment f) {
        View container;
        if (parent != null) {
            container = parent.view == null ? null : parent.view.findViewById(f.containerId);
        } else {
            container = host.findViewById(f.containerId);
        }
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) container;
    }
}
