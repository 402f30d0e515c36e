package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

import o.X0_2;

import q1.A_2;

/**
 * One creator serves several Parcelable types, chosen by type at construction. All three switches
 * must map each type to the same class.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Any type outside 0 to 7, including negatives, falls to the default branch.
        switch (this.type) {
            case 0:
                return new LayoutSavedState(parcel, classLoader);
            case 1:
                return new U0.d_2(parcel, classLoader);
            case 2:
                return new V0.d_2(parcel, classLoader);
            case 3:
                // Type 3 carries only a nested parcelable, and it must be null. On success the
                // result is always AbsSavedState.EMPTY_STATE.
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new f1.b_2(parcel, classLoader);
            case 5:
                return ((Parcelable.ClassLoaderCreator) RecyclerView.SavedState.CREATOR).createFromParcel(parcel, classLoader);
            case 6:
                return new X0_2(parcel, classLoader);
            case 7:
                return new o1.c_2(parcel, classLoader);
            default:
                return new A_2(parcel, classLoader);
        }
    }

    /**
     * Same mapping as above, but each constructor gets a null class loader.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new LayoutSavedState(parcel, null);
            case 1:
                return new U0.d_2(parcel, null);
            case 2:
                return new V0.d_2(parcel, null);
            case 3:
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new f1.b_2(parcel, null);
            case 5:
                return RecyclerView.SavedState.CREATOR.createFromParcel(parcel);
            case 6:
                return new X0_2(parcel, null);
            case 7:
                return new o1.c_2(parcel, null);
            default:
                return new A_2(parcel, null);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Element types mirror the classes created above. For type 3 that is AbsSavedState, not the nested
        // parcelable.
        switch (this.type) {
            case 0:
                return new LayoutSavedState[size];
            case 1:
                return new U0.d_2[size];
            case 2:
                return new V0.d_2[size];
            case 3:
                return new AbsSavedState[size];
            case 4:
                return new f1.b_2[size];
            case 5:
                return new RecyclerView.SavedState[size];
            case 6:
                return new X0_2[size];
            case 7:
                return new o1.c_2[size];
            default:
                return new A_2[size];
        }
    }
}
