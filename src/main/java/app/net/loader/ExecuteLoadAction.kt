/*
 * Invoked through Loader.load. It moves the actual request, a LoadAction wrapped in a LoadTask,
 * onto the loader's background executor.
 */
package app.net.loader

class ExecuteLoadAction<Request: Any, Result: Any>(
    private val loader: Loader<Request, Result>,
    private val input: Request
): () -> Unit {
    override fun invoke() {
        loader.executor.executeInBackground(loader.LoadTask(LoadAction(loader, input)))
    }
}
