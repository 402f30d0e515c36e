package app.cuenta;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.f0_2;

import app.repository.CuentaRepository;

public final class CuentaViewModelFactory implements f0_2 {
    public final CuentaRepository dbProvider;

    public CuentaViewModelFactory(CuentaRepository dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final d0_2 create(Class cls) {
        // Accepts a request for CuentaViewModel or any of its supertypes; any other class throws.
        if (cls.isAssignableFrom(CuentaViewModel.class)) {
            return new CuentaViewModel(this.dbProvider);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
