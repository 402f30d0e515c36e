package app.base;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

import viewmodel.ViewModelFactory;

public class MapViewModel extends ViewModel {
    public static final ViewModelFactory LIB_DEFAULT_FACTORY = new ViewModelFactory(1);
    public final SparseArrayCompat mMap = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat map = this.mMap;
        // getClass() on the first value throws NullPointerException when that slot holds null,
        // before the ClassCastException is reached.
        int size = map.size();
        if (size > 0) {
            // Stored entries are never of the expected type, so any entry ends in a failed cast.
            map.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Slots are nulled before size is reset, so the backing array keeps no references.
        map.clear();
    }
}
