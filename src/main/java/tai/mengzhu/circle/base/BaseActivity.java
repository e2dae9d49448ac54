/*
 * Common base for the app's screens. onCreate inflates the subclass's layout, binds ButterKnife
 * fields, registers on EventBus only when the class declares @Subscribe methods, and then calls
 * initView, so initView can use bound views and receive events. onDestroy unregisters, and back
 * presses go through doOnBackPressed so subclasses can change them.
 */
package tai.mengzhu.circle.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import tai.mengzhu.circle.App;

public abstract class BaseActivity extends ComponentActivity {
    /**
     * Both point at this screen and are set before initView, for use by subclasses and lambdas.
     */
    protected Context context;
    protected BaseActivity activity;
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        // Runs after setContentView, because the views it binds exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        // EventBus.register throws for an object without @Subscribe methods, so screens without
        // handlers skip registration.
        if (App.subscriberInfo(getClass()) != null) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the conditional register above, so screens that never registered are not
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void showErrorTip(View view, String tip) {
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String tip) {
        // Each call makes a new dialog and hideLoading dismisses only the latest, so show and hide
        // are meant to come in pairs.
        loading = ProgressDialog.show(this, null, tip);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default handling is replaced completely by doOnBackPressed,
        // whose default is finish.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        finish();
    }
}
