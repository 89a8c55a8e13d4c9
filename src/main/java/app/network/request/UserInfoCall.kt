/*
 * Loads user details with no parameters and converts the UserDetailResponse into a
 * UserDetailsResult field by field. Unlike TransactionTypeCall, it passes no tag and builds
 * ApiRequest through its no-argument constructor.
 */
package app.network.request

import app.model.userdetail.UserDetailsResult
import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.child.UserDetailResponse
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler for request of retrieving user information.
 */
class UserInfoCall : ApiRequest<Any, Any, UserDetailsResult>() {
    /**
     * This request takes no parameters, so the request must be Unit or the cast throws.
     */
    override fun createCall(request: Any) = with(request as Unit) {
        // UserInfoCall keeps no state of its own, so one instance can build any number of calls.
        RetrofitRepository.getRetrofitRepository().getUserInfo()
    }

    /**
     * Maps the snake_case response fields onto UserDetailsResult. For example, role_id becomes
     * roleId.
     */
    override fun parseResponse(response: Any) = with(response as UserDetailResponse) {
        UserDetailsResult(
            id = id,
            roleId = role_id,
            lastName = last_name,
            firstName = first_name,
            login = login,
            email = email,
            accounts = accounts
        )
    }
}
