// Stands in for the Chartboost SDK's display parameters (not served here), as RendererFactory
// passes them to the renderer. Name only.
package app.display

class DisplayParams
