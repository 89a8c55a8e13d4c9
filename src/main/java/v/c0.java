package v;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class c0 {
    public static final c0 b;
    public final boolean a;

    public static final class a extends c0 {
        // Posts every task to the main thread.
        public static class a_2 implements Executor {
            public final Handler e = new Handler(Looper.getMainLooper());

            @Override // java.util.concurrent.Executor
            public void execute(Runnable runnable) {
                this.e.post(runnable);
            }
        }

        public a() {
            // The flag is true only on API level 24 or higher.
            super(Build.VERSION.SDK_INT >= 24);
        }

        @Override
        public Executor a() {
            return new a_2();
        }
    }

    static {
        c0 instance;
        // The class lookup succeeds only when Android classes are present. Without them the base
        // instance is used: flag true and no executor.
        try {
            Class.forName("android.os.Build");
            instance = new a();
        } catch (ClassNotFoundException e) {
            instance = new c0(true);
        }
        b = instance;
    }

    public c0(boolean flag) {
        this.a = flag;
    }

    @Nullable
    public Executor a() {
        return null;
    }
}
