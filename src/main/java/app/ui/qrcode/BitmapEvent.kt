package app.ui.qrcode

import android.graphics.Bitmap
import app.util.event.BaseEvent

class BitmapEvent(@Transient val bitmap: Bitmap?): BaseEvent()
