package ru.priberex.app.livedata

import java.util.concurrent.atomic.AtomicBoolean
import m.o.LifecycleOwner
import m.o.Observer
import m.o.o_2

// Each value set is delivered to the observer only once.
class SingleLiveEvent<T> : o_2<T>() {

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

    override fun a(value: T) {
        // Set before handing the value on, so the wrapper finds the flag raised.
        pending.set(true)
        super.a(value)
    }
}
