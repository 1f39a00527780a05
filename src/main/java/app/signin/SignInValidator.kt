/*
 * Extension checks on the sign-in state that decide whether its inputs can be submitted.
 */
package app.signin

import app.util.hasText

/**
 * True only when both fields have a blank or null error and hasText accepts both texts.
 */
fun SignInStateModel.areCredentialsValid(): Boolean =
    email.error.isNullOrBlank() && password.error.isNullOrBlank() && hasText(email.value.text) && hasText(password.value.text)

fun SignInStateModel.isPhoneValid(): Boolean =
    phoneNumber.error.isNullOrBlank() && hasText(phoneNumber.value.text)
