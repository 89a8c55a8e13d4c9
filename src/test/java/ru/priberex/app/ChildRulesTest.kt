/*
 * Tests the rules of mapping and binding directly on the classes, and paging errors and empty
 * results through the screen. ChildInfoMapper, ChildAdapter, ChildItemsObserver and PeriodObserver
 * are driven with hand-built data. The last test runs against the backend, with one failed call
 * and a day without transactions.
 */
package ru.priberex.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.model.TitledItem
import app.account.ui.ChildAdapter
import app.childdetail.ChildDetailAdapter
import app.childdetail.ChildItemsObserver
import app.childdetail.PeriodObserver
import app.mapper.ChildInfoMapper
import app.presentation.paging.Paginated
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.priberex.app.data.model.net.child.ChildResponse
import ru.priberex.app.presentation.child.childdetail.ChildDetailFragment

@RunWith(RobolectricTestRunner::class)
class ChildRulesTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun mapperColoursTheBalanceRedOnlyBelowZeroAndFlagsHoldsAndIdentification() {
        // Builds a card from only the fields that vary and returns seven mapped values in a fixed
        // order.
        fun card(balance: String, holds: String, status: Int) = ChildInfoMapper().toChildInfo(ChildResponse(7, "100200399", 0, 0,
            balance, 0, holds, false, "Ольга", "Петрова", 3, "Школа № 1", 0, ChildResponse.IdentificationStatus(status, "x")))
            .let { listOf(it.name, it.account, it.balance, it.balanceColor, it.holds, it.hasHolds, it.identificationStatus.identified) }
        // Zero is not below zero, so "0.00" stays green; zero holds give hasHolds false, and
        // status 0 is not identified.
        assertEquals(listOf("Ольга Петрова", "Account No. 100200399", "0,00 RUB", R.color.green757, "0,00 RUB", false, false), card("0.00", "0.00", 0))
        // A balance of -0.01 already turns red; status 2 is not identified either.
        assertEquals(listOf("Ольга Петрова", "Account No. 100200399", "-0,01 RUB", R.color.red506, "12,30 RUB", true, false), card("-0.01", "12.30", 2))
        // Indices 3 and 6 are the colour and the identified flag; status 1 is identified.
        assertEquals(listOf(R.color.green757, true), card("1200.50", "0.00", 1).let { listOf(it[3], it[6]) })
    }

    @Test
    fun aRowReusedForAnIdentifiedAccountLosesTheWarningAndTheTapAndReplacedDetailRowsAreRedrawn() {
        // Started only so there is a context to inflate the row with.
        app.start()
        fun account(status: Int) = ChildInfoMapper().toChildInfo(ChildResponse(7, "100200399", 0, 0,
            "1.00", 0, "0.00", false, "Ольга", "Петрова", 3, "Школа № 1", 0, ChildResponse.IdentificationStatus(status, "x")))
        val adapter = ChildAdapter().apply { items = listOf(account(0), account(1)) }
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(app.activity), 0)
        adapter.onBindViewHolder(holder, 0)
        // The same holder is rebound, first for status 0 and then for status 1, so the second bind
        // must clear what the first one set.
        adapter.onBindViewHolder(holder, 1)
        val status = holder.binding.identificationText
        // compoundDrawables[2] is the right drawable; neither it nor a tap listener may remain.
        assertEquals(listOf(null, false), listOf(status.compoundDrawables[2], status.hasOnClickListeners()))

        val detail = ChildDetailAdapter()
        val changed = mutableListOf<Int>()
        detail.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed += itemCount }
        })
        val filter = TitledItem(null, null)
        // The same list passed twice must still report a change of both rows.
        listOf(filter, filter).let { ChildItemsObserver(detail).run { onChanged(it); onChanged(it) } }
        assertEquals(2, changed.last())
    }

    @Test
    fun theDateFilterShowsDayMonthAndYearEachPaddedToTwoDigits() {
        val filter = TitledItem(null, null)
        // The filter sits at both positions, so whichever one the observer updates,
        // filter.subtitle shows the result.
        val observer = PeriodObserver(ChildDetailFragment(), ChildDetailAdapter().apply { items = mutableListOf<Paginated>(filter, filter) })
        assertEquals(listOf("25.12.2024", "07.11.2024", "05.03.2025"),
            listOf("2024-12-25", "2024-11-7", "2025-3-5").map { observer.onChanged(it); filter.subtitle })
    }

    @Test
    fun aPageIsAskedOnceWhileLoadingAgainAfterAFailureAndAnEmptyResultSaysSo() {
        app.openChildDetail()
        val list = app.view<RecyclerView>(R.id.detail_rv)
        // Only the request for the second page fails.
        app.backend.failNextCall(500)
        list.scrollToPosition(11)
        app.waitForText("Server error, try again later")
        app.ok()
        // Scrolling away and back after the failure must ask for the page again; 22 rows means it
        // was added once.
        repeat(2) { list.scrollToPosition(0); app.idle(); list.scrollToPosition(11); app.idle() }
        app.waitFor("the second page") { app.detailRows() == 22 }
        val later = System.currentTimeMillis() + 2500
        app.waitFor("a while") { System.currentTimeMillis() > later }
        // Even after the wait, the page has not been added twice.
        assertEquals(22, app.detailRows())
        // Row 12 is the first transaction of the second page.
        assertEquals("13.03.2024 08:08", app.detailText(12, R.id.transaction_date_tv))

        app.rowView<View>(R.id.detail_rv, 1, R.id.filter_date_tv).performClick()
        app.idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2024, 2, 9); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        app.waitForToast("Transaction not found")
        // Only the header and filter rows remain.
        assertEquals(2, app.detailRows())
    }
}
