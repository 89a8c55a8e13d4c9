/*
 * Opens the screens reached from the child detail, namely the holds list, the QR code and a
 * transaction's receipt. It checks what each screen shows and that its back control returns to the
 * detail. The QR image is read back with ZXing, so the test checks the encoded text rather than
 * pixels.
 */
package ru.priberex.app

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.priberex.app.presentation.child.childdetail.ChildDetailFragment

@RunWith(RobolectricTestRunner::class)
class ChildScreensTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    /**
     * Returns the texts of the given views in one row of a list.
     */
    private fun rowTexts(list: Int, position: Int, vararg ids: Int) = ids.map { app.rowView<TextView>(list, position, it).text.toString() }

    @Test
    fun holdsListTheTitleAndEachHold() {
        app.openChildDetail()
        app.rowView<View>(R.id.detail_rv, 0, R.id.detail_holds_link_tv).performClick()
        // Three items for two holds, which sit at positions 1 and 2.
        app.waitFor("the holds") { app.view<RecyclerView>(R.id.child_holds_rec_view).adapter!!.itemCount == 3 }
        assertEquals("Holds", app.textOf(R.id.child_holds_title_tv))
        val row = intArrayOf(R.id.hold_order_tv, R.id.hold_date_tv, R.id.hold_description_tv, R.id.hold_sum_tv)
        // A hold with to_date adds "till" and that date to its order line. The creation date and
        // time sit on two lines, and amounts keep a decimal point.
        assertEquals(listOf("Order No. З-1024 till 20.03.2024", "2024-03-15\n18:20", "Предзаказ комплексного обеда на 20.03.2024", "95.00 RUB"),
            rowTexts(R.id.child_holds_rec_view, 1, *row))
        // Without to_date the order line ends at its number, and a null description shows as
        // empty.
        assertEquals(listOf("Order No. З-1025", "2024-03-15\n18:45", "", "55.50 RUB"), rowTexts(R.id.child_holds_rec_view, 2, *row))
        app.click(R.id.child_holds_back_ib)
        app.waitFor("the detail") { app.isShown(R.id.detail_rv) }
    }

    @Test
    fun qrCodeShowsTheBitmapMadeFromTheServersData() {
        app.openChildDetail()
        // The QR data loads beside the list and may come later: a tap before it toasts the error.
        val detail = app.activity.supportFragmentManager.fragments.filterIsInstance<ChildDetailFragment>().single()
        app.waitFor("the QR data") { detail.viewModel.qrCode != null }
        app.rowView<View>(R.id.detail_rv, 0, R.id.detail_qr_tv).performClick()
        app.waitFor("the QR code") { app.isShown(R.id.qr_code_iv) }
        assertEquals("QR code", app.textOf(R.id.qr_title_tv))
        val bitmap = (app.view<ImageView>(R.id.qr_code_iv).drawable as BitmapDrawable).bitmap
        // getPixels copies the bitmap row by row into ARGB ints, which the luminance source reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // PURE_BARCODE tells the reader the image holds only the code, so it need not search for
        // it; the text carries the account number and the id 1001.
        assertEquals("PRIBEREX;ACC=100200301;ID=1001", QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
        app.click(R.id.qr_done_btn)
        app.waitFor("the detail") { app.isShown(R.id.detail_rv) }
    }

    @Test
    fun transactionDetailsShowTheHeaderAndEachDishGroup() {
        app.openChildDetail()
        // The first transaction row can't be tapped; the second can.
        assertEquals(listOf(false, true), listOf(2, 3).map { app.row(R.id.detail_rv, it).isClickable })
        app.row(R.id.detail_rv, 3).performClick()
        // Two items: the receipt header and one goods group.
        app.waitFor("the details") { (app.activity.findViewById<RecyclerView>(R.id.tran_details_goods_rec_iew)?.adapter?.itemCount ?: 0) == 2 }
        val list = R.id.tran_details_goods_rec_iew
        // The receipt amount keeps a decimal point, unlike the card's "786,00 RUB".
        assertEquals(listOf("Комплексный обед", "100200301", "15.03.2024 12:30", "500041", "95.00", "Касса 1", "Пётр", "Goods"),
            rowTexts(list, 0, R.id.tran_details_title_tv, R.id.tran_details_account_tv, R.id.tran_details_date_tv, R.id.tran_details_number_tv,
                R.id.tran_details_sum_tv, R.id.tran_details_device_tv, R.id.tran_details_name_tv, R.id.tran_details_goods_list_tv))
        // A group reads as its number and name, then count and price, as in "(1x95.00р)".
        assertEquals(listOf("1. Комплексный обед (1x95.00р)"), rowTexts(list, 1, R.id.item_good_title_tv))
        val dishes = app.rowView<LinearLayout>(list, 1, R.id.item_good_dishes)
        // Each dish is its own line, prefixed with "- ".
        assertEquals(listOf("- Суп куриный с лапшой", "- Котлета с картофельным пюре", "- Компот из сухофруктов"),
            (0 until dishes.childCount).map { (dishes.getChildAt(it) as TextView).text.toString() })
        app.click(R.id.tran_details_back_tv)
        app.waitFor("the detail") { app.isShown(R.id.detail_rv) }
        app.rowView<View>(R.id.detail_rv, 0, R.id.detail_back_tv).performClick()
        // The detail's own back control returns to the list.
        app.waitFor("the children list") { app.isShown(R.id.child_list_rv) }
    }
}
