package app.sms.tariffs

import app.presentation.paging.Paginated

/**
 * The first list row. CharSequence lets the title carry the clickable spans built in
 * TariffsViewModel.
 */
class TariffsHeaderItem(val title: CharSequence) : Paginated
