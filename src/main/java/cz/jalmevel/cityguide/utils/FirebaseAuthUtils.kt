package cz.jalmevel.cityguide.utils

import com.firebase.ui.auth.AuthUI
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import cz.jalmevel.cityguide.NavigationController
import cz.jalmevel.cityguide.c
import org.json.JSONObject
import java.util.TreeMap

/**
 * Sign-in helpers. The profile keeps its extra fields in the user's display name, written by the
 * profile screen as "name|{"gender": "m","birth": "1.2.1990"}"; name, gender and birth read them back.
 */
object FirebaseAuthUtils {

    /** The sign-in providers offered, from c.firebaseLoginTypes ("email" is the one known). */
    val availableProviders: List<AuthUI.IdpConfig>
        get() = c.firebaseLoginTypes.orEmpty().mapNotNull {
            // Types other than "email" are dropped. An unset list gives no providers.
            when (it) {
                "email" -> AuthUI.IdpConfig.EmailBuilder().build()
                else -> null
            }
        }

    /** Gender codes stored in the profile and the texts the picker shows for them. */
    val genderCategories = TreeMap(mapOf("m" to "Muž", "z" to "Žena"))

    /**
     * Read anew each time, so the values follow sign-in and sign-out.
     */
    private val displayName get() = FirebaseAuth.getInstance().currentUser?.displayName

    /**
     * Without "|", the whole display name is the name.
     */
    val name: String? get() = displayName?.substringBefore("|")

    val gender: String? get() = profileField("gender")

    val birth: String? get() = profileField("birth")

    // A part that isn't valid JSON gives no value.
    private fun profileField(key: String): String? {
        // A name with no "|" has no profile part, so nothing is parsed.
        val json = displayName?.takeIf { it.contains("|") }?.substringAfter("|") ?: return null
        return try {
            // optString gives "" for a missing key and "null" for a JSON null. Both count as no
            // value.
            JSONObject(json).optString(key).takeIf { it.isNotEmpty() && it != "null" }
        } catch (e: Exception) {
            null
        }
    }

    fun isAuthorized() = FirebaseAuth.getInstance().currentUser != null

    /** Runs [func] when a user is signed in; otherwise opens the profile screen to sign in. */
    fun showLoginOrDoFunc(context: Context, func: () -> Unit, navigator: NavigationController?) {
        // With no user and no navigator, nothing happens.
        if (isAuthorized()) func() else navigator?.navigateToProfile2()
    }
}
