/*
 * Lets one object supply both a lifecycle and an OnBackPressedDispatcher through a single type.
 */
package app.util;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds an OnBackPressedDispatcher getter on top of LifecycleOwner.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
