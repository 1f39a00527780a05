package app.intent

/**
 * Navigation of the forgot-password screen: back out of it ([goBack]).
 */
interface ForgotPasswordNavigator : NavigationHandler
