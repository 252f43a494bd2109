/*
 * Shows a loading screen. onCreate reads the show_typemark argument. onCreateView inflates
 * fragment_loading, gives its root a ViewClickListener, shows or removes the typemark image, keeps
 * the six dot views in public fields and hands the fragment to DimViewsRunnable with 150L.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

class LoadingFragment: Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    var showTypemark: Boolean = false
    @JvmField var dotOne: View? = null
    @JvmField var dotTwo: View? = null
    @JvmField var dotThree: View? = null
    @JvmField var dotFour: View? = null
    @JvmField var dotFive: View? = null
    @JvmField var dotSix: View? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean returns false when the key is absent, so the typemark is hidden by
            // default; onCreate runs before onCreateView reads this.
            this.showTypemark = it.getBoolean("show_typemark")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(com.talletec.dailywinr.R.layout.fragment_loading, container, false)
        view.setOnTouchListener(ViewClickListener(view))

        // Setup typemark visibility
        val typemark:ImageView = view.findViewById(com.talletec.dailywinr.R.id.typemark)
        if (this.showTypemark) {
            typemark.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the image takes no layout space.
            typemark.visibility = View.GONE
        }

        // Setup dots
        this.dotOne = view.findViewById(com.talletec.dailywinr.R.id.dotOne)
        this.dotTwo = view.findViewById(com.talletec.dailywinr.R.id.dotTwo)
        this.dotThree = view.findViewById(com.talletec.dailywinr.R.id.dotThree)
        this.dotFour = view.findViewById(com.talletec.dailywinr.R.id.dotFour)
        this.dotFive = view.findViewById(com.talletec.dailywinr.R.id.dotFive)
        this.dotSix = view.findViewById(com.talletec.dailywinr.R.id.dotSix)

        // On the main thread runOnUiThread runs the runnable at once, before the view is returned,
        // so the dot fields must already be set; with no activity nothing starts.
        this.activity?.runOnUiThread(DimViewsRunnable(this, 150L))

        return view
    }
}
