/*
 * Lists place categories in a four-column grid loaded from the API. onCreate wires back and skip
 * to handler classes, attaches the adapter, and then starts the fetch. GaodeTypeCallback receives
 * the fetch result together with this activity. Each cell shows its type's name and icon, and any
 * cell tap opens MapSearchActivity.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.base.common.util.StatusBarUtil;
import app.common.loading.LoadingDialog;
import app.listener.MapSearchTypeBackClickListener;
import app.listener.MapSearchTypeCallback;
import app.listener.MapSearchTypeClickListener;
import app.helper.ApiClient;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.GaodeTypeDO;

public class MapSearchTypeActivity extends AppCompatActivity {


    public GaodeTypeAdapter typeAdapter;
    public RecyclerView typeRecyclerView;

    public LoadingDialog loadingDialog;

    public View skipView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search_type);
        StatusBarUtil.setupStatusBar(this);
        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new MapSearchTypeBackClickListener(this));

        skipView = this.findViewById(R.id.tv_skip);
        skipView.setOnClickListener(new MapSearchTypeClickListener(this));

        typeRecyclerView = this.findViewById(R.id.recyclerview_gaode_type);
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new GaodeTypeAdapter(this);
        typeRecyclerView.setAdapter(typeAdapter);
        // The fetch starts only after typeAdapter exists and is attached; getApi receives the
        // loading dialog.
        ApiClient.getApi(loadingDialog)
                .fetchGaoDeType(new MapSearchTypeCallback(this));
    }

    public class GaodeTypeAdapter extends BaseRecyclerAdapter<GaodeTypeDO> {

        public GaodeTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gaode_type;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // items is the adapter's backing list, and position must fall within it.
            GaodeTypeDO data = (GaodeTypeDO) items.get(position);

            View layout = holder.getView(R.id.ll_itemview);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped type is not passed on. Every cell opens the same search screen,
                    // which sends logged-out users to login instead.
                    MapSearchActivity.start(MapSearchTypeActivity.this);
                }
            });

            TextView gaodeTypeView = (TextView) holder.getView(R.id.tv_gaode_type);
            gaodeTypeView.setText(data.name);

            ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
            // getIcon supplies a drawable resource id for this type.
            icon.setImageResource(data.getIcon());
        }
    }
}
