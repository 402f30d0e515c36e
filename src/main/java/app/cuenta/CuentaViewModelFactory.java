/*
 * Builds a CuentaViewModel with the stored repository whenever the requested class is
 * CuentaViewModel or one of its supertypes; any other class throws IllegalArgumentException.
 */
package app.cuenta;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.CuentaRepository;

public final class CuentaViewModelFactory implements ViewModelProvider.Factory {
    public final CuentaRepository dbProvider;

    public CuentaViewModelFactory(CuentaRepository dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final ViewModel create(Class cls) {
        if (cls.isAssignableFrom(CuentaViewModel.class)) {
            return new CuentaViewModel(this.dbProvider);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
