/*
 * Checks that the nav bar follows the fragment in content_root. The account button puts the
 * profile there and turns the bar into a page bar with a title and a back button. Back restores
 * home and hides the button again. The same bar view is read before and after each navigation.
 */
package app.ui

import android.view.View
import android.widget.TextView
import app.*
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavBarTest {

    @get:Rule val apps = stopApps()

    private fun content(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_root)

    @Test
    fun theAccountButtonOpensMyProfileAndBackReturnsHome() {
        val activity = startApp()
        // The wait also needs the nav bar's view, because requireView on the next line throws
        // while it is null.
        waitFor { content(activity) is HomeFragment && activity.navBar.view != null }
        val bar = activity.navBar.requireView()

        tap(bar.findViewById(R.id.account_button))
        waitFor { content(activity) is UserProfileFragment }
        assertEquals("My Profile", bar.findViewById<TextView>(R.id.page_title).text.toString())
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.back_button).visibility)

        tap(bar.findViewById(R.id.back_button))
        waitFor { content(activity) is HomeFragment }
        assertEquals(View.GONE, bar.findViewById<View>(R.id.back_button).visibility)
    }
}
