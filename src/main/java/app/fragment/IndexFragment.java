/*
 * Home screen with three search-mode tabs that feed one top search button, shortcuts to map,
 * company, mobile and business searches, and a list of GongxuDO entries. The chosen tab sets
 * searchType, which onClick reads when the top search is pressed to pick the mode passed to
 * FindActivity. The list is filled once per view creation by Api.fetchGongxu through
 * GongxuCallback, which writes into adapter. For that reason, adapter must exist before the
 * request is sent.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.image.ImageUtil;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.GongxuDO;
import com.jallavio.huoyancha.ui.BusinessActivity;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.FindActivity;
import com.jallavio.huoyancha.ui.GongxuDetailActivity;
import com.jallavio.huoyancha.ui.MapNearbyActivity;
import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.MobileSearchActivity;

import app.LoginManager;
import app.user.sync.UserTrackReporter;
import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.helper.AppUtil;
import app.helper.ApiClient;

//首页
public class IndexFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public RecyclerView recyclerView;
    public GongxuAdapter adapter;
    public View selectCompanyIcon, selectBusinessIcon, selectPhoneIcon;
    public View findCompanyTab, findBossTab, findPhoneTab;
    public View mapNearbyView, searchCompanyView, searchMapView, searchMobileView, searchBusinessView;
    public View topSearchView;
    //1 2 3
    public int searchType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated again on every call, and a page-visit track is reported each time.
        rootView = inflater.inflate(R.layout.fragment_index, container, false);
        UserTrackReporter.addUserTrack("首页");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All lookups go through rootView, which is the same view passed in here as view.
        selectCompanyIcon = rootView.findViewById(R.id.iv_select_company);
        selectBusinessIcon = rootView.findViewById(R.id.iv_select_business);
        selectPhoneIcon = rootView.findViewById(R.id.iv_select_phone);

        mapNearbyView = rootView.findViewById(R.id.tv_map_nearby);
        mapNearbyView.setOnClickListener(this);
        searchCompanyView = rootView.findViewById(R.id.tv_search_company);
        searchCompanyView.setOnClickListener(this);
        searchMapView = rootView.findViewById(R.id.tv_search_map);
        searchMapView.setOnClickListener(this);
        searchMobileView = rootView.findViewById(R.id.tv_search_mobile);
        searchMobileView.setOnClickListener(this);
        searchBusinessView = rootView.findViewById(R.id.tv_search_business);
        searchBusinessView.setOnClickListener(this);

        findCompanyTab = rootView.findViewById(R.id.ll_top_find_company);
        findCompanyTab.setOnClickListener(this);
        findBossTab = rootView.findViewById(R.id.ll_top_find_boss);
        findBossTab.setOnClickListener(this);
        findPhoneTab = rootView.findViewById(R.id.ll_top_find_phone);
        findPhoneTab.setOnClickListener(this);
        topSearchView = rootView.findViewById(R.id.tv_top_search);
        topSearchView.setOnClickListener(this);

        // The simulated click runs the company-tab branch of onClick, so the first highlight and
        // searchType 1 come from the same code as a real tap. It must come after
        // setOnClickListener, or nothing would happen.
        findCompanyTab.performClick();

        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new GongxuAdapter(getContext());
        recyclerView.setAdapter(adapter);


        // Sends an empty string and 0. GongxuCallback replaces the adapter's data when the result
        // arrives, which relies on adapter being assigned just above.
        new Api().fetchGongxu("", 0, new GongxuCallback(IndexFragment.this));


    }

    @Override
    public void onClick(View v) {
        if (R.id.ll_top_find_company == v.getId()) {
            // The selected tab shows its marker icon at full opacity. The other two hide theirs
            // and drop to half opacity.
            selectCompanyIcon.setVisibility(View.VISIBLE);
            selectBusinessIcon.setVisibility(View.GONE);
            selectPhoneIcon.setVisibility(View.GONE);
            findCompanyTab.setAlpha(1f);
            findBossTab.setAlpha(0.5f);
            findPhoneTab.setAlpha(0.5f);
            searchType = 1;
        } else if (R.id.ll_top_find_boss == v.getId()) {
            selectCompanyIcon.setVisibility(View.GONE);
            selectBusinessIcon.setVisibility(View.VISIBLE);
            selectPhoneIcon.setVisibility(View.GONE);
            findCompanyTab.setAlpha(0.5f);
            findBossTab.setAlpha(1f);
            findPhoneTab.setAlpha(0.5f);
            searchType = 2;
        } else if (R.id.ll_top_find_phone == v.getId()) {
            selectCompanyIcon.setVisibility(View.GONE);
            selectBusinessIcon.setVisibility(View.GONE);
            selectPhoneIcon.setVisibility(View.VISIBLE);
            findCompanyTab.setAlpha(0.5f);
            findBossTab.setAlpha(0.5f);
            findPhoneTab.setAlpha(1f);
            searchType = 3;
        } else if (R.id.tv_map_nearby == v.getId()) {
            Context context = getContext();
            ApiClient.startActivity(context, MapNearbyActivity.class);
        } else if (R.id.tv_search_company == v.getId()) {
            Context context = getContext();
            // Company and mobile search require LoginManager.isAuthorized, while map nearby, map
            // search and business search open directly.
            if (!LoginManager.isAuthorized()) {
                AppUtil.requestAuthorization(context, null);
            } else {
                ApiClient.startActivity(context, CompanySearchActivity.class);
            }
        } else if (R.id.tv_search_map == v.getId()) {
            MapSearchActivity.start(getContext());
        } else if (R.id.tv_search_mobile == v.getId()) {
            Context context = getContext();
            if (!LoginManager.isAuthorized()) {
                AppUtil.requestAuthorization(context, null);
            } else {
                ApiClient.startActivity(context, MobileSearchActivity.class);
            }
        } else if (R.id.tv_search_business == v.getId()) {
            Context context = getContext();
            ApiClient.startActivity(context, BusinessActivity.class);
        } else if (R.id.tv_top_search == v.getId()) {
            // These are separate ifs, but searchType holds one value, so at most one FindActivity
            // starts. A value outside 1 to 3 starts nothing.
            if (searchType == 1) {
                UserTrackReporter.addUserTrack("点击了 找企业");
                FindActivity.start(getActivity(), "search_type_company");
            }
            if (searchType == 2) {
                UserTrackReporter.addUserTrack("点击了 找老板");
                FindActivity.start(getActivity(), "search_type_boss");
            }
            if (searchType == 3) {
                UserTrackReporter.addUserTrack("点击了 号码搜索");
                FindActivity.start(getActivity(), "search_type_mobile");
            }
        }
    }


    /**
     * Binds GongxuDO rows from the inherited dataList, which GongxuCallback replaces through
     * setDataList.
     */
    public class GongxuAdapter extends BaseRecyclerAdapter<GongxuDO> {

        public GongxuAdapter(Context c) {
            super(c);
        }

        @Override
        public void onBindItem(ViewHolder holder, int index) {
            final GongxuDO gongxu = dataList.get(index);

            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            // Loads gongxu.image into the row, with ic_launcher as the placeholder drawable.
            ImageUtil.getInstance().loadImage(IndexFragment.this.getContext(), gongxu.image, imageView, R.drawable.ic_launcher);

            TextView textView = (TextView) holder.getView(R.id.tv_title);
            textView.setText(gongxu.title);
            TextView descView = (TextView) holder.getView(R.id.tv_desc);
            descView.setText(gongxu.desc);
            TextView authorView = (TextView) holder.getView(R.id.tv_phone);
            authorView.setText(gongxu.phone);

            TextView callView = (TextView) holder.getView(R.id.tv_call);
            callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. For example, phone "123" becomes the URI "tel:123".
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(new StringBuilder("tel:").append(gongxu.phone).toString());
                    intent.setData(data);
                    IndexFragment.this.getContext().startActivity(intent);
                }
            });

            TextView copyView = (TextView) holder.getView(R.id.tv_copy);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation toast is shown before the phone number is copied to the
                    // clipboard.
                    AppUtils.showToast("已复制");
                    AppUtils.copyToClipboard(IndexFragment.this.getContext(), gongxu.phone);
                }
            });

            LinearLayout itemView = (LinearLayout) holder.getView(R.id.ll_detail);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = IndexFragment.this.getContext();
                    Intent intent = new Intent(context, GongxuDetailActivity.class);
                    // The whole GongxuDO is sent as the extra "extra_gongxudo", so it must be
                    // Parcelable or Serializable for this putExtra call to compile.
                    intent.putExtra("extra_gongxudo", gongxu);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gongxu;
        }
    }
}
