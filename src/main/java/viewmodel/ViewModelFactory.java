/*
 * Creates view models by a fixed kind chosen at construction, not by the class that is asked for.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.MapViewModel;

/**
 * Factory for the app's plain view models; kind 1 builds a MapViewModel.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The requested class is not consulted. Kind 1 always yields a MapViewModel.
        if (kind == 1) {
            return new MapViewModel();
        }
        // Every other kind fails here at creation time.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
