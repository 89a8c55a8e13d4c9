/*
 * Three scheduling paths a loader uses: delayed result delivery, main-thread start and background
 * request.
 */
package app.net.loader.executor

interface TaskExecutor {
    fun executeDelayed(task: Runnable)

    fun executeOnMain(task: Runnable)

    fun executeInBackground(task: Runnable)
}
