package app.net.retrofit;

/**
 * The request being built, which ParameterHandlers add their values to.
 */
public class RequestBuilder {
}
