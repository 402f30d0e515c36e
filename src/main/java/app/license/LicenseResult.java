package app.license;

/**
 * The outcome of a licence check, as DispatchFunction kind 4 reads it.
 */
public final class LicenseResult {
    public final boolean isValid;

    public LicenseResult(boolean isValid) {
        this.isValid = isValid;
    }
}
