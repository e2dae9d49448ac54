package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * Stand-in for the wheel picker's address picker: a list of provinces, then one of the chosen
 * province's cities, from a small table. A province without cities hands on a null city.
 */
public class AddressPicker {
    private static final String[] PROVINCES = {"北京", "上海", "广东", "重庆", "香港"};
    private static final String[][] CITIES = {{"北京"}, {"上海"}, {"广州", "深圳", "东莞"}, {"重庆"}, {}};

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** Address mode; the table has no counties, so every mode picks a province, then a city. */
    public void C(int mode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(PROVINCES, (dialog, p) -> {
            ProvinceEntity province = new ProvinceEntity(PROVINCES[p]);
            if (CITIES[p].length == 0) {
                listener.onAddressPicked(province, null, null);
                return;
            }
            new AlertDialog.Builder(activity).setItems(CITIES[p], (d, c) ->
                    listener.onAddressPicked(province, new CityEntity(CITIES[p][c]), null)).show();
        }).show();
    }
}
