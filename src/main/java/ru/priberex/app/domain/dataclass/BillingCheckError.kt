package ru.priberex.app.domain.dataclass

import app.account.StringListHolder

/**
 * The messages of a refused billing check, as BillingCheckCall collects them.
 */
typealias BillingCheckError = StringListHolder
