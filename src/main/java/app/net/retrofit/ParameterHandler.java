/*
 * Subclasses decide what a null value means; ArrayParameterHandler skips it.
 */
package app.net.retrofit;

import javax.annotation.Nullable;

/**
 * Adds one parameter value to the request being built.
 */
public abstract class ParameterHandler<T> {
    public abstract void apply(RequestBuilder target, @Nullable T value);
}
