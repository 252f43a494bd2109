/*
 * Styling for one wheel cell, filled by WheelManager.buildSection.
 */
package app.contest

class WheelSlice {

    var fillColor: String = ""
    var strokeColor: String = ""
    var colorName: String = ""
    var opacity: Double = 0.0
    var labelAlpha: Double = 0.0
    
}
