/*
 * Carries a possibly null bitmap; the field is transient, so serializers skip it.
 */
package app.ui.qrcode

import android.graphics.Bitmap
import app.util.events.BaseEvent

class BitmapEvent(@Transient val bitmap: Bitmap?): BaseEvent()
