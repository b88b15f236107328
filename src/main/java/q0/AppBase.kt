package q0

import android.app.Application

/**
 * The application base class the app extends.
 */
open class AppBase : Application()
