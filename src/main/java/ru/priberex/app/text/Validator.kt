package ru.priberex.app.text

fun String.isValidEmailDomain(): Boolean {
    val items = this
        .split("@")
    val name = items.first()
    val domain = items.last()

    return name.length >= 2 && domain.length >= 4
}

fun String.countChar(char: Char): Int {
    var count = 0
    for (i in indices) if (this[i] == char) count++
    return count
}

/**
 * Exactly one '@' guarantees that first and last are the two sides of it.
 */
fun String.checkValidEmail(): Boolean {
    return isNotEmpty()
        && this.length >= 1
        && this.countChar('@') == 1
        && this.isValidEmailDomain()
}

fun String.checkValidName(): Boolean =
    this.isNotEmpty() && this.length < 50

fun String.checkValidSurname(): Boolean =
    this.isNotEmpty() && this.length < 50

/**
 * Пароль должен быть длинной от 7 символов
 * @return true если пароль валиден
 */
fun String.checkValidPassword(): Boolean =
    this.isNotEmpty() && this.length >= 7

/**
 * Номер телефона должен начинаться с 7 или 8 и быть длинной в 11 символов
 * @return true если номер телефона валиден
 */
fun String.checkValidPhoneNumber(): Boolean {
    // Spaces are ignored, so "8 912 345 67 89" counts as 11 characters.
    val number = this.removeSubstring(" ")
    return number.isNotEmpty()
            && (number.startsWith("7", true) || number.startsWith("8", true))
            && number.length == 11
}
