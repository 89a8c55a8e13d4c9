/*
 * Shared executors: one runs tasks in place, one caps background work at 4 with 1000 ms result
 * delay, and one runs a single task at a time.
 */
package app.net.loader

import app.net.loader.executor.ImmediateExecutor
import app.net.loader.executor.PooledTaskExecutor

object LoadExecutors {
    val immediate = ImmediateExecutor()
    val delayed = PooledTaskExecutor(4, 1000)
    val serial = PooledTaskExecutor(1, 0)
}
