package app.data.notification

class PaymentInfo(pmId: Int, sendTime: String, phone: Number, status: String, payedFrom: String, payedTo: String, actionAssign: Int, costActionDemage: Int, action: List<ActionResult>) {
        @JvmField
        val id: Int = pmId

        val sendTime: String = sendTime

        /**
         * As a Number, phone cannot keep leading zeros or a plus sign.
         */
        @JvmField
        val phone: Number = phone

        val status: String = status

        /**
         * amount comes from actionAssign, not costActionDemage.
         */
        val amount: Int = actionAssign

        @JvmField
        val actions: List<ActionResult> = action
}
