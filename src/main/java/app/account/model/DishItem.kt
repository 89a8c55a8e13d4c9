/*
 * One dish entry inside a DishGroup, readable by its fullName.
 */
package app.account.model

class DishItem(
        type: String,
        val fullName: String
)
