package V0;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state made by app.layout.SavedStateCreator (type 2). Its shape, a (Parcel, ClassLoader)
 * constructor, fits several library SavedState classes and tells none of them apart, so only the
 * parent state is read back.
 */
public class d_2 extends AbsSavedState {
    public d_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
