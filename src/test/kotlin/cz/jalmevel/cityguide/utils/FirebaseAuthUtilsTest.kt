/*
 * Checks that FirebaseAuthUtils reads the name and profile fields from the signed-in user's
 * display name, which holds a name, a bar and a JSON object.
 */
package cz.jalmevel.cityguide.utils

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseAuthUtilsTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun profileFieldsAreReadFromTheSignedInUsersDisplayName() {
        assertFalse(FirebaseAuthUtils.isAuthorized())
        // The part before the bar becomes name, and gender and birth come from the JSON after it.
        FirebaseAuth.getInstance().setSignedInUser(FirebaseUser("jan@example.com", "Jan|{\"gender\": \"m\",\"birth\": \"1.2.1990\"}"))
        assertTrue(FirebaseAuthUtils.isAuthorized())
        assertEquals(listOf("Jan", "m", "1.2.1990"), listOf(FirebaseAuthUtils.name, FirebaseAuthUtils.gender, FirebaseAuthUtils.birth))
    }

    @Test
    fun anUnescapedQuoteInTheFieldsGivesNoValues() {
        // The stray quote makes the JSON invalid, so the name before the bar is still read but
        // birth is null.
        FirebaseAuth.getInstance().setSignedInUser(FirebaseUser("jan@example.com", "Jan|{\"birth\": \"1.\"2.1990\"}"))
        assertEquals("Jan", FirebaseAuthUtils.name)
        assertNull(FirebaseAuthUtils.birth)
    }
}
