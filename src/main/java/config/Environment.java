package config;

/**
 * Enzona API environment: the base address every payment call is built on.
 */
public enum Environment {
    OFFICIAL("https://api.enzona.net"),
    SANDBOX("https://apisandbox.enzona.net");

    public final String baseUrl;

    Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
