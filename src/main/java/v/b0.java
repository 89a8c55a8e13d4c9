package v;

import javax.annotation.Nullable;

/**
 * Adds one parameter value to the request being built.
 */
public abstract class b0<T> {
    public abstract void a(d0 target, @Nullable T value);
}
