/*
 * Edits an offline tariff setting made of a phone number and a send time, both bound to
 * RenleZoViewModel. onViewCreated attaches the view model's validators, phone formatting and a
 * SendTimeTextWatcher to the fields. It then routes the view model's error, confirmation,
 * save-request, time-zone and save-button LiveData to handler objects. onResume adds the shared
 * change watcher only while the setting is enabled, after a 500 ms delay. The companion function
 * writes the time zone label from an offset.
 */
package ru.priberex.app.presentation.service.smstariffs.renlezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.renlezo.ui.*
import app.ui.spannable.SpannableHelper
import ru.priberex.app.R
import app.ui.binding.FragmentOfflineTariffBinding
import ru.priberex.app.presentation.base.BaseFragment

class RenleZoFragment : BaseFragment() {

    override val viewModel: RenleZoViewModel by viewModels()
    /**
     * Both fields share this one watcher instance, so onResume can remove it before re-adding it
     * and repeated resumes never stack duplicate listeners.
     */
    private val changesWatcher = SaveChangesWatcher(this)

    override fun onResume() {
        super.onResume()
        // Watchers are added only if isEnabled is already true at resume; a null value counts as
        // disabled. A later resume takes them off before adding them again.
        if (viewModel.isEnabled.value == true)
            // с задержкой подключаем отслеживание изменений полей
            SpannableHelper.runDelayed(500L) {
                // The view is null-checked because the delayed block can run after the view is
                // gone, in which case nothing is attached.
                view?.findViewById<TextInputEditText>(R.id.offline_tariff_phone_et)?.run { removeTextChangedListener(changesWatcher); addTextChangedListener(changesWatcher) }
                view?.findViewById<TextInputEditText>(R.id.offline_tariff_send_time_et)?.run { removeTextChangedListener(changesWatcher); addTextChangedListener(changesWatcher) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOfflineTariffBinding>(
            inflater, R.layout.fragment_offline_tariff, container, false
        ).apply {
            setLifecycleOwner(this@RenleZoFragment)
            setViewModel(this@RenleZoFragment.viewModel)
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // инициализация поля номера телефона
        val phoneField: TextInputEditText = view.requireViewById(R.id.offline_tariff_phone_et)
        // validatePhone receives the field's text changes, and its result comes back through
        // phoneError, which is observed below.
        SpannableHelper.setTextChangeListener(phoneField, 0L, viewModel::validatePhone)
        SpannableHelper.setPhoneFormat(phoneField)

        // инициализация строки времени отправки
        val sendTimeLayout: TextInputLayout = view.requireViewById(R.id.offline_tariff_send_time_layout)
        // If the layout has no error TextView with this id, the tweak is skipped. Otherwise only
        // the top padding becomes 4 pixels and the other sides keep their values.
        sendTimeLayout.findViewById<TextView>(R.id.textinput_error)?.apply {
            setPadding(
                paddingLeft,
                4,
                paddingRight,
                paddingBottom
            )
        }
        val sendTimeField: TextInputEditText = view.requireViewById(R.id.offline_tariff_send_time_et)
        // ошибка - если поле не пустое, и не содержит валидного времени
        SpannableHelper.setTextChangeListener(sendTimeField, 0L, viewModel::validateSendTime)
        // This field has two listeners, the validateSendTime callback above and this watcher, and
        // both see every edit.
        sendTimeField.addTextChangedListener(SendTimeTextWatcher(this, sendTimeField))

        viewModel.run {
            // Phone errors go to the phone TextInputLayout found by id, while send time errors go
            // to the sendTimeLayout found earlier.
            observeData(phoneError, SetErrorFromSequence(view.requireViewById(R.id.offline_tariff_phone_layout)))
            observeData(sendTimeError, SetErrorFromCharSequence(sendTimeLayout))
            observeData(serverError, ShowEnableConfirmation(this@RenleZoFragment))
            observeData(saveChangesRequest, ShowSaveChangesDialog(this@RenleZoFragment))
            observeData(timeZone, SetTimeZoneReference(this@RenleZoFragment))
            // Inside run, this is the view model, so SaveButtonVisibility receives both the view
            // model and the fragment.
            observeData(saveButtonShown, SaveButtonVisibility(this, this@RenleZoFragment))
        }
    }

    companion object {
        /**
         * requireView throws if the fragment has no view, so this call is only valid while the
         * view exists. A null or 0 offset shows the time_zone_msk string alone. An offset of 3
         * appends " +3", and -2 appends " -2" because the negative number already carries its
         * sign.
         */
        fun updateTimeZone(fragment: RenleZoFragment, mskOffset: Int?) {
            fragment.requireView().requireViewById<TextView>(R.id.offline_tariff_time_zone_tv).text =
                if (mskOffset == null || mskOffset == 0)
                    fragment.getString(R.string.time_zone_msk)
                else
                    fragment.getString(R.string.time_zone_msk) + " " + (if (mskOffset > 0) "+$mskOffset" else "$mskOffset")
        }
    }
}
