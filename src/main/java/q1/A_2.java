package q1;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state made by app.layout.SavedStateCreator (type 8, the default). Its shape, a (Parcel, ClassLoader)
 * constructor, fits several library SavedState classes and tells none of them apart, so only the
 * parent state is read back.
 */
public class A_2 extends AbsSavedState {
    public A_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
