/*
 * Sets up app-wide services for the process. A static block installs the default EventBus with an
 * index built by reflection, so it is in place before any screen exists. onCreate keeps the
 * instance for getContext and initializes LitePal. BaseActivity calls subscriberInfo too, to
 * decide whether a screen registers on the bus, so registration and lookup read subscribers the
 * same way.
 */
package tai.mengzhu.circle;

import android.app.Application;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set only in onCreate, so getContext returns null to any code that runs before the
     * Application is created.
     */
    private static App context;

    static {
        // The bus finds subscribers through this index of their @Subscribe methods.
        EventBus.builder().addIndex(App::subscriberInfo).installDefaultEventBus();
    }

    public static App getContext() {
        return context;
    }

    /**
     * The @Subscribe methods declared by the class, or null when it has none.
     */
    public static SubscriberInfo subscriberInfo(Class<?> subscriberClass) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        // getDeclaredMethods covers only this class's own methods; the true flag passed below
        // tells the bus to check superclasses as well.
        for (Method method : subscriberClass.getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                // The first parameter's type is taken as the event type, so every @Subscribe
                // method needs at least one parameter or this line throws.
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], subscribe.threadMode()));
            }
        }
        return methods.isEmpty() ? null
                : new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    /**
     * Folder of the saved photos, created when missing.
     */
    public String getImgPath() {
        File dir = new File(getFilesDir(), "img");
        // mkdirs returns false both when the folder already exists and when creation fails, and
        // the path is returned either way.
        dir.mkdirs();
        return dir.getPath();
    }
}
