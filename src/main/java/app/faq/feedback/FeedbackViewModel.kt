/*
 * Holds the feedback form's state for the screen: LiveData fields the view observes, plain string
 * fields it fills, and an optional attachment. onInit seeds e-mail, login and the name string from
 * AppPrefs. A picked document is copied into the external cache by copyToCache, then
 * FileSelectHandler checks its size and stores it as pendingFile. The function-reference classes
 * in this package write server errors back into the field LiveData and clear isSending on success.
 */
package app.faq.feedback

import android.content.ContentResolver
import android.net.Uri
import app.presentation.base.BaseViewModel
import app.util.AppPrefs
import app.util.ImageCompressTask
import ru.priberex.app.loading.LoadingTracker
import java.io.File
import java.io.FileOutputStream
import androidx.lifecycle.MutableLiveData
import ru.priberex.app.R
import ru.priberex.app.livedata.SingleLiveEvent
import ru.priberex.app.text.checkValidEmail
import ru.priberex.app.data.model.net.faq.FileData

class FeedbackViewModel : BaseViewModel() {

    @JvmField
    val fio = MutableLiveData<String>()
    @JvmField
    val emailErrorText = MutableLiveData<String>()
    @JvmField
    val phone = MutableLiveData<String>()
    @JvmField
    val city = MutableLiveData<String>()
    @JvmField
    val question = MutableLiveData<String>()

    @JvmField
    val fileName = MutableLiveData<String>()
    // Asks the screen for a file; a single-use event, so a recreated view does not open the picker again.
    val filePickRequest = SingleLiveEvent<Boolean>()

    /**
     * Reset to false by onLoadError and by OnFeedbackSuccessRef.
     */
    @JvmField
    var isSending: Boolean = false


    @JvmField
    var message: String = ""
    @JvmField
    var email: String = ""
    @JvmField
    var deviceInfo: String = ""
    @JvmField
    var login: String = ""
    @JvmField
    var comment: String = ""

    /**
     * Stays null until FileSelectHandler accepts a file within maxFileSize.
     */
    @JvmField
    var pendingFile: FileData? = null
    val tag: String = "feedbackTag"


    /**
     * Byte limit read by FileSelectHandler: 20 * 1024 * 100 = 2,048,000.
     */
    val maxFileSize : Int = 20 * 1024 * 100


    var loadTask: ImageCompressTask? = null

    override fun onInit() {
        // First and last name joined by one space; getDeviceInfo trims the edges.
        deviceInfo = AppPrefs.getUserFirstName() + " " + AppPrefs.getUserLastName()
        email = AppPrefs.getString("email")
        login = AppPrefs.getString("login")
    }

    /**
     * These getters strip leading and trailing whitespace, while the fields keep the raw text.
     */
    fun getMessage(): String {
        return message.trim()
    }

    fun getEmail(): String {
        return email.trim()
    }

    fun getDeviceInfo(): String {
        return deviceInfo.trim()
    }

    fun getLogin(): String {
        return login.trim()
    }

    fun getComment(): String {
        return comment.trim()
    }

    /**
     * Called with the typed e-mail once typing pauses; an invalid address shows its error on the
     * e-mail field and a valid one clears it.
     */
    fun validateEmail(text: String) {
        emailErrorText.value = if (text.checkValidEmail()) "" else getStringById(R.string.error_wrong_email)
    }

    // Copies the content behind the uri into a file in the external cache dir
    fun copyToCache(resolver: ContentResolver, paramUri: Uri, fileName: String): FileData? {
        var inputStream = resolver.openInputStream(paramUri) ?: return null

        inputStream.use {
            try {
                val cacheDir = context.externalCacheDir
                val cacheFile = File(cacheDir, fileName)
                val basePath = (cacheDir ?: File("")).canonicalPath
                // Canonical paths resolve "..", so a fileName such as "../x" ends up outside the
                // cache dir and gets null before anything is written.
                if (!cacheFile.canonicalPath.startsWith(basePath + File.separator)) {
                    return null
                }
                // If the name already exists, createNewFile does nothing and FileOutputStream
                // truncates the file, so the old copy is overwritten.
                cacheFile.createNewFile()
                FileOutputStream(cacheFile).use { fOut ->
                    inputStream.copyTo(fOut)
                    fOut.flush()
                }
                val mimeType = resolver.getType(paramUri)
                if (mimeType != null) {
                    return FileData(mimeType, Uri.fromFile(cacheFile), cacheFile)
                }
                // With no MIME type from the resolver, the copied file stays on disk but the
                // caller gets null.
                return null
            } catch (e: Exception) {
                // Any failure is printed and falls through to null; use still closes the input
                // stream.
                e.printStackTrace()
            }
        }

        return null
    }


    override fun onLoadError() {
        isSending = false
    }

    override fun unregister() {
        super.unregister()
        // Cancels the running task and posts EndLoad under its TAG so LoadingTracker ends that
        // loading state.
        loadTask?.let {
            it.cancel(true)
            LoadingTracker.postEvent("EndLoad", it.TAG)
        }
    }
}
