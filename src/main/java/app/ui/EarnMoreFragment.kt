/*
 * Inflates the earn-more screen, using the tablet layout when ScreenLayout.isLargeScreen is true,
 * and attaches a separate touch listener to each of its two selectable frames. onCreate reads two
 * arguments but keeps neither value.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

class EarnMoreFragment : Fragment() {

    var savedElevation : Float = 0F

companion object {
    const val DEFAULT_INDEX = 0
}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(if(ScreenLayout.isLargeScreen)R.layout.fragment_earn_more_tbl else R.layout.fragment_earn_more, container, false)
        val frame1 =view.findViewById<FrameLayout>(R.id.is_select_frame)
        val frame2 =view.findViewById<FrameLayout>(R.id.adjoe_select_frame)
        // Each listener gets its frame, this fragment and the root view; both frames must exist in
        // either layout or findViewById returns null here.
        frame1.setOnTouchListener(MultiTouchListener2(frame1,this,view))
        frame2.setOnTouchListener(MultiTouchListener3(frame2,this,view))
        return view
    }
}
