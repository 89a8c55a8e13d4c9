package app.data.notification

/**
 * Holds one tariff id as an Int; no range is checked.
 */
class TariffIdHolder(val tariffId: Int)
