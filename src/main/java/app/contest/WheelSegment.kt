package app.contest

/**
 * One cell's position, size and start and end angles. A new segment starts unhighlighted with
 * zero angles.
 */
class WheelSegment {
    var row: Int = 0
    var column: Int = 0
    var x: Double = 0.0
    var y: Double = 0.0
    var segmentWidth: Double = 0.0
    var segmentHeight: Double = 0.0
    var highlighted: Boolean = false
    var startAngle: Double = 0.0
    var endAngle: Double = 0.0
    var label: String = ""
    var tags: List<String> = mutableListOf()
}
