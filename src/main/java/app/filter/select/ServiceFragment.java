/*
 * Shows a list of business services and four header shortcuts, each opening a detail screen keyed
 * by an integer service type. onViewCreated builds the list by zipping four parallel arrays, index
 * by index, into ServiceItem objects, and ServiceAdapter renders one row per item. Tapping a row
 * opens ServiceDetailActivity with the item's type, except type 11, which opens BotChatActivity
 * instead.
 */
package app.filter.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.stats.Analytics;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.BotChatActivity;
import com.jallavio.huoyancha.ui.ServiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends Fragment {

    public View rootView;

    public RecyclerView serviceRecycler;
    public ServiceAdapter adapter;

    /**
     * Parallel arrays of 11 entries each: index i of iconResIds, titles, descriptions and typeIds
     * together describe one list row, so any reorder must be applied to all four.
     */
    public int[] iconResIds = {
            R.drawable.service_img_sbzc, R.drawable.service_img_rzjjsq, R.drawable.service_img_zlsq,
            R.drawable.service_img_zpzzqsq,
            R.drawable.service_img_icp, R.drawable.service_img_dljz, R.drawable.service_img_zcgs,
            R.drawable.service_img_gsbg, R.drawable.service_img_gqsq, R.drawable.service_img_swch,
            R.drawable.service_img_zxzx
    };
    public String[] titles = {
            "商标注册", "软著加急申请", "专利申请", "作品著作权申请", "ICP网络经营许可证",
            "代理记账", "注册公司", "工商变更", "高企申请", "税务筹划", "在线咨询"
    };

    public String[] descriptions = {
            "保护无形资产", "专业申请流程，省时省力", "专业专利申请顾问", "作品产权保护",
            "专业团队，极速下证", "专业财会团队服务", "助力企业，省心省力",
            "快速变更无延迟，避免纠纷", "专业评估，助力高企",
            "专业财会，合法避税","在线顾问全流程服务"};
    /**
     * Type ids are not simply position plus one: index 4 (the ICP item) carries type 7, while
     * indices 5 and 6 carry types 5 and 6.
     */
    public int[] typeIds = {
            1, 2, 3, 4, 7, 5, 6, 8, 9, 10, 11
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_service, container, false);

        // Records a page view each time the view is created, including on recreation.
        Analytics.trackPage("企业服务界面");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView.findViewById(R.id.tv_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header shortcuts pass the same type ids that the list uses for the matching
                // services, here 1 for 商标注册.
                ServiceDetailActivity.start(getActivity(), 1);
            }
        });

        rootView.findViewById(R.id.tv_software_copyright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceDetailActivity.start(getActivity(), 2);
            }
        });

        rootView.findViewById(R.id.tv_agent_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceDetailActivity.start(getActivity(), 5);
            }
        });

        rootView.findViewById(R.id.tv_reg_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceDetailActivity.start(getActivity(), 6);
            }
        });

        serviceRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_service);
        serviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServiceAdapter(getContext());
        serviceRecycler.setAdapter(adapter);

        List<ServiceFragment.ServiceItem> list = new ArrayList<>();

        // The loop is bounded by iconResIds.length, so the other three arrays must be at least as
        // long, or indexing them throws.
        for (int i = 0; i < iconResIds.length; i++) {
            ServiceFragment.ServiceItem item = new ServiceFragment.ServiceItem(
                typeIds[i],iconResIds[i], titles[i], descriptions[i], true);
            list.add(item);
        }

        adapter.setData(list);
    }

    /**
     * Plain row model; type picks the destination screen on tap, and hot controls the badge.
     */
    public class ServiceItem {

        public int type;
        public int iconRes;
        public String title;
        public String desc;
        public boolean hot;

        public ServiceItem(int type, int iconRes, String title, String desc, boolean isHot) {
            this.type = type;
            this.iconRes = iconRes;
            this.title = title;
            this.desc = desc;
            this.hot = isHot;
        }
    }

  public class ServiceAdapter extends BaseRecyclerAdapter<ServiceItem> {

        public ServiceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_service;
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            final ServiceItem item = dataList.get(position);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            tvTitle.setText(item.title);
            TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
            tvDesc.setText(item.desc);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_img);
            ivIcon.setImageResource(item.iconRes);
            ImageView ivHot = (ImageView) holder.getView(R.id.iv_hot);
            // Every item is built with hot set to true, so the badge currently shows on every row.
            ivHot.setVisibility(item.hot ? View.VISIBLE : View.GONE);

            View rlItem = holder.getView(R.id.rl_item);
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 11 (在线咨询) starts the chat screen without passing its type; every other
                    // type goes to the detail screen.
                    if (11 == item.type) {
                        // 启动在线咨询界面
                        Context activity = getActivity();
                        int initFlag = BotChatActivity.DEFAULT_VALUE;
                        activity.startActivity(new Intent(activity, BotChatActivity.class));
                    } else {
                        ServiceDetailActivity.start(getActivity(), item.type);
                    }
                }
            });
        }
    }
}
