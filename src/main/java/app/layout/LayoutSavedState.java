package app.layout;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state made by SavedStateCreator (type 0). Its shape, a (Parcel, ClassLoader)
 * constructor, fits several library SavedState classes and tells none of them apart, so only the
 * parent state is read back.
 */
public class LayoutSavedState extends AbsSavedState {
    public LayoutSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
