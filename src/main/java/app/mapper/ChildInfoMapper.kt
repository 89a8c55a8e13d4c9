/*
 * Converts a ChildResponse into an AccountItem for display. Money gets the ruble postfix, the
 * balance sign picks a color, and integer flags become booleans.
 */
package app.mapper

import app.account.model.AccountItem
import app.account.model.IdentificationStatus
import ru.priberex.app.text.addRublePostfix
import ru.priberex.app.Application
import ru.priberex.app.R
import ru.priberex.app.data.model.net.child.ChildResponse

class ChildInfoMapper {

    fun toChildInfo(response: ChildResponse): AccountItem {
        // Arguments are positional, so their order must match the AccountItem constructor. A
        // balance of "-12.50" gives red and "0.00" gives green. An empty balance makes first()
        // throw. Holds count as present for any text except exactly "0.00".
        return AccountItem(
            response.account_id,
            Application.context.getString(R.string.bill_number, response.account),
            response.blocked,
            response.stopped,
            response.balance.addRublePostfix(),
            if (response.balance.first() == '-') R.color.red506 else R.color.green757,
            response.sms_on == 1,
            response.holds.addRublePostfix(),
            response.holds != "0.00",
            response.prepaid,
            response.first_name + " " + response.last_name,
            response.id_place,
            response.place_name,
            response.time_zone,
            IdentificationStatus(
                response.identification_status.status_id,
                response.identification_status.status_id == 1,
                response.identification_status.name
            )
        )
    }

}
