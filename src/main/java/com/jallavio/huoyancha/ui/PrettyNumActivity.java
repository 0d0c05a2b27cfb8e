/*
 * Collects search criteria for phone numbers that contain chosen digit strings, then hands them to
 * MobileSearchDetaiNewActivity. The activity is its own click listener. Tapping one of three
 * operator layouts calls selectOperator, which resets all three to the unselected look, highlights
 * one and sets crop. The input button appends the typed text to SelectedNumAdapter. The start
 * button checks that provinceCode and city are set, joins the selected strings with semicolons and
 * starts the search screen. RemarkAdapter shows preset digit strings whose clicks go to
 * PrettyNumTagClickListener, and city data is requested at creation through PrettyNumCityCallback.
 */
package com.jallavio.huoyancha.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ApiClient;
import app.picker.core.StringUtils;
import app.picker.core.view.OptionsPicker;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.listener.PrettyNumCityCallback;
import app.listener.PrettyNumDeleteClickListener;
import app.listener.PrettyNumTagClickListener;
import app.listener.PrettyNumTextWatcher;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.CityAndMobileDO;
import com.jallavio.huoyancha.api.MobileSearchParamDO;
import com.jallavio.huoyancha.api.ProvinceBean;
import com.jallavio.huoyancha.ui.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class PrettyNumActivity extends AppCompatActivity implements View.OnClickListener {


    public ArrayList<ProvinceBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<CityAndMobileDO.ListCityDTO>> cities = new ArrayList<>();
    public ArrayList<ArrayList<String>> allList = new ArrayList<>();


    public ImageView yidongIcon, dianxinIcon, liantongIcon;
    public TextView yidongText, dianxinText, liantongText, cityText;
    public LinearLayout yidongLayout, dianxinLayout, liantongLayout;
    public Activity activity;
    public RecyclerView remarkRecycler, selectedRecycler;
    public SelectedNumAdapter selectedAdapter;
    public EditText inputEdit;
    public RoundTextView inputButton;
    public RelativeLayout cityLayout;
    public Button startButton;

    // 加载框
    public LoadingDialog loadingDialog;
    public OptionsPicker optionsPicker;
    /**
     * Search state read by the start button. Each field begins as an empty string; the start
     * button checks provinceCode and city for emptiness before searching, while crop is sent as it
     * stands.
     */
    public String crop = "", provinceCode = "", city = "", cityCode = "";
    public TextView hintText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretty_num);
        ToastUtil.setupActivity(this);
        activity = this;
        // Created before any request so it can be passed to ApiClient.getApi below.
        loadingDialog = new LoadingDialog(this);

        cityText = (TextView) findViewById(R.id.tv_city);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
        yidongLayout = (LinearLayout) findViewById(R.id.ll_zgyd);
        dianxinLayout = (LinearLayout) findViewById(R.id.ll_zgdx);
        liantongLayout = (LinearLayout) findViewById(R.id.ll_zglt);
        yidongIcon = (ImageView) findViewById(R.id.iv_zgyd);
        dianxinIcon = (ImageView) findViewById(R.id.iv_zgdx);
        liantongIcon = (ImageView) findViewById(R.id.iv_zglt);
        yidongText = (TextView) findViewById(R.id.tv_zgyd);
        dianxinText = (TextView) findViewById(R.id.tv_zgdx);
        liantongText = (TextView) findViewById(R.id.tv_zglt);
        remarkRecycler = (RecyclerView) findViewById(R.id.rv_remark);
        selectedRecycler = (RecyclerView) findViewById(R.id.rv_select);
        inputButton = (RoundTextView) findViewById(R.id.rtv_input);
        hintText = (TextView) findViewById(R.id.tv_hint);
        inputButton.setOnClickListener(this);
        inputEdit = (EditText) findViewById(R.id.et_input);
        startButton = (Button) findViewById(R.id.btn_start);
        TextView textView = findViewById(R.id.tv_count);
        textView.setText(ToastUtil.getString("mobile_count"));
        // Preset strings are laid out five per row and selected strings three per row.
        remarkRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        selectedRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // selectedAdapter starts with an empty list; in this class, entries are added only by the
        // input button.
        selectedAdapter = new SelectedNumAdapter();
        selectedRecycler.setAdapter(selectedAdapter);
        cityLayout.setOnClickListener(this);
        yidongLayout.setOnClickListener(this);
        dianxinLayout.setOnClickListener(this);
        liantongLayout.setOnClickListener(this);
        startButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(new PrettyNumTextWatcher(this));
        // Requested once at creation; the result goes to PrettyNumCityCallback together with this
        // activity.
        ApiClient.getApi(loadingDialog).fetchCitysAndMobileParams(new PrettyNumCityCallback(this));

        // 初始化推荐列表
        List<String> test = new ArrayList<>();
        // Fixed preset list; each entry becomes one tappable tag in remarkRecycler, in this order.
        test.add("8888");
        test.add("6666");
        test.add("0000");
        test.add("12345");
        test.add("6868");
        test.add("0000");
        RemarkAdapter adapter = new RemarkAdapter(test);
        remarkRecycler.setAdapter(adapter);

    }


    /**
     * First resets all three operator views to the unselected icon, grey_b6 text and
     * bg_operator_nomal background, so only the chosen one ends up highlighted. k maps as follows:
     * 0 to the liantong views with crop "2", 1 to dianxin with "3", and 2 to yidong with "1". Any
     * other k leaves all three unselected and crop unchanged.
     */
    public final void selectOperator(int k) {
        yidongIcon.setImageResource(R.drawable.operator_icon_zgyd);
        dianxinIcon.setImageResource(R.drawable.operator_icon_zgdx);
        liantongIcon.setImageResource(R.drawable.operator_icon_zglt);
        yidongText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
        dianxinText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
        liantongText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));


        yidongLayout.setBackground(getDrawable(R.drawable.bg_operator_nomal));
        dianxinLayout.setBackground(getDrawable(R.drawable.bg_operator_nomal));
        liantongLayout.setBackground(getDrawable(R.drawable.bg_operator_nomal));

        switch (k) {
            case 0:
                liantongIcon.setImageResource(R.drawable.operator_icon_zglt_press);
                liantongText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                liantongLayout.setBackground(getDrawable(R.drawable.bg_operator_press));
                crop = "2";
                break;
            case 1:
                dianxinIcon.setImageResource(R.drawable.operator_icon_zgdx_press);
                dianxinText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                dianxinLayout.setBackground(getDrawable(R.drawable.bg_operator_press));
                crop = "3";
                break;
            case 2:
                yidongIcon.setImageResource(R.drawable.operator_icon_zgyd_press);
                yidongText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                yidongLayout.setBackground(getDrawable(R.drawable.bg_operator_press));
                crop = "1";
                break;
            default:
                break;
        }


    }


    @Override
    public void onClick(View v) {
        // Each operator click passes the index that selectOperator maps back to the same layout:
        // ll_zgyd to 2, ll_zgdx to 1 and ll_zglt to 0.
        switch (v.getId()) {
            case R.id.ll_zgyd:
                selectOperator(2);
                break;
            case R.id.ll_zgdx:
                selectOperator(1);
                break;
            case R.id.ll_zglt:
                selectOperator(0);
                break;
            case R.id.rl_city:
                // The click is ignored while optionsPicker is null.
                if (optionsPicker != null) {
                    optionsPicker.show();
                }
                break;
            case R.id.rtv_input:
                // Hides the hint, appends the text exactly as typed and rebinds the whole list;
                // the edit box is not cleared here.
                hintText.setVisibility(View.GONE);
                String input = inputEdit.getText().toString();
                selectedAdapter.items.add(input);
                selectedAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_start:
                // Both provinceCode and city must be non-empty. Otherwise the dialog is dismissed,
                // a toast asks for a city, and break leaves onClick without starting a search.
                if (StringUtils.isEmpty(provinceCode)
                        || StringUtils.isEmpty(city)) {
                    loadingDialog.dismiss();
                    ToastUtil.showMessage("请选择城市");
                    break;
                }

                MobileSearchParamDO paramDO = new MobileSearchParamDO();
                paramDO.city = this.city;
                paramDO.city_code = this.cityCode;
                paramDO.crop = this.crop;
                paramDO.province_code = this.provinceCode;
                List<String> items = selectedAdapter.items;
                StringBuilder stringBuilder = new StringBuilder();
                // Puts a separator only between items: ["8888", "6666"] gives "8888;6666", one
                // item gives that item alone, and an empty list gives an empty string.
                for (int i = 0; i < items.size(); i++) {
                    if (i == items.size() - 1) {
                        stringBuilder.append(items.get(i));
                    } else {
                        stringBuilder.append(items.get(i)).append(";");

                    }
                }
                paramDO.mobileContains = stringBuilder.toString();
                // This activity is passed as the context for starting the search screen.
                MobileSearchDetaiNewActivity.start(activity, paramDO);
                break;
            default:
                break;
        }
    }


    public class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.RemarkViewHolder> {
        /**
         * The enclosing activity, used as the inflater context.
         */
        public final PrettyNumActivity activity = PrettyNumActivity.this;

        public List<String> remarks;

        public RemarkAdapter(List<String> remarks) {
            this.remarks = remarks;
        }

        @Override
        public RemarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_pretty_num_remark, parent, false);
            return new RemarkViewHolder(inflate);

        }

        @Override
        public void onBindViewHolder(RemarkViewHolder holder, int position) {
            String remark = remarks.get(position);
            holder.remarkText.setText(remark);
            // A new listener is attached on each bind, carrying this adapter and that row's tag
            // text.
            holder.remarkText.setOnClickListener(new PrettyNumTagClickListener(this, remark));
        }

        @Override
        public int getItemCount() {
            return remarks.size();
        }

        public class RemarkViewHolder extends RecyclerView.ViewHolder {

            public TextView remarkText;

            public RemarkViewHolder(View itemView) {
                super(itemView);
                remarkText = (TextView) itemView.findViewById(R.id.item_num_tv);
            }
        }
    }


    public class SelectedNumAdapter extends RecyclerView.Adapter<SelectedNumAdapter.SelectedNumViewHolder> {
        public final PrettyNumActivity activity = PrettyNumActivity.this;

        /**
         * Owned by this adapter, but the activity's input button appends to it directly, so any
         * such change must be followed by notifyDataSetChanged.
         */
        public List<String> items = new ArrayList<>();

        @Override
        public SelectedNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_pretty_num_select, parent, false);
            return new SelectedNumViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(SelectedNumViewHolder holder, int position) {
            String item = items.get(position);
            holder.numText.setText(item);
            // The listener keeps the position from bind time; a row keeps that value until it is
            // bound again.
            holder.deleteIcon.setOnClickListener(new PrettyNumDeleteClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class SelectedNumViewHolder extends RecyclerView.ViewHolder {

            public ImageView deleteIcon;
            public TextView numText;

            public SelectedNumViewHolder(View itemView) {
                super(itemView);
                numText = (TextView) itemView.findViewById(R.id.item_num_tv);
                deleteIcon = (ImageView) itemView.findViewById(R.id.item_delete_iv);
            }
        }
    }

}
