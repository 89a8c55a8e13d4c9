/*
 * Covers the child detail screen through the seed user's first child: the header, paging on
 * scroll, the date and type filters, payment, and removing the child. The helpers here are shared
 * with other test files. In the detail list, position 0 is the header, 1 is the filter row, and
 * transactions start at 2.
 */
package ru.priberex.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import ru.priberex.app.loading.LoadingTracker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Opens Пётр's detail from the children list and waits for the first page of transactions and the filters. */
internal fun AppDriver.openChildDetail() {
    openChildrenList()
    row(R.id.child_list_rv, 0).performClick()
    // Twelve rows: header, filter and a first page of ten transactions; empty load counts mean
    // nothing is still loading.
    waitFor("the first page and the filters") { detailRows() == 12 && LoadingTracker.loadCounts.isEmpty() }
}

/** The rows of the detail list: the header, the filter and the transactions loaded so far. */
internal fun AppDriver.detailRows() = activity.findViewById<RecyclerView>(R.id.detail_rv)?.adapter?.itemCount ?: 0

/** The text of the view [id] in row [position] of the detail list. */
internal fun AppDriver.detailText(position: Int, id: Int) = rowView<TextView>(R.id.detail_rv, position, id).text.toString()

@RunWith(RobolectricTestRunner::class)
class ChildDetailTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun tap(position: Int, id: Int) {
        app.rowView<View>(R.id.detail_rv, position, id).performClick()
        app.idle()
    }

    // Reads the descriptions of the transaction rows only, skipping the header and the filter.
    private fun descriptions() = (2 until app.detailRows()).map { app.detailText(it, R.id.transaction_description_tv) }

    @Test
    fun detailShowsTheChildPagesOnScrollFiltersByDateAndTypeAndUntiesTheChild() {
        app.openChildDetail()
        // Amounts use a decimal comma, as in "786,00 RUB".
        assertEquals(listOf("Пётр Иванов", "Account No. 100200301", "Школа № 15", "786,00 RUB", "150,50 RUB", "Identified", "For all time", "Все операции"),
            listOf(R.id.detail_name_tv, R.id.detail_account_tv, R.id.school_number_tv, R.id.detail_balance_tv, R.id.detail_holds_tv,
                R.id.bill_status_tv, R.id.filter_date_tv, R.id.filter_type_tv).map { app.textOf(it) })
        assertEquals(listOf("Выход из школы", "15.03.2024 15:25"), listOf(R.id.transaction_description_tv, R.id.transaction_date_tv).map { app.detailText(2, it) })
        // The second transaction is a charge of 95.
        assert(app.detailText(3, R.id.transaction_amount_tv).startsWith("-95"))

        // Each scroll to the last row loads a page of ten; 46 means a last page of four, 44
        // transactions in all.
        for (rows in listOf(22, 32, 42, 46)) {
            app.view<RecyclerView>(R.id.detail_rv).scrollToPosition(app.detailRows() - 1)
            app.waitFor("$rows rows") { app.detailRows() == rows }
        }

        tap(1, R.id.filter_date_tv)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2024, 2, 6); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Seven rows: the header, the filter and that day's five transactions.
        app.waitFor("the day's transactions") { app.detailRows() == 7 }
        assertEquals("06.03.2024", app.detailText(1, R.id.filter_date_tv))
        tap(1, R.id.filter_type_tv)
        val types = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.item_container_ll)!!
        (0 until types.childCount).map { types.getChildAt(it) }.first { it.findViewById<TextView>(R.id.type_name_tv)!!.text == "Комплексное питание" }.performClick()
        app.ok()
        // Both filters together leave one transaction.
        app.waitFor("the day's lunch") { app.detailRows() == 3 }
        assertEquals(listOf("06.03.2024", "Комплексное питание", "Комплексный обед"),
            listOf(app.detailText(1, R.id.filter_date_tv), app.detailText(1, R.id.filter_type_tv), app.detailText(2, R.id.transaction_description_tv)))
        tap(1, R.id.filter_date_tv)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Twelve rows: ten lunches fill the first page again.
        app.waitFor("the lunches of all days") { app.detailRows() == 12 }
        assertEquals("For all time", app.detailText(1, R.id.filter_date_tv))
        assertEquals(List(10) { "Комплексный обед" }, descriptions())

        tap(0, R.id.detail_replenish_tv)
        // Payment opens for the account id 1001, not for the account number.
        app.waitForPaymentOf("1001")
        app.activity.onBackPressed()
        app.waitFor("the detail") { app.isShown(R.id.untie_tv) }
        tap(0, R.id.untie_tv)
        // Removal asks for confirmation first.
        assert(app.shows("Remove the child from your account?"))
        app.ok()
        // Мария's card remains after Пётр's is gone.
        app.waitFor("the list without Пётр") { app.isShown(R.id.child_list_rv) && app.shows("Мария") && !app.shows("Пётр") }
    }
}
