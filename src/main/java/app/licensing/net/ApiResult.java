package app.licensing.net;

/**
 * Result of a licence API call: SuccessResult, ErrorResult or ExceptionResult.
 */
public abstract class ApiResult {
}
