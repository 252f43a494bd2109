/*
 * Holds one wheel row's index, width, landing angle, title and cells.
 */
package app.contest

class WheelRow {
    var rowIndex: Int = 0
    var width: Double = 0.0
    var landingAngle: Double = 0.0
    var title: String = ""
    var cells: List<WheelSegment> = mutableListOf()
}
