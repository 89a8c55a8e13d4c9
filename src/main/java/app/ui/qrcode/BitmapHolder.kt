/*
 * Wraps a possibly null bitmap in a plain holder, not an event.
 */
package app.ui.qrcode

import android.graphics.Bitmap

class BitmapHolder(val bitmap: Bitmap?)
