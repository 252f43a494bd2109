/*
 * Builds a contest card as a fixed tree of child views, sized entirely from the cardWidth and
 * cardHeight passed in, and turns a tap on it into navigation. The constructor anchors an inner
 * white frame to the bottom of a slightly taller outer frame, so a round icon badge can hang above
 * the frame's top edge. Inside that frame it stacks the unlock badge, the promo image, an optional
 * shadow, a tinted tag line and a vertical column of texts. Tints come from card.keyColor, and
 * images are looked up by name from card.icon and card.promoImage. While pressed, the inner
 * frame's elevation drops to zero; on release, a paid card the user cannot cover opens the ad
 * bonus, and any other card becomes the repository's firstCard and brings up the scratch card
 * screen.
 */
package app.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.contest.AccountManager
import app.contest.CardRepository
import app.contest.ContestDetail
import app.contest.ScreenLayout

import app.ui.ScratchCardFragment

import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity

import ads.waterfall.Analytics

@SuppressLint("ViewConstructor")
class CardView(context: Context,var card: ContestDetail,var cardWidth:Int,var cardHeight:Int): FrameLayout(context) {
    /**
     * Holds the inner frame's elevation from the last ACTION_DOWN so that UP or CANCEL can restore
     * it. It starts at 0, so an UP or CANCEL with no DOWN before it leaves the frame flat.
     */
    var elevation_save:Float = 0.0f;
    /**
     * Assigned in init before any use, which is what lets the !! accesses in init and onTouchEvent
     * go through.
     */
    var innerFrame: FrameLayout? = null

    init {
        id = R.id.card_view
        setPadding(0,0,0,0)
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        // The extra height is half the badge circle, so the badge has room above the inner frame.
        // For a 300 x 400 card: 400 + (0.32 * 300) / 2 = 448.
        layoutParams = LinearLayout.LayoutParams(
            cardWidth,
            (cardHeight + (0.32 * cardWidth) / 2).toInt()
        )
        innerFrame = FrameLayout(context)
        innerFrame!!.setBackgroundResource(R.drawable.rounded_rect_white)
        innerFrame!!.setPadding(0,0,0,0)
        innerFrame!!.clipChildren = false
        innerFrame!!.clipToOutline = false
        innerFrame!!.clipToPadding = false
        // The elevation scales with height: 400 * 0.03 = 12 px for a 400 px card. onTouchEvent
        // saves and zeroes this value while the card is pressed.
        innerFrame!!.elevation = (cardHeight * 0.03).toFloat()
        addView(innerFrame!!)
        // Bottom gravity puts the 400 px inner frame at the bottom of the 448 px outer frame,
        // which leaves the top 48 px free for the upper half of the circle.
        innerFrame!!.layoutParams = FrameLayout.LayoutParams(cardWidth  , cardHeight ).also { it.gravity = Gravity.BOTTOM }

        // Circle badge that overlaps the top edge of the card
        val cardCircle = FrameLayout(context)
        // The badge diameter is 32% of the width, giving 96 px for a 300 px card. The same 0.32
        // factor appears again below for the icon, the promo image offset and the outer height.
        val circleSize = (0.32 * cardWidth).toInt()
        val icBoxParams = FrameLayout.LayoutParams(circleSize, circleSize)
        icBoxParams.marginStart = 0
        icBoxParams.marginEnd = 0
        cardCircle.setBackgroundResource(R.drawable.card_circle)
        cardCircle.elevation = (0.32 * cardWidth * 0.075).toFloat()
        cardCircle.layoutParams = icBoxParams
        // Centers the circle horizontally, plus a 2.5 px nudge. cardWidth / 2 is integer division:
        // 150 - 48.0 + 2.5 = 104.5 for width 300.
        val circleX = (cardWidth / 2 - 0.32 * cardWidth / 2).toFloat() + 2.5f
        // A negative y lifts the circle half its diameter above the inner frame (-48 + 2.5 =
        // -45.5). Clipping is off on both frames, so this part still draws.
        val circleY = -(0.32 * cardWidth / 2).toFloat() + 2.5f

        cardCircle.x = circleX
        cardCircle.y = circleY
        cardCircle.setPadding(0,0,0,0)
        innerFrame!!.addView(cardCircle)

        // Icon drawn inside the circle
        val icImageView = ImageView(context)
        val resources = resources
        // getIdentifier looks up a drawable named by card.icon and returns 0 when no such
        // drawable exists.
        val drawableId = resources.getIdentifier(card.icon, "drawable", context.packageName)
        // The icon takes 55% of the circle: 96 * 0.55 = 52.8, truncated to 52.
        val icSize = (0.32 * cardWidth * 0.55).toInt()
        icImageView.layoutParams = FrameLayout.LayoutParams(
            icSize,
            icSize
        )
        icImageView.setImageResource(drawableId)
        icImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Centers the icon in the circle, less 1 px: 48.0 - 52 / 2 - 1 = 21.0. Here icSize / 2 is
        // integer division.
        icImageView.x = (0.32 * cardWidth / 2 - icSize / 2).toFloat() - 1
        icImageView.y = (0.32 * cardWidth / 2 - icSize / 2).toFloat() - 1
        cardCircle.addView(icImageView)

        // This full-size overlay is aligned to the card's top by FIT_START. It is added after the
        // circle, but the circle's own elevation still raises it above views at zero elevation.
        val cardTop = ImageView(context)
        cardTop.layoutParams = FrameLayout.LayoutParams(cardWidth, cardHeight)
        cardTop.setImageResource(R.drawable.card_top)
        cardTop.scaleType = ImageView.ScaleType.FIT_START
        cardTop.x = 0.0f
        cardTop.y = 0.0f

        innerFrame!!.addView(cardTop)

        // Cards that need unlocking with a positive unlockCost show it next to the points icon. All
        // other cards show the text "FREE" with no icon.
        if(card.needsUnlock && card.unlockCost>0){
            val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END


            layoutParams.topMargin = (resources.getDimension(R.dimen.card_ui_unlock_cost_top_margin) ).toInt()
            layoutParams.marginEnd = (resources.getDimension(R.dimen.card_ui_unlock_cost_end_margin) ).toInt()

            val pointsView = LinearLayout(context)
            pointsView.setBackgroundResource(R.drawable.rounded_rect_clear_blue)
            pointsView.orientation = LinearLayout.HORIZONTAL
            pointsView.layoutParams = layoutParams
            // These padding values are raw pixels, not dp, so the badge's inner spacing does not
            // scale with screen density.
            if(ScreenLayout.isLargeScreen)
                pointsView.setPadding(15,5,15,5);
            else
                pointsView.setPadding(20,5,20,5);

            // The points icon is 6% of the card width on large screens and 8% otherwise: 18 px or
            // 24 px for a 300 px card.
            val imageSize = ((if(ScreenLayout.isLargeScreen) 0.06 else 0.08) * cardWidth).toInt()
            val imageLayoutParams = LinearLayout.LayoutParams(imageSize, imageSize)

            imageLayoutParams.gravity = Gravity.CENTER_VERTICAL
            imageLayoutParams.marginEnd = 5
            val imageView = ImageView(context)
            imageView.layoutParams = imageLayoutParams
            imageView.setImageResource(R.drawable.ic_pts)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            pointsView.addView(imageView)


            val pointsTextView = TextView(context)
            pointsTextView.text = card.unlockCost.toString()
            val typefaceBold = resources.getFont(R.font.heebo_bold)
            pointsTextView.typeface = typefaceBold
            val textSize = resources.getDimension(R.dimen.card_ui_unlock_font_size)
            pointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            pointsTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            pointsTextView.gravity = Gravity.CENTER
            pointsTextView.setTextColor( resources.getColor(R.color.win_green_color, null))
            pointsTextView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            pointsView.addView(pointsTextView)
            innerFrame!!.addView(pointsView)
        }
        else{
            val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END


            layoutParams.topMargin = (resources.getDimension(R.dimen.card_ui_unlock_cost_top_margin) ).toInt()
            layoutParams.marginEnd = (resources.getDimension(R.dimen.card_ui_unlock_cost_end_margin) ).toInt()

            // The free badge uses the same container, margins and padding as the paid one, so both
            // badges sit in the same spot and differ only by the icon and the text.
            val pointsView = LinearLayout(context)
            pointsView.setBackgroundResource(R.drawable.rounded_rect_clear_blue)
            pointsView.orientation = LinearLayout.HORIZONTAL
            pointsView.layoutParams = layoutParams

            if(ScreenLayout.isLargeScreen)
                pointsView.setPadding(15,5,15,5);
            else
                pointsView.setPadding(20,5,20,5);



            val pointsTextView = TextView(context)
            pointsTextView.text = "FREE"
            val typefaceBold = resources.getFont(R.font.heebo_bold)
            pointsTextView.typeface = typefaceBold
            val textSize = resources.getDimension(R.dimen.card_ui_unlock_font_size)
            pointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            pointsTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            pointsTextView.gravity = Gravity.CENTER
            pointsTextView.setTextColor( resources.getColor(R.color.win_green_color, null))
            pointsTextView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            pointsView.addView(pointsTextView)
            innerFrame!!.addView(pointsView)
        }

        //Rules Image
        val rulesImgW = (cardWidth * 0.9).toInt()
        val rulesImgH = (rulesImgW)
        val mainImage = ImageView(context)
        val mainImageLayoutParams = FrameLayout.LayoutParams(rulesImgW , rulesImgH )
        val mainRules = card.promoImage
        // Same name lookup as the icon, using card.promoImage; the result is 0 when no drawable
        // has that name.
        val rulesDrawableId = resources.getIdentifier(mainRules, "drawable", context.packageName)

        mainImage.layoutParams = mainImageLayoutParams
        mainImage.setImageResource(rulesDrawableId)
        mainImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // Centers the image horizontally (150 - 135 = 15) and places it a quarter of the badge
        // diameter from the top: 96 / 4 = 24 px.
        mainImage.x =( (cardWidth  ) / 2 - (rulesImgW / 2)).toFloat()
        mainImage.y = (0.32 * cardWidth / 2 / 2).toFloat()
        innerFrame!!.addView(mainImage)

        val tagLineW = (cardWidth * 0.65).toInt()
        val tagLineH = (cardHeight * 0.04).toInt()
        // The shadow drawable is picked from card.keyColor. A result of 0 means no shadow views
        // are added at all.
        val shadowRes = ScreenLayout.helper.getShadowResId(card.keyColor,resources, context)

        //Shadow
        if(shadowRes != 0){
            val shadowHolder = FrameLayout(context)
            // The holder covers the bottom 15% of the card: 60 px at y 340 for a 400 px card.
            val shadowH = (0.15 * cardHeight).toInt()
            shadowHolder.layoutParams = FrameLayout.LayoutParams(  cardWidth  , shadowH )
            shadowHolder.x = 0.0f
            shadowHolder.y = (cardHeight - shadowH).toFloat()

            shadowHolder.clipChildren = true
            shadowHolder.clipToOutline = true
            shadowHolder.clipToPadding = true
            innerFrame!!.addView(shadowHolder)

            val shadowIV = ImageView(context)

            shadowIV.setImageResource(shadowRes)
            shadowIV.layoutParams = FrameLayout.LayoutParams(  cardWidth  , shadowH )
            shadowIV.x = 0.0f
            // The image is pushed down by half the holder's height, and the holder clips its
            // children. Only the image's top half shows, pinned to the card's bottom edge.
            shadowIV.y = (shadowH / 2).toFloat()
            shadowIV.scaleType = ImageView.ScaleType.CENTER_CROP
            shadowIV.clipToOutline = false
            shadowHolder.addView(shadowIV)
        }

        // The colored/tinted tag-line banner
        val tagLineHolder = FrameLayout(context)
        // The holder is half the tag line's height and clips it, so only the top half of the
        // rounded strip shows. For 300 x 400: tagLineW 195, tagLineH 16, holder 195 x 8.
        tagLineHolder.layoutParams = FrameLayout.LayoutParams(  tagLineW , tagLineH / 2 )
        // Centered with integer halves, 150 - 97 = 53, and set so the holder's bottom meets the
        // card's bottom edge: y = 400 - 8 = 392.
        tagLineHolder.x = (cardWidth  / 2 - tagLineW / 2).toFloat()
        tagLineHolder.y = (cardHeight - tagLineH / 2).toFloat()
        tagLineHolder.clipChildren = true
        tagLineHolder.clipToOutline = true
        tagLineHolder.clipToPadding = true
        innerFrame!!.addView(tagLineHolder)

        val tagLine = View(context)
        tagLine.setBackgroundResource(R.drawable.rounded_rect_white)
        tagLine.layoutParams = FrameLayout.LayoutParams(  tagLineW , tagLineH )
        tagLine.x = (  0f  ).toFloat()
        tagLine.y = 0 .toFloat()

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // SRC_ATOP tints only the drawable's opaque pixels, so the rounded shape keeps its
            // outline. API Q and later use BlendModeColorFilter, and older levels use the
            // PorterDuff overload. Color.parseColor throws IllegalArgumentException when keyColor
            // cannot be parsed, which makes the constructor fail.
            tagLine.background.colorFilter = BlendModeColorFilter(Color.parseColor(card.keyColor),BlendMode.SRC_ATOP )
        }else{
            tagLine.background.setColorFilter(Color.parseColor(card.keyColor), PorterDuff.Mode.SRC_ATOP )
        }
        tagLineHolder.addView(tagLine)

        val txtContainer = LinearLayout(context)
        // The text column is 45% of the card's height and ends at the card's bottom: 180 px
        // starting at y 220 for a 400 px card. The tag, the spacer and the three text lines stack
        // from its top.
        val txtLinesContainerH = ( 0.45 * cardHeight ).toInt()
        txtContainer.orientation = LinearLayout.VERTICAL
        txtContainer.layoutParams = LinearLayout.LayoutParams( cardWidth , txtLinesContainerH )
        txtContainer.x = 0f
        txtContainer.y = ((cardHeight ) - txtLinesContainerH  ).toFloat()
        innerFrame!!.addView(txtContainer)

        val tagLayoutParams = LinearLayout.LayoutParams(  ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT )
        tagLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        val txtTag = FrameLayout(context)
        txtTag.layoutParams = tagLayoutParams
        txtTag.setBackgroundResource(R.drawable.rounded_rect_white_extra_small)
        // Left and right padding share one dimen, and top and bottom share another.
        txtTag.setPadding(
            resources.getDimension(R.dimen.card_ui_tag_padding_right_left).toInt(),
            resources.getDimension(R.dimen.card_ui_tag_padding_top_bottom).toInt(),
            resources.getDimension(R.dimen.card_ui_tag_padding_right_left).toInt(),
            resources.getDimension(R.dimen.card_ui_tag_padding_top_bottom).toInt() );

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // The tag pill gets the same keyColor tint as the tag line above, with the same
            // API-level split.
            txtTag.background.colorFilter = BlendModeColorFilter(Color.parseColor(card.keyColor),BlendMode.SRC_ATOP )
        }else{
            txtTag.background.setColorFilter(Color.parseColor(card.keyColor), PorterDuff.Mode.SRC_ATOP )
        }
        val tagTxtLayoutParams = FrameLayout.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT )
        val tagTxt = TextView(context)
        tagTxt.text = card.tag
        val typeface = resources.getFont(R.font.heebo_black)
        tagTxt.typeface = typeface
        val tagtextSize = resources.getDimension(R.dimen.card_ui_tag_font_size)
        tagTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagtextSize)
        tagTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        tagTxt.gravity = Gravity.CENTER
        tagTxt.setTextColor( resources.getColor(R.color.white, null))
        tagTxt.layoutParams = tagTxtLayoutParams

        // The tag is made INVISIBLE, not GONE, when card.tag is empty, so it keeps its space and
        // the spacer and titles below do not move up.
        if(card.tag.isEmpty()) {
            txtTag.visibility = INVISIBLE
        }
        txtTag.addView(tagTxt)
        txtContainer.addView(txtTag)

        val spacer = View(context)
        spacer.layoutParams = LinearLayout.LayoutParams( cardWidth ,resources.getDimension(R.dimen.card_ui_text_spacer).toInt() )
        txtContainer.addView(  spacer )


        val mainTitleTxt = TextView(context)
        mainTitleTxt.text = card.title
        val mainTitleFont = resources.getFont(R.font.heebo_medium)
        mainTitleTxt.typeface = mainTitleFont
        // Both sizes are pixel dimens. The log line records them before the showAux override
        // replaces them.
        var mainTitleFontSize = resources.getDimension(R.dimen.card_ui_title_font_size)
        var subFontSize = resources.getDimension(R.dimen.card_ui_desc_font_size)
        Log.i("initUIConstants",mainTitleFontSize.toString()+" "+subFontSize.toString())
        // When ScreenLayout.showAux is set, fixed pixel sizes of 21 and 18 replace the dimens, and
        // density is not taken into account.
        if(ScreenLayout.showAux) {
            mainTitleFontSize = 21.0f
            subFontSize = 18.0f
        }
        mainTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTitleFontSize)
        mainTitleTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        mainTitleTxt.gravity = Gravity.CENTER
        mainTitleTxt.setTextColor( resources.getColor(R.color.black, null))
        // This one params object is shared by the title, the subtitle and the description line.
        // Changing it changes all three.
        val mainTxtLayoutParams  = LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT   )
        mainTxtLayoutParams.gravity = Gravity.CENTER
        mainTitleTxt.layoutParams = mainTxtLayoutParams

        txtContainer.addView( mainTitleTxt )


        val subTitleTxt = TextView(context)
        subTitleTxt.text = card.descriptionStart
        val subTitleFont = resources.getFont(R.font.heebo_regular)
        subTitleTxt.typeface = subTitleFont
        subTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, subFontSize)
        subTitleTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        subTitleTxt.gravity = Gravity.CENTER
        subTitleTxt.setTextColor( resources.getColor(R.color.light_text_color, null))
        subTitleTxt.layoutParams = mainTxtLayoutParams

        txtContainer.addView( subTitleTxt )


        val descTxt = TextView(context)
        descTxt.text =  card.descriptionEnd
        val descFont = resources.getFont(R.font.heebo_medium)
        descTxt.typeface = descFont
        descTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, subFontSize )
        descTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        descTxt.gravity = Gravity.CENTER
        descTxt.setTextColor( resources.getColor(R.color.light_text_color, null))
        descTxt.layoutParams = mainTxtLayoutParams

        txtContainer.addView( descTxt )
    }

    /**
     * Only defers to FrameLayout. The card's look comes entirely from its child views.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override  fun performClick(): Boolean {
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // Dropping the elevation to 0 removes the frame's shadow as a pressed cue. The
                // saved value is put back on UP or CANCEL.
                elevation_save = innerFrame!!.elevation
                innerFrame!!.elevation = 0f
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Runs any click listener and the accessibility click event before the elevation
                // is restored and the navigation below happens.
                super.performClick()
                innerFrame!!.elevation = elevation_save

                val activity = activity
                // The tap sound plays before the unlock check, so it also plays when the ad bonus
                // opens instead of the card.
                Analytics.getInstance().playSound(context,  "tap")

                // Paid cards (needsUnlock with an unlockCost above 0) whose unlockCost exceeds the
                // user's width value open the ad bonus and return early, so the scratch screen is not
                // shown. With no user, the card opens as usual.
                if(card.needsUnlock &&  card.unlockCost>0){
                    // Yields the current user, or null when there is none.
                    val user = if(AccountManager.getInstance().user != null) AccountManager.getInstance().user else null
                    if(user != null &&  user.width < card.unlockCost){
                        // With no MainActivity context, nothing is shown, but the tap is still
                        // consumed and the scratch screen is not opened.
                        activity?.showAdBonus(card.id,card.unlockCost)
                        return true;
                    }


                }

                // Navigation needs the view's context to be MainActivity itself. Without it, the
                // tap only restores elevation and plays the sound.
                if(activity != null) {

                    val cardRepo = CardRepository.getInstance()
                    val cardId = card.id
                    // The loop sets firstCard to the repository entry whose id matches this card.
                    // If no entry matches, firstCard keeps the value it had before.
                    for(nextCard in cardRepo.cardsById.values){
                        if(nextCard.id == cardId) {
                            cardRepo.firstCard = nextCard
                            break
                        }
                    }
                    // Show the scratch card screen in the main content area
                    activity.contentFragment = ScratchCardFragment()

                    // The scratch fragment replaces whatever is in content_root. It is also kept
                    // in activity.contentFragment.
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.content_root,
                                activity.contentFragment!!
                        )
                        .commit()

                    // The title and description on the nav bar come from the repository's
                    // firstCard, not from this view's card field, which the local val shadows
                    // here.
                    val card = CardRepository.getInstance().firstCard!!
                    activity.navBar.configure("PAGE", card.title, card.descriptionStart + " " + card.descriptionEnd)


                    // In landscape, the tab bar fragment is hidden with the bottom enter and exit
                    // animations. Portrait leaves it showing.
                    if (ScreenLayout.helper.isLandscape) {
                        activity.supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.enter_bottom, R.anim.exit_bottom)
                            .hide(activity.tabBarFragment)
                            .commit()
                    }

                    // Runs the committed transactions right away, so the scratch fragment is in
                    // place and the tab bar is hidden before this handler returns.
                    activity.supportFragmentManager.executePendingTransactions()

                }
                return true


            }

            // A canceled gesture, for example when a scrolling parent takes the touch, restores
            // the elevation without clicking or navigating.
            MotionEvent.ACTION_CANCEL -> {
                innerFrame!!.elevation = elevation_save
            }
        }

        // ACTION_MOVE and any other actions also land here and are consumed without any change.
        return true

    }

    /**
     * Gives null whenever the context is not itself a MainActivity, which includes a wrapper
     * around one. The tap handling then skips navigation, and its ad bonus call does nothing.
     */
    val activity:MainActivity?
        get() {
            return if (context!= null && (context is MainActivity ))
                context as MainActivity
            else
                null
        }

    /**
     * Only defers to FrameLayout. Every child's size and position comes from the params and x/y
     * values set in init.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {


        super.onLayout(changed, left, top, right, bottom)



    }
}
