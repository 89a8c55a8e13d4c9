package app.ui.qrcode

import android.graphics.Bitmap
import android.widget.ImageView
import ru.priberex.app.R
import androidx.lifecycle.Observer
import ru.priberex.app.presentation.pay.qrcode.QRCodeFragment

class QrCodeObserver<T>(private val fragment: QRCodeFragment): Observer<T>{
    override fun onChanged(data: T) {
        // Non-null data must be a Bitmap or the cast throws; null clears the ImageView.
        val bitmap = data as Bitmap?
        // the fragment may have no view yet; then nothing is shown
        fragment.view?.findViewById<ImageView?>(R.id.qr_code_iv)?.setImageBitmap(bitmap)
    }
}
