package clientconfig;

import config.Environment;

/**
 * Values of the Enzona client configuration: environment, OAuth client credentials and the
 * merchant key (merchant UUID) of the app.
 */
public final class ClientConfigBuilder {
    public Environment environment = Environment.SANDBOX;
    public String clientId = "";
    public String clientSecret = "";
    public String appKey = "";
}
