package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for the shrunk name of ButterKnife's view lookup: hands on to the real one.
 */
public class c_2 {

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
