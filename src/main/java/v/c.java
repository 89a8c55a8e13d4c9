package v;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class c extends Converter.Factory {
    public boolean a_5 = true;

    public static final class c_2 implements Converter {
        public static final c_2 a = new c_2();

        @Override
        public Object convert(Object value) {
            // Hands the value on unchanged, only cast.
            return (ResponseBody) value;
        }
    }

    public static final class b implements Converter {
        public static final b a = new b();

        @Override
        public Object convert(Object value) {
            return (RequestBody) value;
        }
    }

    public static final class a implements Converter {
        public static final a a = new a();

        @Override
        public Object convert(Object value) throws IOException {
            ResponseBody body = (ResponseBody) value;
            // The body is closed in finally, so it is released even when reading it throws.
            try {
                return l0.a(body);
            } finally {
                body.close();
            }
        }
    }

    public static final class d implements Converter {
        public static final d a = new d();

        @Override
        public Object convert(Object value) {
            return value.toString();
        }
    }

    public static final class e implements Converter {
        public static final e a = new e();

        @Override
        public Object convert(Object value) {
            ((ResponseBody) value).close();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class f implements Converter {
        public static final f a = new f();

        @Override
        public Object convert(Object value) {
            ((ResponseBody) value).close();
            return null;
        }
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit host) {
        if (type == ResponseBody.class) {
            return l0.a(annotations, retrofit2.http.Streaming.class) ? c_2.a : a.a;
        } else if (type != Void.class) {
            // Once Unit fails to load, a_5 stays false and later calls skip this check and return
            // null.
            if (this.a_5) {
                try {
                    if (type == kotlin.Unit.class) {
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
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] otherAnnotations, Retrofit host) {
        // Only types whose l0.b result is RequestBody or a subtype get b.a. Others return null.
        if (RequestBody.class.isAssignableFrom(l0.b(type))) {
            return b.a;
        }
        return null;
    }
}
