package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import cu.tiaris.aboutlibrary.view.AboutLayout;

/**
 * Views of the about screen (layout activity_about).
 */
public final class AboutBinding {
    public final ConstraintLayout root;
    public final AboutLayout aboutLayout;
    public final MaterialToolbar toolbar;

    public AboutBinding(ConstraintLayout root, AboutLayout aboutLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.aboutLayout = aboutLayout;
        this.toolbar = toolbar;
    }
}
