package app.presentation.smstariffs

import ru.priberex.app.R
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

/**
 * p1 is ignored. The dialog always asks about saving changes.
 */
class ShowSaveChangesDialogAction(val fragment: OnlineTariffFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val viewModel = fragment.viewModel2
        val submitChanges = FunctionClickListener { _, _ ->
            viewModel.loading.a(true)
            // true selects the update path, which shows only a generic error instead of per-field
            // errors.
            viewModel.submitTariff(true)
        }
        val activity = fragment.g()
        if (activity != null) {
            val builder = m.b.k.d.a(activity)
            val params = builder.a
            params.f = params.a.getText(R.string.save_changes)
            builder.b(fragment.a(R.string.ok), submitChanges)
            // Declining sends no request.
            builder.a(fragment.a(R.string.no), null)
            builder.a.m = true
            builder.a()
            builder.b()
        }
    }
}
