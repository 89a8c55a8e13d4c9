/*
 * Holds the per-field lists of registration error messages, each empty until assigned.
 */
package ru.priberex.app.data.model.net.user.registration

class RegistrationErrorModel {
    var firstName: List<String> = emptyList()
    var lastName: List<String> = emptyList()
    var phoneNumber: List<String> = emptyList()
    var email: List<String> = emptyList()
    var password: List<String> = emptyList()
}
