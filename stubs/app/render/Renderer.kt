// Stands in for the Chartboost SDK's renderer (not served here), as RendererFactory builds it from
// the renderer's dependencies, options and display parameters. Constructor only: it draws nothing.
package app.render

import app.ads2.RendererOptions
import app.display.DisplayParams

class Renderer(provided: Any?, options: RendererOptions?, displayParams: DisplayParams?)
