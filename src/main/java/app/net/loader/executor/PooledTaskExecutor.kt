/*
 * Puts main-path and delayed work on the main looper and background work on a cached thread pool.
 * A set of futures counts the running tasks and is pruned on every submission. Once maxConcurrent
 * tasks are live, further tasks are posted back to the main thread and submitted without being
 * tracked.
 */
package app.net.loader.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PooledTaskExecutor(
        val maxConcurrent: Int,
        val delayMillis: Long
) : TaskExecutor {

    val activeTasks : MutableSet<Future<*>> = mutableSetOf()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A cached pool creates threads as needed, so the only limit is the activeTasks check below.
     */
    var executorService : ExecutorService = Executors.newCachedThreadPool()

    override fun executeDelayed(task: Runnable) {
        mainHandler.postDelayed(task, delayMillis)
    }

    override fun executeOnMain(task: Runnable) {
        mainHandler.post(task)
    }

    override fun executeInBackground(task: Runnable) {
        activeTasks.removeAll(DoneFuturePredicate.instance)

        // With maxConcurrent 4 and four unfinished futures, a fifth task takes the else branch.
        // Its future is not stored, so it never counts toward later checks.
        if (activeTasks.size < maxConcurrent) {
            activeTasks.add(executorService.submit(task))
        } else {
            // over the limit: submit later from the main thread, without tracking the future
            mainHandler.post {
                executorService.submit(task)
            }
        }
    }

    /**
     * Matches futures that are finished or cancelled, so removeAll keeps only those still pending
     * or running.
     */
    class DoneFuturePredicate : (Future<*>) -> Boolean {
        override fun invoke(it: Future<*>): Boolean {
            return it.isCancelled || it.isDone
        }

        companion object {
            val instance = DoneFuturePredicate()
        }
    }
}
