/*
 * Retrofit converter factory for raw OkHttp bodies and empty results. responseBodyConverter picks
 * by the declared return type: ResponseBody is streamed or buffered, Void and Kotlin Unit close
 * the body, and any other type gets null so Retrofit asks the next factory. requestBodyConverter
 * passes RequestBody values through. Each converter is a stateless singleton; the only state is
 * checkForKotlinUnit.
 */
package app.net.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BuiltInConverters extends Converter.Factory {
    /**
     * Per instance: each factory object learns on its own whether Kotlin's Unit class can be
     * loaded.
     */
    public boolean checkForKotlinUnit = true;

    public static final class StreamingResponseBodyConverter implements Converter {
        public static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        @Override
        public Object convert(Object value) {
            // Hands the value on unchanged, only cast.
            return (ResponseBody) value;
        }
    }

    /**
     * Passes a RequestBody argument through unchanged; a value of another type throws
     * ClassCastException.
     */
    public static final class RequestBodyConverter implements Converter {
        public static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        @Override
        public Object convert(Object value) {
            return (RequestBody) value;
        }
    }

    public static final class BufferingResponseBodyConverter implements Converter {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public Object convert(Object value) throws IOException {
            ResponseBody body = (ResponseBody) value;
            // The body is closed in finally, so it is released even when reading it throws.
            try {
                return Utils.buffer(body);
            } finally {
                body.close();
            }
        }
    }

    /**
     * Converts any value with toString; a null value throws NullPointerException.
     */
    public static final class ToStringConverter implements Converter {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public Object convert(Object value) {
            return value.toString();
        }
    }

    /**
     * For Unit return types: the body is closed unread and the Unit instance returned.
     */
    public static final class UnitResponseBodyConverter implements Converter {
        public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public Object convert(Object value) {
            ((ResponseBody) value).close();
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * For Void return types: the body is closed unread and null is the result.
     */
    public static final class VoidResponseBodyConverter implements Converter {
        public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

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
            return Utils.isAnnotationPresent(annotations, retrofit2.http.Streaming.class) ? StreamingResponseBodyConverter.INSTANCE : BufferingResponseBodyConverter.INSTANCE;
        } else if (type != Void.class) {
            // Once Unit fails to load, checkForKotlinUnit stays false and later calls skip this check and return
            // null.
            if (this.checkForKotlinUnit) {
                try {
                    // Comparing with kotlin.Unit.class loads the Unit class, which is where
                    // NoClassDefFoundError is thrown when the Kotlin runtime is absent.
                    if (type == kotlin.Unit.class) {
                        return UnitResponseBodyConverter.INSTANCE;
                    }
                } catch (NoClassDefFoundError ignored) {
                    // The Unit class is missing at runtime; stop checking for it.
                    this.checkForKotlinUnit = false;
                }
            }
            return null;
        } else {
            return VoidResponseBodyConverter.INSTANCE;
        }
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] otherAnnotations, Retrofit host) {
        // Only types whose raw type is RequestBody or a subtype get RequestBodyConverter. Others return null.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }
}
