/*
 * Shows a QR code screen bound to QrCodeViewModel and forces full window brightness while the
 * fragment is resumed, returning to the system level on pause. Once the view exists, it feeds
 * BitmapEvent data from the view model into a BitmapEventHandler and observes bitmapLiveData with
 * a QrCodeObserver.
 */
package ru.priberex.app.presentation.pay.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import ru.priberex.app.R
import app.ui.binding.FragmentQrCodeBinding
import app.ui.qrcode.*
import app.ui.qrcode.QrCodeViewModel
import ru.priberex.app.presentation.base.BaseFragment

class QRCodeFragment : BaseFragment() {
    override val viewModel by viewModels<QrCodeViewModel>()

    override fun onPause() {
        super.onPause()
        setScreenBrightness(false)
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FragmentQrCodeBinding>(
            inflater,
            R.layout.fragment_qr_code,
            container,
            false
        ).apply {
            // Setting the lifecycle owner lets LiveData used in the layout push updates into the
            // bound views.
            lifecycleOwner = this@QRCodeFragment
            viewModel = this@QRCodeFragment.viewModel
        }.root
    }

    // Full brightness while the code is shown, system default otherwise.
    private fun setScreenBrightness(fullBrightness: Boolean) {
        // Returns without changes when the fragment has no activity or window.
        val layoutParams = activity?.window?.attributes ?: return
        // screenBrightness runs from 0 to 1; a negative value such as -1 makes the window follow
        // the user's brightness setting.
        layoutParams.screenBrightness = if (fullBrightness) 1F else -1F
        // The attributes are assigned back because changing the copied params alone does not
        // update the window.
        activity?.window?.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewModel.consumeData(BitmapEvent::class.java, false, BitmapEventHandler(this.viewModel))
        // viewLifecycleOwner drops the observer when the view is destroyed, so no updates reach a
        // dead view.
        this.viewModel.bitmapLiveData.observe(viewLifecycleOwner, QrCodeObserver(this))
    }
}
