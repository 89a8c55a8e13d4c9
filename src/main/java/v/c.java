package v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import t.j0;
import t.m0;

public final class c extends l.a {
    public boolean a_5 = true;

    public static final class c_2 implements l {
        public static final c_2 a = new c_2();

        @Override
        public Object a(Object value) {
            // Hands the value on unchanged, only cast.
            return (m0) value;
        }
    }

    public static final class b implements l {
        public static final b a = new b();

        @Override
        public Object a(Object value) {
            return (j0) value;
        }
    }

    public static final class a implements l {
        public static final a a = new a();

        @Override
        public Object a(Object value) {
            m0 body = (m0) value;
            // The body is closed in finally, so it is released even when reading it throws.
            try {
                return l0.a(body);
            } finally {
                body.close();
            }
        }
    }

    public static final class d implements l {
        public static final d a = new d();

        @Override
        public Object a(Object value) {
            return value.toString();
        }
    }

    public static final class e implements l {
        public static final e a = new e();

        @Override
        public Object a(Object value) {
            ((m0) value).close();
            return r.Unit.a;
        }
    }

    public static final class f implements l {
        public static final f a = new f();

        @Override
        public Object a(Object value) {
            ((m0) value).close();
            return null;
        }
    }

    @Override
    @Nullable
    public l<m0, ?> a(Type type, Annotation[] annotations, h0 host) {
        if (type == m0.class) {
            return l0.a(annotations, v.n0.u_2.class) ? c_2.a : a.a;
        } else if (type != Void.class) {
            // Once Unit fails to load, a_5 stays false and later calls skip this check and return
            // null.
            if (this.a_5) {
                try {
                    if (type == r.Unit.class) {
                        return e.a;
                    }
                } catch (NoClassDefFoundError ignored) {
                    // The Unit class is missing at runtime; stop checking for it.
                    this.a_5 = false;
                }
            }
            return null;
        } else {
            return f.a;
        }
    }

    @Override
    @Nullable
    public l<?, j0> a(Type type, Annotation[] annotations, Annotation[] otherAnnotations, h0 host) {
        // Only types whose l0.b result is j0 or a subtype get b.a. Others return null.
        if (j0.class.isAssignableFrom(l0.b(type))) {
            return b.a;
        }
        return null;
    }
}
