/*
 * Carries the failure text for non-success replies. It extends Throwable directly, so catch blocks
 * for Exception do not catch it.
 */
package app.net.loader.executor

class LoadException(message: String) : Throwable(message)
