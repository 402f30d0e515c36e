/*
 * Restores nothing of its own; the AbsSavedState constructor reads the parent state from the
 * parcel using the given class loader.
 */
package o;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state made by app.layout.SavedStateCreator (type 6). Its shape, a (Parcel, ClassLoader)
 * constructor, fits several library SavedState classes and tells none of them apart, so only the
 * parent state is read back.
 */
public class X0_2 extends AbsSavedState {
    public X0_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
