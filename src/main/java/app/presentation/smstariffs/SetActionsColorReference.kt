package app.presentation.smstariffs

import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class SetActionsColorReference(private val fragment: OnlineTariffFragment) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // The possibly null flag is forwarded unchanged to applyActionColors.
        fragment.applyActionColors(p1)
    }
}
