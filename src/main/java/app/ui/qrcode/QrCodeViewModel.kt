/*
 * Holds the current QR code bitmap, possibly null, as observable LiveData.
 */
package app.ui.qrcode

import android.graphics.Bitmap
import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class QrCodeViewModel: BaseViewModel() {
    val bitmapLiveData = MutableLiveData<Bitmap?>()
}
