/*
 * Routes a BitmapEvent into QrCodeViewModel: a null bitmap shows the qr_code_error toast, while
 * any other bitmap goes into bitmapLiveData for its observers.
 */
package app.ui.qrcode

import ru.priberex.app.R

class BitmapEventHandler(private val viewModel: QrCodeViewModel): (BitmapEvent) -> Unit {
    override fun invoke(data: BitmapEvent) {
        data.bitmap.let {
            if (it == null) {
                val errorMsg = viewModel.context.getString(R.string.qr_code_error)
                viewModel.showToast(errorMsg)
            } else {
                viewModel.bitmapLiveData.value = it
            }
        }
    }

}
