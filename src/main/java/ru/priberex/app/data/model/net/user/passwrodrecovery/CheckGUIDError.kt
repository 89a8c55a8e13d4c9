/*
 * Error list for a guId check, which starts empty until assigned.
 */
package ru.priberex.app.data.model.net.user.passwrodrecovery

class CheckGUIDError {
    var guId: List<String> = emptyList()
}
