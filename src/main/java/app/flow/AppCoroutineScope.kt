package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * The scope of the whole process: the Application implements it, and work launched in it outlives
 * every screen.
 */
interface AppCoroutineScope : CoroutineScope
