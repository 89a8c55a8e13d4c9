package ru.priberex.app.util.navigation

import androidx.fragment.app.Fragment

/** A screen the navigator can show: makes its fragment. */
class Screen(val create: () -> Fragment)
