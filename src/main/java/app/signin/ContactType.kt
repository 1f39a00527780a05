/*
 * Pairs each contact kind with an integer code.
 */
package app.signin

enum class ContactType(val code: Int) {
	EMAIL(0),
	PHONE_NUMBER(1),
	;

	companion object {
		/**
		 * A code with no entry, such as 2, makes first throw NoSuchElementException.
		 */
		fun fromCode(code: Int): ContactType =
			ContactType.entries.first { it.code == code }
	}
}
