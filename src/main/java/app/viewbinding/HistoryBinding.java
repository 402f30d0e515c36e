package app.viewbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of layout activity_history; HistoryActivity looks them up and passes them in.
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final CircularProgressIndicator loadingView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public HistoryBinding(ConstraintLayout root, CircularProgressIndicator loadingView, TextView emptyView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
