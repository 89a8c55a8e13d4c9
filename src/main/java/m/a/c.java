package m.a;

import androidx.activity.OnBackPressedDispatcher;

import m.o.j_2;

/**
 * Adds an OnBackPressedDispatcher getter on top of j_2.
 */
public interface c extends j_2 {
    OnBackPressedDispatcher b();
}
