package tai.mengzhu.circle.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Stand-in for the ad network: no ad SDK is linked, so banner and feed containers stay empty and
 * an interstitial closes as soon as it is shown.
 */
public abstract class AdActivity extends BaseActivity {

    protected boolean isAdEnabled() {
        return true;
    }

    protected void showBannerAd(FrameLayout container, ViewGroup banner) {
    }

    protected void showFeedAd(FrameLayout container) {
    }

    /**
     * The interstitial closes at once, which brings the screen back to onResumeAction as a real
     * closing would.
     */
    protected void showAd() {
        onResumeAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeAction();
    }

    protected void onResumeAction() {
    }
}
