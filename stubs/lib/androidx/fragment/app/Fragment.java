// Stand-in for androidx.fragment.app.Fragment (AAR-only): only the host activity the code reads.
package androidx.fragment.app;

public class Fragment {

    /**
     * The activity this fragment is attached to; null while detached.
     */
    public FragmentActivity host;

    public FragmentActivity getActivity() {
        return host;
    }
}
