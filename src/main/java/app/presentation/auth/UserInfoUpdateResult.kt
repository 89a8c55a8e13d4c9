package app.presentation.auth

import app.model.userdetail.UserDetail

/**
 * The saved user data, as UserInfoUpdateCall returns it.
 */
typealias UserInfoUpdateResult = UserDetail
