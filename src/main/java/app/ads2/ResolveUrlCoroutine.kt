package app.ads2

import appcontext.ContextProvider
import kotlinx.coroutines.Dispatchers
import navigation.Navigator
import navigation.OpenMode
import navigation.OpenSource

// Opens the given target with the application context, dispatching to the main thread
val openTarget: suspend (ClickTarget) -> Result<Any?> = { target ->
    Navigator.open(
        target,
        ContextProvider.appContext(),
        OpenMode.DEFAULT,
        OpenSource.DEFAULT,
        Dispatchers.Main
    )
}
