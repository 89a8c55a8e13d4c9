package ru.priberex.app.util.navigation

/** A screen the navigator can show: the class name of its fragment. */
class Screen(val fragmentClassName: String)
