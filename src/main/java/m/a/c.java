package m.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds an OnBackPressedDispatcher getter on top of LifecycleOwner.
 */
public interface c extends LifecycleOwner {
    OnBackPressedDispatcher b();
}
