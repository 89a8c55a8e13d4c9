/*
 * Data for one active SMS tariff. The constructor keeps the id, send time, phone, status,
 * suspended flag and action list, and drops payedFrom, payedTo and mskTimeZone; fields marked
 * @JvmField read as plain fields from Java.
 */
package app.data.notification

class ActiveSmsTariff(activeTariffId: Int, sendTime: String, phone: Number, status: String, payedFrom: String, payedTo: String, suspended: Int, mskTimeZone: Int, action: List<ActiveTariffAction>) {
        @JvmField
        val id: Int = activeTariffId

        val sendTime: String = sendTime

        /**
         * As a Number, phone cannot keep leading zeros or a plus sign.
         */
        @JvmField
        val phone: Number = phone

        val status: String = status

        /**
         * suspended is the server's suspect flag: 1 while the tariff is paused.
         */
        val suspended: Int = suspended

        @JvmField
        val actions: List<ActiveTariffAction> = action
}
