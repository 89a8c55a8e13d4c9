/*
 * Runs every task synchronously on the calling thread, whichever of the three paths is used.
 */
package app.net.loader.executor

class ImmediateExecutor : TaskExecutor {
    override fun executeDelayed(task: Runnable) {
        task.run()
    }

    override fun executeOnMain(task: Runnable) {
        task.run()
    }

    override fun executeInBackground(task: Runnable) {
        task.run()
    }
}
