/*
 * buildFragment stores the model as a JSON string in the fragment arguments, and onCreateView
 * parses it back and fills the card. Because the data travels in the arguments, a fragment that
 * the system recreates rebuilds the same card. The courier icon is read from the static map in
 * MineFragment, so the card shows it only if that map was filled first.
 */
package com.netease.nim.yunduo.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.model.LogisticsModel;
import com.netease.nim.yunduo.ui.mine.order.logistics.LogisticsDetailActivity;
import com.netease.nim.yunduo.utils.ImageUtils;

/**
 * One card of the Mine tab's shipment carousel: the courier's icon (from MineFragment.logisticsMap),
 * the product picture, the state and the latest step. A tap opens the shipment's track.
 */
public class LogisticsFragment extends Fragment {

    /**
     * The arguments key under which buildFragment writes the model and onCreateView reads it.
     */
    private static final String KEY_MODEL = "logistics_model";

    public static LogisticsFragment buildFragment(LogisticsModel model) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        // The model is serialized to a JSON string because a Bundle cannot hold an arbitrary
        // object directly.
        bundle.putString(KEY_MODEL, JSON.toJSONString(model));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_logistics_card, container, false);
        // Without arguments the model is null, and the card is not filled.
        LogisticsModel model = getArguments() == null ? null
                : JSON.parseObject(getArguments().getString(KEY_MODEL), LogisticsModel.class);
        // With no model, the bare layout is returned without texts or a click listener.
        if (model == null) {
            return view;
        }
        ImageView courier = view.findViewById(R.id.logistics_image);
        // If the map is not filled yet or the code is null, the layout's own image stays; if the
        // code is not in the map, get returns null and the image is cleared.
        if (MineFragment.logisticsMap != null && model.getLogisCompanyCode() != null) {
            courier.setImageDrawable(MineFragment.logisticsMap.get(model.getLogisCompanyCode()));
        }
        // The image loader is skipped for a null or empty URL, so the layout's own image stays.
        if (model.getProductImage() != null && !model.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(getContext(), model.getProductImage(), R.mipmap.placeholder_one,
                    (ImageView) view.findViewById(R.id.product_image));
        }
        ((TextView) view.findViewById(R.id.status_label)).setText(model.getStatusLabel());
        ((TextView) view.findViewById(R.id.logistics_content)).setText(model.getContent());
        ((TextView) view.findViewById(R.id.time)).setText(model.getTime());
        // The listener captures the parsed model, so the extra always matches what the card shows.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LogisticsDetailActivity.class);
            // The shipment's deliveryMain value is the only data passed to the track screen.
            intent.putExtra("deliveryMain", model.getDeliveryMain());
            startActivity(intent);
        });
        return view;
    }
}
