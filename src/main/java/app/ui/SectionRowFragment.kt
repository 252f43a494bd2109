/*
 * Shows one section row made of a title, a subtitle, an image and a matching shadow image, all
 * chosen by the fragment's arguments. onCreate copies the arguments into fields, and onCreateView
 * reads them to fill the inflated row, finding both drawables by name at run time.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talletec.dailywinr.R

class SectionRowFragment: Fragment() {
    /**
     * All three stay null when there are no arguments; a null text is shown as empty.
     */
    var title: String? = null
    var subTitle: String? = null
    var imageName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title")
            subTitle = it.getString("sub_title")
            imageName = it.getString("image_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_section_row,
            container, false
        )
        val titleTextView = view.findViewById<TextView>(R.id.section_row_title)
        val subTitleTextView = view.findViewById<TextView>(R.id.section_row_subtitle)
        val imageView = view.findViewById<ImageView>(R.id.section_row_image)
        val shadowImageView = view.findViewById<ImageView>(R.id.section_row_shadow_image)

        titleTextView.text = title
        subTitleTextView.text = subTitle
        // getIdentifier returns 0 when no drawable has that name; a null imageName is passed as
        // an empty name, which also gives 0.
        val drawableId = resources.getIdentifier(imageName.orEmpty(), "drawable", requireContext().packageName)
        imageView.setImageResource(drawableId)
        // The shadow drawable is named after the image plus "_shadow": image_name "trophy" looks
        // up the drawables "trophy" and "trophy_shadow".
        val shadowDrawableId = resources.getIdentifier(
            imageName + "_shadow", "drawable",
            requireContext().packageName
        )
        shadowImageView.setImageResource(shadowDrawableId)
        return view
    }
}
