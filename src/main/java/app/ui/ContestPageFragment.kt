package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talletec.dailywinr.R

class ContestPageFragment : Fragment() {
    var contestId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so any arguments bundle gives a non-null
            // contestId.
            contestId = it.getInt("contest_id")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_contest_page,
            container, false
        )

        // The child manager nests the contest in this page, and drops it with the page's view.
        val tournamentFragmentManager = childFragmentManager

        // Without arguments contestId stays null, so no profile is added and the terms get no
        // touch listener.
        if (contestId != null && tournamentFragmentManager != null) {
            val fragmentBundle = Bundle()
            fragmentBundle.putInt("contest_id", contestId!!)
            // "is_page" tells the added ContestFragment it is shown as part of a page.
            fragmentBundle.putBoolean("is_page", true)

            var fragment: Fragment = ContestFragment()
            fragment.arguments = fragmentBundle
            val fragmentTransaction = tournamentFragmentManager.beginTransaction()
            // The contest is added into content_frame only when no restored one is already there.
            if (tournamentFragmentManager.findFragmentById(R.id.content_frame) == null) {
                fragmentTransaction.add(R.id.content_frame, fragment)
            }
            fragmentTransaction.commit()

            val contestTerms = view.findViewById<TextView>(R.id.contest_terms)
            contestTerms.setOnTouchListener(ContestTermsTouchListener(this, contestTerms, view))
        }


        return view
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
