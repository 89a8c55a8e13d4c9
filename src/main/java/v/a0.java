package v;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

// Applies the wrapped handler to every element of an array value.
public class a0 extends b0<Object> {
    public final b0 a;

    public a0(b0 delegate) {
        this.a = delegate;
    }

    /**
     * A null value is skipped. Reflection lets primitive arrays work too. Elements go to the
     * delegate in index order, nulls included.
     */
    @Override
    public void a(d0 target, @Nullable Object value) {
        if (value == null) {
            return;
        }
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            this.a.a(target, Array.get(value, i));
        }
    }
}
