/*
 * Identification state of an account; ChildAdapter uses identified to choose the label, the
 * warning icon and the click handling.
 */
package app.account.model

class IdentificationStatus(
    rs: Int,
    val identified: Boolean,
    serverName: String
)
