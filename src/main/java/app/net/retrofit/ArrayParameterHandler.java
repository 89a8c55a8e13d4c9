/*
 * Handler for array arguments: it takes a handler for single elements and calls it once per
 * element against the same RequestBuilder, so one array argument adds several values to one
 * request.
 */
package app.net.retrofit;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

// Applies the wrapped handler to every element of an array value.
public class ArrayParameterHandler extends ParameterHandler<Object> {
    public final ParameterHandler elementHandler;

    public ArrayParameterHandler(ParameterHandler delegate) {
        this.elementHandler = delegate;
    }

    /**
     * A null value is skipped. Reflection lets primitive arrays work too. Elements go to the
     * delegate in index order, nulls included.
     */
    @Override
    public void apply(RequestBuilder target, @Nullable Object value) {
        if (value == null) {
            return;
        }
        // Array.getLength throws IllegalArgumentException when value is not an array.
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            this.elementHandler.apply(target, Array.get(value, i));
        }
    }
}
