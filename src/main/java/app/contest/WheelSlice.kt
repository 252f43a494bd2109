package app.contest

/**
 * Drawing attributes for one wheel slice, one per prize in a section.
 */
class WheelSlice {

    var fillColor: String = ""
    var strokeColor: String = ""
    var colorName: String = ""
    var scale: Double = 0.0
    var depth: Double = 0.0
    
}
