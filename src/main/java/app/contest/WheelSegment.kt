package app.contest

/**
 * One cell's position, size, rotation and scale. A new segment starts unhighlighted with zero
 * scale.
 */
class WheelSegment {
    var row: Int = 0
    var column: Int = 0
    var x: Double = 0.0
    var y: Double = 0.0
    var segmentWidth: Double = 0.0
    var segmentHeight: Double = 0.0
    var highlighted: Boolean = false
    var rotation: Double = 0.0
    var scale: Double = 0.0
    var label: String = ""
    var tags: List<String> = mutableListOf()
}
