/*
 * Fetches QR data for an account and draws it locally into a black-and-white bitmap sized by the
 * qr_code_width and qr_code_height dimension resources. The server supplies only the text, and
 * ZXing encodes it into a bit matrix that is copied pixel by pixel into an ARGB_8888 bitmap. Any
 * failure during encoding or drawing is printed and yields a BitmapHolder that holds null.
 */
package app.network.request

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import app.net.loader.ApiRequest
import app.ui.qrcode.BitmapHolder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import retrofit2.Call
import ru.priberex.app.Application
import ru.priberex.app.R
import ru.priberex.app.data.model.net.user.QRCodeRequest
import ru.priberex.app.data.model.net.user.QRCodeResponse
import ru.priberex.app.data.net.RetrofitRepository
import java.util.Hashtable

class QrCodeCall : ApiRequest<QRCodeRequest, QRCodeResponse, BitmapHolder>() {

    override fun createCall(request: QRCodeRequest): Call<QRCodeResponse> {
        return RetrofitRepository.getRetrofitRepository().getQRCode(request.accountId)
    }

    override fun parseResponse(response: QRCodeResponse): BitmapHolder {
        //генерируем изображение и да идет вместе с ним
        var result: Bitmap? = null
        // This check runs before the try block, so a null qr_data throws IllegalArgumentException
        // out of parseResponse instead of producing an empty holder.
        val textToEncode = requireNotNull(response.qr_data)
        try {
            val charset = "UTF-8"
            val hintMap = Hashtable<EncodeHintType, Any>()
            hintMap[EncodeHintType.CHARACTER_SET] = charset
            hintMap[EncodeHintType.MARGIN] = 0 // отступы
            val format = BarcodeFormat.QR_CODE
            val width = Application.context.resources
                .getDimensionPixelSize(R.dimen.qr_code_width)
            val height = Application.context.resources
                .getDimensionPixelSize(R.dimen.qr_code_height)
            val matrix = try {
                MultiFormatWriter().encode(textToEncode, format, width, height, hintMap)
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                // other encoder failures are reported as WriterException
                throw WriterException(e)
            }
            // The array and the bitmap are sized from the matrix, not from the requested width and
            // height.
            val pixels = IntArray(matrix.width * matrix.height)
            val offset = 0
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    // Pixels are stored row by row. In a matrix 200 wide, point x 3, y 2 lands at
                    // index 2*200+3 = 403. Set bits are black and the rest are white.
                    pixels[offset + y * matrix.width + x] = if (matrix.get(x, y)) BLACK else WHITE
                }
            }
            result = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
                setPixels(
                    pixels, offset, matrix.width,
                    0, 0, matrix.width, matrix.height
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return BitmapHolder(result)
    }
}
