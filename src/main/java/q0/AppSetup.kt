package q0

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * One-call set-up of the SDKs the app starts with: Firebase, for push messages. Without Firebase
 * options in the resources, Firebase stays uninitialised and this does nothing.
 */
object AppSetup {
    @JvmStatic
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
