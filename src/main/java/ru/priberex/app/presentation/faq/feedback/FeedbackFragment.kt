/*
 * Lets the user fill in a feedback form and attach one file. onViewCreated wires text watchers and
 * view-model observers to the input fields. The picker opened by openFilePicker returns its result
 * to onActivityResult under defaultRequestCode. There the file's name and size are read from the
 * content provider and the file is copied into a cache held by the view model as pendingFile.
 * Oversized PNG, JPEG or WebP images are passed to ImageCompressTask instead of being rejected,
 * and all of these steps read and write the same view model.
 */
package ru.priberex.app.presentation.faq.feedback

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import app.ui.spannable.SpannableHelper
import app.faq.feedback.*
import ru.priberex.app.R
import app.ui.binding.FragmentFeedbackBinding
import ru.priberex.app.presentation.base.BaseFragment
import app.util.ImageCompressTask

class FeedbackFragment: BaseFragment() {
    override val viewModel: FeedbackViewModel by viewModels()
    private val mimeType = "*/*"

    companion object {
        /**
         * Asks the system document picker for one openable file of any MIME type; the chosen URI
         * comes back to onActivityResult, matched by defaultRequestCode.
         */
        fun openFilePicker(fragment: FeedbackFragment) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = fragment.mimeType
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            fragment.startActivityForResult(
                intent,
                fragment.defaultRequestCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other request codes and cancelled picks are ignored, so the current attachment state
        // stays as it was.
        if (requestCode == defaultRequestCode && resultCode == Activity.RESULT_OK) {
            with (viewModel) {
                val contentUri = intent?.data
                val contentResolver = activity?.contentResolver

                // Clears the shown file name first, so a failed pick leaves no stale name; here
                // fileName is still the view model's field, while below it is shadowed by a local.
                fileName.value = ""

                if (contentUri == null || contentResolver == null) {
                    showToast(getStringById(R.string.error_default))
                } else {
                    // Читать мета-данные о файле по URI.
                    val cursor: Cursor? =
                        contentResolver.query(contentUri, null, null, null, null)

                    // The cursor is closed by use; an empty cursor or a null query result both end
                    // as Pair(null, null), which leads to the default error branch below, while a
                    // null SIZE column becomes -1 so it can be told apart from a failed query.
                    val (fileSize: Int?, fileName: String?) =
                        cursor?.use {
                            if (it.moveToFirst()) {
                                val fileName =
                                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
                                val fileSize: Int? = if (!it.isNull(sizeIndex)) {
                                    it.getInt(sizeIndex)
                                } else {
                                    -1
                                }

                                return@use Pair(fileSize, fileName)
                            }

                            return@use null
                        } ?: Pair<Int?, String?>(null, null)

                    if (fileSize != null && fileName != null) {
                        val fileType: String? = contentResolver.getType(contentUri)
                        var fileResult = true
                        val supportedImageFiles = listOf("image/png", "image/jpeg", "image/webp")

                        // Only oversized PNG, JPEG and WebP images are compressed; any other type,
                        // or an image within maxFileSize, goes to the plain size checks below, so
                        // a large JPEG is copied and shrunk while a PDF of the same size is
                        // rejected.
                        if (fileType != null && fileType in supportedImageFiles && fileSize > maxFileSize) {
                            // Скопировать файл во временный кэш.
                            pendingFile = copyToCache(contentResolver, contentUri, fileName)

                            if (pendingFile == null) {
                                showToast(getStringById(R.string.error_default))
                            } else {
                                val tempFile = pendingFile!!.file

                                // The compression result reaches FileSelectHandler through
                                // FileCallbackAdapter; this branch does not set fileName itself.
                                val callback =
                                    FileSelectHandler(this, fileType, fileName)

                                showToast("Обработка изображения")

                                // Отменить предыдущую обработку изображения
                                loadTask?.let { previousTask ->
                                    // Any earlier compression is cancelled; the task posts its
                                    // own EndLoad under its TAG.
                                    previousTask.cancel(true)
                                }

                                val loadTask = ImageCompressTask(
                                    tempFile,
                                    fileType, fileName, maxFileSize, FileCallbackAdapter(callback)::invoke)
                                loadTask.execute()

                                // The local loadTask shadows the view model's property, so
                                // this.loadTask is needed to store the task where the next pick
                                // can cancel it.
                                this.loadTask = loadTask
                            }
                        } else {
                            // A size of -1 means the provider reported none, and that error is
                            // checked before the size limit.
                            if (fileSize == -1) {
                                showToast(getStringById(R.string.error_file_no_size))
                                fileResult = false
                            } else if (fileSize > maxFileSize) {
                                showToast(getStringById(R.string.error_file_max_size))
                                fileResult = false
                            }

                            if (fileResult) {
                                // Скопировать файл во временный кэш.
                                pendingFile = copyToCache(contentResolver, contentUri, fileName)

                                if (pendingFile == null) {
                                    showToast(getStringById(R.string.error_default))
                                } else {
                                    // this.fileName is the view model's field, because the local
                                    // file name shadows it inside with(viewModel).
                                    this.fileName.value = fileName
                                }
                            }
                        }
                    } else {
                        showToast(getStringById(R.string.error_default))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // SpannableHelper is called statically rather than through this fragment, so its delayed
        // work is cancelled here once the fragment is destroyed.
        SpannableHelper.cancelDelayed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentFeedbackBinding>(inflater,
            R.layout.fragment_feedback, container, false)
        binding.run {
            setProfileViewModel(viewModel)
            // With the fragment as lifecycle owner, LiveData used in the layout's binding
            // expressions updates only while the fragment is active.
            lifecycleOwner = this@FeedbackFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Проверка e-mail при вводе, задержка по умолчанию
        SpannableHelper.setTextChangeListener(requireView().requireViewById(R.id.feedback_email_et) as TextInputEditText, 0L, viewModel::validateEmail)

        (requireView().requireViewById(R.id.feedback_fio_et) as TextInputEditText).apply {
            // Editing the name sets viewModel.fio to an empty string, which the fio observer below
            // hands to FioInputErrorBinder; the phone, city and question fields repeat this
            // pattern.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.fio.value = ""
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            })
        }

        (requireView().requireViewById(R.id.feedback_phone_number_et) as TextInputEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.phone.value = ""
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            })
        }

        (requireView().requireViewById(R.id.feedback_city_et) as TextInputEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.city.value = ""
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            })
        }

        (requireView().requireViewById(R.id.feedback_question_et) as TextInputEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.question.value = ""
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            })
        }

        // Each observed value feeds a binder for its TextInputLayout; the email layout observes
        // emailErrorText instead of a value its own watcher clears, since email input goes through
        // validateEmail.
        with (viewModel) {
            filePickRequest.setObserver(OpenFilePickerCallback(this@FeedbackFragment))
            fio.setObserver(FioInputErrorBinder(requireView().requireViewById(R.id.feedback_fio_layout))::invoke)
            emailErrorText.setObserver(EmailInputErrorBinder(requireView().requireViewById(R.id.feedback_email_layout))::invoke)
            phone.setObserver(PhoneInputErrorBinder(requireView().requireViewById(R.id.feedback_phone_number_layout))::invoke)
            city.setObserver(CityInputErrorBinder(requireView().requireViewById(R.id.feedback_city_layout))::invoke)
            question.setObserver(QuestionInputErrorBinder(requireView().requireViewById(R.id.feedback_question_layout))::invoke)
        }
    }
}
