// Stands in for the Chartboost SDK's application component (SdkCore.settings; the SDK is not served
// here): it keeps the application SdkCore.initialize gives it and makes the Android component on
// it. The SDK's services (getStorage) and thread pool are not stood in for: there are none.
package app.ads2;

import android.app.Application;

public final class ApplicationComponent {
    public Application application;

    public AndroidComponent getConfig() {
        return new AndroidComponent(application);
    }

    public ServiceProvider getStorage() {
        return null;
    }

    public ThreadPool getThreadPool() {
        return null;
    }
}
