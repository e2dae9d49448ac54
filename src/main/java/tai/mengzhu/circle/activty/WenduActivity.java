/*
 * Shows either the current feels-like temperature or the humidity for a city picked on a wheel
 * picker, fetched from a weather web service. A tap on btn records the view id and shows an ad;
 * onResumeAction later posts dispatchPendingAction, which opens the picker that mode selects.
 * Picking a city maps its name to a code with CityCodeUtils, saves province, code and city under
 * "weather_radar", then runs the matching Retrofit query. The result is written to wd and shown in
 * a dialog. initView restores the saved city and reads mode from the intent.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beyiognfong.you.R;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.entity.XmWeatherModel;
import tai.mengzhu.circle.util.CityCodeUtils;
import tai.mengzhu.circle.util.SharedPreferencesUtils;

public class WenduActivity extends AdActivity {


    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    @BindView(R.id.wd)
    TextView wd;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private AddressPicker cityPicker;

    /**
     * Default city code, province and city; initView overwrites all three with any saved values.
     */
    private String cityCode = "101010100";
    private String province = "北京";
    private String city = "北京";

    /**
     * Stays null until initView, and the save methods skip saving and loading while it is null.
     */
    private SharedPreferencesUtils weatherPrefs = null;

    /**
     * Id of the view tapped before the ad was shown. View.NO_ID means nothing is waiting.
     */
    private int pendingActionId = View.NO_ID;
    /**
     * Selects which picker and query run; a mode other than "温度" or "湿度" makes a tap do nothing
     * after the ad.
     */
    private String mode = "温度";



    /**
     * A city name with no code leaves cityCode unchanged and sends no request; a found code is
     * saved and then the temperature is fetched.
     */
    private void saveTemperatureCity() {
        String code = CityCodeUtils.getCityCode(city);
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
            if (null != weatherPrefs) {
                weatherPrefs.putString("weather_province", province);
                weatherPrefs.putString("weather_city_num", cityCode);
                weatherPrefs.putString("weather_city", city);
                loadTemperature();
            }
        }
    }

    /**
     * Same save steps as saveTemperatureCity, but it fetches humidity.
     */
    private void saveHumidityCity() {
        String code = CityCodeUtils.getCityCode(city);
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
            if (null != weatherPrefs) {
                weatherPrefs.putString("weather_province", province);
                weatherPrefs.putString("weather_city_num", cityCode);
                weatherPrefs.putString("weather_city", city);
                loadHumidity();
            }
        }
    }

    /**
     * Only a pending tap on btn opens a picker; the id is reset on every call, so a later resume
     * without a new tap opens nothing.
     */
    private void dispatchPendingAction() {
        if (pendingActionId != View.NO_ID) {
            if (pendingActionId == R.id.btn) {
                if (mode.equals("温度")) {
                    showTemperaturePicker();
                } else if (mode.equals("湿度")) {
                    showHumidityPicker();
                }
            }
        }
        pendingActionId = View.NO_ID;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wendu;
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void initView() {
        topBar.p("温度测量");
        topBar
                .j(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);


        showFeedAd(fl_feed);
        // The current values are passed as fallbacks, so the defaults survive when nothing has
        // been saved yet.
        weatherPrefs = new SharedPreferencesUtils(activity, "weather_radar");
        province = weatherPrefs.getString("weather_province", province);
        cityCode = weatherPrefs.getString("weather_city_num", cityCode);
        city = weatherPrefs.getString("weather_city", city);
        // The mode extra replaces the default only when present.
        if (getIntent().hasExtra("mode")) mode = getIntent().getStringExtra("mode");
    }

    @OnClick({R.id.btn})
    public void onClick(View view) {
        // The picker is not opened here; it opens after the ad, when onResumeAction runs
        // dispatchPendingAction.
        pendingActionId = view.getId();
        showAd();
    }

    @Override
    protected void onResumeAction() {
        // Posting defers the dispatch until the feed container's queued work has run, rather than
        // doing it inside the resume callback.
        fl_feed.post(() -> dispatchPendingAction());
    }






    /**
     * Uses the feels-like value and its unit, joined with no space: value "25" with unit "℃" shows
     * "25℃" in wd and in the dialog text.
     */
    private void showTemperatureDialog(XmWeatherModel data) {
        String unit = data.getCurrent().getFeelsLike().getUnit();
        String currentTemperature = data.getCurrent().getFeelsLike().getValue();
        Log.d("demo", "loadResponseData: 当前温度是" + currentTemperature + unit);
        wd.setText(currentTemperature + unit);

        QMUIDialog.c_2 builder = new QMUIDialog.c_2(context);
        builder.B("当前" + city + "的温度是" + currentTemperature + unit);
        builder.c("取消", (dialog, index) -> dialog.dismiss());
        builder.b(0, "确定", 2, (dialog, index1) -> dialog.dismiss());
        builder.v();
    }

    /**
     * Same flow as showTemperatureDialog, but it reads the humidity value and unit.
     */
    private void showHumidityDialog(XmWeatherModel data) {
        String unit = data.getCurrent().getHumidity().getUnit();
        String currentHumidity = data.getCurrent().getHumidity().getValue();
        Log.d("demo", "loadResponseData: 当前温度是" + currentHumidity + unit);
        wd.setText(currentHumidity + unit);

        QMUIDialog.c_2 builder = new QMUIDialog.c_2(context);
        builder.B("当前" + city + "的湿度是" + currentHumidity + unit);
        builder.c("取消", (dialog, index) -> dialog.dismiss());
        builder.b(0, "确定", 2, (dialog, index1) -> {
            dialog.dismiss();
        });
        builder.v();
    }

    // 温度查询
    private void loadTemperature() {
        // Builds a new Retrofit client per query; the base address comes from the weather.url
        // system property, or the default host when it is unset.
        showLoading("测量中");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        WeatherApi jsonApi = builder.build().create(WeatherApi.class);
        // The location is sent as "weathercn:" followed by cityCode, so the code from the last
        // successful save decides which city is queried.
        Call<XmWeatherModel> weatherResponseModelCall =
                jsonApi.getWeather("0", "0", "weathercn:"
                        +cityCode, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        weatherResponseModelCall.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> xiaomiResponseModelResponse) {
                // isSuccessful covers 2xx replies only; other statuses and transport failures both
                // hide the loading view and show the same toast.
                if (xiaomiResponseModelResponse.isSuccessful()) {
                    hideLoading();
                    showTemperatureDialog(xiaomiResponseModelResponse.body());
                } else {
                    hideLoading();
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable throwable) {
                throwable.printStackTrace();
                hideLoading();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }


    // 湿度查询
    private void loadHumidity() {
        showLoading("测量中");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        WeatherApi jsonApi = builder.build().create(WeatherApi.class);
        Call<XmWeatherModel> weatherResponseModelCall =
                jsonApi.getWeather("0", "0", "weathercn:"
                        +cityCode, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        weatherResponseModelCall.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> xiaomiResponseModelResponse) {
                if (xiaomiResponseModelResponse.isSuccessful()) {
                    hideLoading();
                    showHumidityDialog(xiaomiResponseModelResponse.body());
                } else {
                    hideLoading();
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable throwable) {
                throwable.printStackTrace();
                hideLoading();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * A new picker is built on each call; a pick with no city shows a toast and keeps the previous
     * city.
     */
    private void showTemperaturePicker() {
        cityPicker = new AddressPicker(activity);
        cityPicker.C(1);
        cityPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                if (city != null) {
                    // The activity's fields are assigned through WenduActivity.this because the
                    // listener parameters share their names.
                    WenduActivity.this.province = province.c();
                    WenduActivity.this.city = city.c();
                    saveTemperatureCity();
                } else {
                    ToastUtils.r("暂不支持该地区查询");
                }
            }
        });
        cityPicker.show();
    }

    /**
     * Mirrors showTemperaturePicker but ends in saveHumidityCity.
     */
    private void showHumidityPicker() {
        // 地址选择
        cityPicker = new AddressPicker(activity);
        cityPicker.C(1);
        cityPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                if (city != null) {
                    WenduActivity.this.province = province.c();
                    WenduActivity.this.city = city.c();
                    saveHumidityCity();
                } else {
                    ToastUtils.r("暂不支持该地区查询");
                }
            }
        });
        cityPicker.show();
    }
}
