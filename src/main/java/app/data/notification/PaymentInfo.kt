package app.data.notification

class PaymentInfo(pmId: Int, sendTime: String, phone: Number, status: String, payedFrom: String, payedTo: String, actionAssign: Int, costActionDemage: Int, action: List<ActionResult>) {
        val id: Int = pmId

        val sendTime: String = sendTime

        /**
         * As a Number, phone cannot keep leading zeros or a plus sign.
         */
        val phone: Number = phone

        val status: String = status

        /**
         * amount comes from actionAssign, not costActionDemage.
         */
        val amount: Int = actionAssign

        val actions: List<ActionResult> = action
}
