/*
 * Assembles a new Screen on each call by pulling its dependencies from an AdComponentGraph. The
 * navigator, theme, screen info, request executor and toggle-off task come from the application
 * component. The screen state, settings and OMID session tracker are taken with getValue, while
 * the measurement tracker and impression factory are taken with create. The values go to Screen's
 * constructor by position, so their order here must match it.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenFactory extends Lambda implements Function0 {
    public final AdComponentGraph component;

    public ScreenFactory(AdComponentGraph component) {
        super(0);
        this.component = component;
    }

    @Override
    public Object invoke() {
        ScreenNavigator navigator = this.component.applicationComponent.navigator();
        ScreenTheme theme = this.component.applicationComponent.theme();
        ScreenState state = (ScreenState)this.component.networkComponent.getValue();
        ScreenInfo screenInfo = this.component.applicationComponent.screenInfo();
        AdComponentGraph graph = this.component;
        AdType adType = graph.adType;
        RequestExecutor requestExecutor = graph.applicationComponent.requestExecutor();
        ToggleOffTask toggleOffTask = this.component.applicationComponent.toggleOffTask();
        AdComponentGraph current = this.component;
        // These casts throw ClassCastException if a component yields a different type.
        OpenMeasurementTracker tracker = (OpenMeasurementTracker)current.openMeasurementComponent.create();
        SettingsState settingsState = (SettingsState)current.settingsComponent.getValue();
        OmidSessionTracker sessionTracker = (OmidSessionTracker)current.playerComponent.getValue();
        Function2 impressionFactory = (Function2)current.impressionComponent.create();
        return new Screen(navigator, theme, state, screenInfo, adType, requestExecutor, toggleOffTask, tracker, settingsState, sessionTracker, impressionFactory);
    }
}
