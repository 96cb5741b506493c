// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation, AAR-only): the library's
// base fragment; nothing of its own is used.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
