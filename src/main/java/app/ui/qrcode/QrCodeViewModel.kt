package app.ui.qrcode

import android.graphics.Bitmap
import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData as o_2

/**
 * BitmapEventHandler passes only non-null bitmaps here, though the type allows null.
 */
class QrCodeViewModel: BaseViewModel() {
    val bitmapLiveData = o_2<Bitmap?>()
}
