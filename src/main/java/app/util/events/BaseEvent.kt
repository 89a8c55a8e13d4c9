package app.util.events

import java.io.Serializable

/**
 * The payload a screen is opened with: handed to the fragment as argument "data" and read by its
 * view model as pendingData.
 */
open class BaseEvent : Serializable
