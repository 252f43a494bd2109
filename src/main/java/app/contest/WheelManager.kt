/*
 * Loads the wheel once per shared instance, lays its prizes out as angled cells and picks where a
 * spin lands. load reuses the stored wheel when possible, or else asks the server through
 * ApiClient and leaves the reply to WheelResponseHandler. buildSection turns a prize map into a
 * WheelRow of WheelSegment cells, plus a parallel list of WheelSlice styles in prizeSlices.
 * markWinner then flags the winning prize pool's cells and copies a random landing angle into
 * wheel.spinAngle.
 */
package app.contest

import android.content.Context
import db.ApiClient
import org.json.JSONObject
import kotlin.math.sin
import kotlin.random.Random

class WheelManager {

    companion object {
        @Volatile
        private var instance: WheelManager? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: WheelManager().also {
                    instance = it
                }
            }
    }

    var wheel: WheelData? = null

    var loaded = false
    /**
     * Per section index, this holds one WheelSlice for each cell of that section's row, in the
     * same order, so style k belongs to cell k.
     */
    var prizeSlices = mutableMapOf<Int, MutableList<WheelSlice>>()

    /**
     * Calls onLoaded at once, on the caller's thread, only when loaded is set and wheel is
     * non-null; loaded alone does not skip the request.
     */
    fun load(context: Context, onLoaded: (WheelData) -> Unit) {

        // If we have already loaded the wheel just load it
        if (loaded) {
            if (wheel != null) {
                onLoaded.invoke(wheel!!)
                return
            }
        }

        val api = ApiClient.getInstance()
        // The request carries an empty JSON body; what happens with the reply is up to
        // WheelResponseHandler.
        api.request("play/wheel/read", context, JSONObject(), WheelResponseHandler(this, onLoaded))
    }

    fun buildSection(
        indx: Int,
        radius: Double,
        type: Int,
        colorType: Int,
        prizes: MutableMap<Int, RewardTier>,
        isSubWheel: Boolean
    ): WheelRow {

        // An empty prize map gives a row with no cells; the divisions below are in Double, so they
        // yield non-finite values rather than throwing.
        val numSlices = prizes.values.size
        val centerRadius = radius / 2.0

        val itemAngle = 360 / numSlices.toDouble()
        val innerWheelGap: Double = 0.27
        val smallerGap: Double = 0.2

        // Arc length of one slice at half the radius
        val q = Math.PI * centerRadius / numSlices.toDouble()

        // Calculates the height of the section by calculating q, converting it to radians (assuming q is an arc) and multiplying it by the radius
        val angleRad = q / centerRadius
        // Gap is 0.27 of q, or 0.2 of q for types 1 and 3. With radius 200 and 8 slices, q is
        // about 39.27, so gap is about 10.6 or 7.9.
        var gap = innerWheelGap * q
        if (type == 1 || type == 3) {
            gap = smallerGap * q
        }

        var padding = 1.0
        if (ScreenLayout.helper.isLargeScreen) {
            padding = 2.0
        }

        // angleRad works out to π divided by the slice count, so with radius 200 and 8 slices
        // height is 200·sin(π/16) ≈ 39.0 plus padding.
        val height = radius * sin(angleRad / 2.0) + padding
        var pos = 0.0
        val slices = mutableListOf<WheelSegment>()


        val halfSegmentAngle = itemAngle / 2.0

        var ticketSliceIndices = mutableListOf<Int>()
        var tokenPrizes = mutableListOf<RewardTier>()
        var ticketPrizes = mutableListOf<RewardTier>()

        // Resets this index's styles so repeated calls don't append to an older list.
        prizeSlices[indx] = mutableListOf()

        // Each TICKET prize adds two target positions: the next even number from 2, and
        // prizes.size minus the following even number. With 8 prizes and 2 tickets the list is [2,
        // 4, 4, 2].
        var ticketCounter = 2
        // Prize types other than TOKEN or TICKET are skipped, so those prizes get no slice.
        for ((i, prize) in prizes) {


            if (prize.prizeType == "TOKEN") {
                tokenPrizes.add(prize)
                continue
            }



            if (prize.prizeType == "TICKET") {
                ticketPrizes.add(prize)
                ticketSliceIndices.add(ticketCounter)
                ticketCounter += 2
                ticketSliceIndices.add(prizes.size - ticketCounter)
                continue
            }

        }
        // Tickets are inserted into the token list in order. Each goes to the next unused target
        // if that lies inside the list's current length; otherwise it is appended without using up
        // a target. Continuing the example with 6 tokens, the first ticket goes to index 2 and the
        // second to index 4, giving token, token, ticket, token, ticket, token, token, token.
        var ticketCounter2 = 0
        for (prize in ticketPrizes) {
            var added = false
            if (ticketCounter2 < ticketSliceIndices.size) {
                if (ticketSliceIndices[ticketCounter2] < tokenPrizes.size) {
                    tokenPrizes.add(ticketSliceIndices[ticketCounter2], prize)
                    added = true
                    ++ticketCounter2
                }
            }
            if (!added) {
                tokenPrizes.add(prize)
            }
        }


        // tokenPrizes now holds every slice in wheel order.
        for ((index, prize) in tokenPrizes.withIndex()) {

            var sliceLabel = "TOKENS"
            if ("TICKET" == prize.prizeType) {
                sliceLabel = "TICKETS"
            }

            var fillColor1: String? = null
            var fillColor2: String? = null
            var sliceOpacity: Double? = null
            var sliceLabelAlpha: Double? = null

            if (type != 3) {

                var fillGrad1 = "WheelGradOneStart"
                var fillGrad2 = "WheelGradOneEnd"
                if (prize.prizeType == "TICKET") {
                    fillGrad1 = "WheelTicketGradStart"
                    fillGrad2 = "WheelTicketGradEnd"
                }

                var baseOpacity = 1.0

                if (colorType == 2) {
                    baseOpacity = 0.8
                }
                // In colorType 1, odd-index non-ticket slices get 0.9 against 1.0 for the rest. In
                // colorType 2 it is 1.0 against 0.8. The value ends up in slice opacity.
                if (index % 2.toDouble() != 0.0 && prize.prizeType != "TICKET") {
                    baseOpacity = 0.9
                    if (colorType == 2) {
                        baseOpacity = 1.0
                    }
                }

                if (!isSubWheel) {
                    fillColor1 = fillGrad1
                    fillColor2 = fillGrad2
                    sliceOpacity = baseOpacity
                } else {
                    fillColor1 = "White"
                    fillColor2 = "White"
                    sliceOpacity = 1.0
                }

                if (colorType == 2) {
                    fillColor1 = "White"
                    fillColor2 = "White"
                }
            } else {
                fillColor1 = "White"
                fillColor2 = "White"
                sliceOpacity = 1.0
            }

            if (prize.prizeType == "TICKET") {
                sliceLabelAlpha = 1.0
            } else {
                sliceLabelAlpha = 0.2
            }

            // Slices are centred on multiples of itemAngle. With 8 slices itemAngle is 45, so
            // slice 0 covers -22.5 to 22.5 and slice 1 covers 22.5 to 67.5.
            var deg = index * itemAngle
            deg -= halfSegmentAngle
            if (index == 0) {
                deg = -halfSegmentAngle
            }
            var endDeg = (index + 1) * itemAngle
            endDeg -= halfSegmentAngle

            // One entry per digit of the prize amount
            val tags = mutableListOf<String>()
            // prizeAmount 250 gives the tags ["2","5","0"]. The empty check never triggers, because
            // each char yields one character.
            for (ch in prize.prizeAmount.toString()) {
                val digit = ch.toString()
                if (digit.isEmpty()) {
                    continue
                }
                tags.add(digit)
            }

            val sectionItem = WheelSegment()
            sectionItem.row = index
            sectionItem.column = prize.prizePoolId
            sectionItem.label = sliceLabel
            sectionItem.tags = tags

            // x grows by itemAngle per slice, so it equals the slice's centre angle, while y holds
            // q for every slice.
            sectionItem.x = pos
            sectionItem.y = q
            sectionItem.segmentWidth = gap
            sectionItem.segmentHeight = height
            sectionItem.startAngle = deg
            sectionItem.endAngle = endDeg


            var wheelSlice = WheelSlice()

            wheelSlice.fillColor = fillColor1
            wheelSlice.strokeColor = fillColor2
            var cn = "PrimaryColor"
            if (prize.prizeType == "TICKET") {
                cn = "MildOrange"
            }
            wheelSlice.colorName = cn
            wheelSlice.opacity = sliceOpacity

            wheelSlice.labelAlpha = sliceLabelAlpha

            prizeSlices.getValue(indx).add(wheelSlice)
            slices.add(sectionItem)

            pos += itemAngle
        }


        // Type 2 is INNER even on a sub wheel, type 1 is OUTER only off a sub wheel, and anything
        // else is NONE.
        var wheelType = "NONE"
        if (type == 1 && !isSubWheel) {
            wheelType = "OUTER"
        } else if (type == 2) {
            wheelType = "INNER"
        }

        // The landing angle is 0 here. markWinner later sets it.
        return WheelRow().apply {
            rowIndex = indx
            width = radius - 20
            title = wheelType
            cells = slices
            this.landingAngle = 0.0
        }

    }

    /**
     * Does nothing while wheel is null. Every cell of every section is re-flagged, so only cells
     * whose column equals winnerCol stay highlighted.
     */
    fun markWinner(winnerCol: Int) {
        if (wheel != null) {

            for (section in wheel!!.sections) {

                for (sectionItem in section.cells) {

                    if (sectionItem.column == winnerCol){
                        sectionItem.highlighted = true
                        // Stays 5 degrees inside each edge, or a quarter of the slice width on
                        // narrower slices, so the min stays below the max.
                        val margin = minOf(5.0, (sectionItem.endAngle - sectionItem.startAngle) / 4.0)
                        val minAngle = sectionItem.startAngle + margin
                        val maxAngle = sectionItem.endAngle - margin
                        // With a slice from -22.5 to 22.5 the margin is 5, so the angle falls
                        // between -17.5 and 17.5.
                        val endAngle = Random.nextDouble(minAngle, maxAngle)

                        section.landingAngle = endAngle

                        // If several cells share the winning column, the last one visited decides
                        // wheel.spinAngle.
                        wheel!!.spinAngle = section.landingAngle


                    }
                    else{
                        sectionItem.highlighted = false
                    }

                }
            }
        }
    }

}
