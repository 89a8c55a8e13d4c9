/*
 * Checks the text validators by pairing inputs with expected results: a spaced number starting 8
 * passes while one starting 6 or with 10 digits fails, a one-letter e-mail name fails, passwords
 * pass at 7 characters but not 6, and names fail when empty or 50 long.
 */
package ru.priberex.app

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.priberex.app.text.checkValidEmail
import ru.priberex.app.text.checkValidName
import ru.priberex.app.text.checkValidPassword
import ru.priberex.app.text.checkValidPhoneNumber

class ValidatorTest {
    @Test
    fun inputChecksAcceptOnlyWellFormedValues() {
        assertEquals(
            listOf(true, true, false, false, false),
            listOf("8 912 345 67 89", "79991234567", "69991234567", "7999123456", "").map { it.checkValidPhoneNumber() })
        assertEquals(
            listOf(true, false, false, false),
            listOf("an@mail.ru", "a@mail.ru", "an@b.c", "an@@mail.ru").map { it.checkValidEmail() })
        assertEquals(listOf(true, false), listOf("1234567", "123456").map { it.checkValidPassword() })
        assertEquals(listOf(true, false, false), listOf("Anna", "", "x".repeat(50)).map { it.checkValidName() })
    }
}
