/*
 * Static helpers for the converter factory: reading a response body fully into memory, testing an
 * annotation array for a type, and reducing a reflected Type to its Class. The private constructor
 * keeps it from being instantiated.
 */
package app.net.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Helpers of the converters in BuiltInConverters.
 */
final class Utils {
    private Utils() {
    }

    /** Reads the whole body into memory, so it stays readable after the response closes. */
    static ResponseBody buffer(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.source().readAll(buffer);
        // The copy keeps the original content type and declared length; the original body still
        // has to be closed by the caller, as BufferingResponseBodyConverter does.
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }

    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            // An empty array gives false; the first match returns at once.
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** The class a type stands for, e.g. List for List<String>. */
    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // Example: T[] becomes Object[].class and List<String>[] becomes List[].class, the
            // class of a zero-length array of the raw component.
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used; for ? super X that bound is Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }
}
