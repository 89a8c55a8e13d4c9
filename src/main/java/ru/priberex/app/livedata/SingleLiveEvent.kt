package ru.priberex.app.livedata

import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// Each value set is delivered to the observer only once.
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Raised on every new value and consumed by the first wrapped observer that sees it, so each
     * value is delivered once.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        }
    }

    override fun setValue(value: T) {
        // Set before handing the value on, so the wrapper finds the flag raised.
        pending.set(true)
        super.setValue(value)
    }

    /** Sets an empty value, for events that carry none. */
    @Suppress("UNCHECKED_CAST")
    fun call() = setValue(null as T)
}
