/*
 * Picks the runtime once, when the class loads, and keeps it in PLATFORM. On Android,
 * hasJava8Types follows the API level and defaultCallbackExecutor gives a main-thread executor;
 * elsewhere the flag is true and the executor is null.
 */
package app.net.retrofit;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class Platform {
    public static final Platform PLATFORM;
    public final boolean hasJava8Types;

    public static final class Android extends Platform {
        // Posts every task to the main thread.
        public static class MainThreadExecutor implements Executor {
            /**
             * execute returns at once; the runnable runs later from the main thread's message
             * queue.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override // java.util.concurrent.Executor
            public void execute(Runnable runnable) {
                this.handler.post(runnable);
            }
        }

        public Android() {
            // The flag is true only on API level 24 or higher.
            super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        }

        @Override
        public Executor defaultCallbackExecutor() {
            // Each call builds a new executor with its own Handler.
            return new MainThreadExecutor();
        }
    }

    static {
        Platform instance;
        // The class lookup succeeds only when Android classes are present. Without them the base
        // instance is used: flag true and no executor.
        try {
            Class.forName("android.os.Build");
            instance = new Android();
        } catch (ClassNotFoundException e) {
            instance = new Platform(true);
        }
        PLATFORM = instance;
    }

    public Platform(boolean flag) {
        this.hasJava8Types = flag;
    }

    @Nullable
    public Executor defaultCallbackExecutor() {
        return null;
    }
}
