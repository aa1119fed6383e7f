// Stand-in for Fragmentation's SupportFragment (no registry here serves it): only its lazy-init
// hook, onLazyInitView, called once, when the fragment is first resumed.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This stub fires on the first resume even when hidden, while Fragmentation waits until
        // first visible.
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }
}
