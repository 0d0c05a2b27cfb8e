/*
 * Lets the user set a registered-capital filter in two currencies, either by picking one preset
 * from a two-column grid or by typing a start/end range. rmbList and dollorList are read only
 * once, in onViewCreated, so they must be assigned before the view is created. Picking a preset
 * clears that currency's typed range, and typing a character clears its presets, so each currency
 * normally carries one kind of input. Confirm gathers both currencies into a
 * FilterParamJsonDO.RegMoney and checks the ranges. When a callback is set, it then writes a
 * summary string, closes the drawer and stores the filter object on the search activity; reset
 * clears every input.
 */
package app.filter.select;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.listener.CompanySearchNoopHandler;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.RegMoneyDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SelectTextView;

import java.util.List;

/**
 * Each currency has the same trio: a grid adapter over RegMoneyDO presets whose isSelect flags
 * hold the selection, plus a start and an end EditText for a custom range.
 */
public class RegMoneyFilterFragment extends Fragment {

    public View rootView;

    public RecyclerView rmbRecycler;
    /**
     * Handed to rmbAdapter by reference in onViewCreated, so the adapter's isSelect changes are
     * made on these same objects.
     */
    public List<RegMoneyDO> rmbList;

    public RecyclerView dollorRecycler;
    public List<RegMoneyDO> dollorList;

    public RmbAdapter rmbAdapter;
    public DollorAdapter dollorAdapter;

    public View btnConfirm;
    public View btnReset;

    /**
     * Set by the host; confirm skips everything after validation while this is null.
     */
    public RegMoneyCallback callback;

    public EditText rmbStartEdit;
    public EditText rmbEndEdit;
    public EditText dollorStartEdit;
    public EditText dollorEndEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_reg_money, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid shows two presets per row; the same setup is repeated for the dollar grid
        // below.
        rmbRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_rmb);
        rmbRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rmbAdapter = new RmbAdapter(getContext());
        rmbRecycler.setAdapter(rmbAdapter);
        rmbAdapter.setData(rmbList);

        rmbStartEdit = (EditText) rootView.findViewById(R.id.et_rmb_start);
        rmbStartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted, so only typing clears the presets.
                // Deleting text or setting "" gives count 0 and leaves the selection alone, which
                // lets the adapters empty these fields right after a pick without undoing it.
                if (count > 0) {
                    rmbAdapter.clearSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rmbEndEdit = (EditText) rootView.findViewById(R.id.et_rmb_end);

        rmbEndEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    rmbAdapter.clearSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dollorRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_dollor);
        dollorRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        dollorAdapter = new DollorAdapter(getContext());
        dollorRecycler.setAdapter(dollorAdapter);
        dollorAdapter.setData(dollorList);

        dollorStartEdit = (EditText) rootView.findViewById(R.id.et_dollor_start);
        dollorStartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    dollorAdapter.clearSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dollorEndEdit = (EditText) rootView.findViewById(R.id.et_dollor_end);

        dollorEndEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    dollorAdapter.clearSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sub-objects are always created, so later code can read obj.rmb and
                // obj.dollor without null checks even when nothing was chosen.
                FilterParamJsonDO.RegMoney obj = new FilterParamJsonDO.RegMoney();
                obj.rmb = new FilterParamJsonDO.RMB();
                obj.dollor = new FilterParamJsonDO.Dollor();

                RegMoneyDO rmb = null;
                // Takes the first selected preset; the adapters' onSelect unselects all others
                // first, so at most one is normally flagged.
                for (RegMoneyDO inst : rmbAdapter.dataList) {
                    if (inst.isSelect) {
                        rmb = inst;
                        break;
                    }
                }
                if (rmb != null) {
                    obj.rmb.desc = rmb.desc;
                    obj.rmb.value = rmb.value;
                }

                RegMoneyDO mey = null;
                for (RegMoneyDO inst : dollorAdapter.dataList) {
                    if (inst.isSelect) {
                        mey = inst;
                        break;
                    }
                }
                if (mey != null) {
                    obj.dollor.desc = mey.desc;
                    obj.dollor.value = mey.value;
                }

                String rmbMinS = rmbStartEdit.getText().toString();
                String rmbMaxS = rmbEndEdit.getText().toString();
                // Input such as "12a", or a number beyond int range, throws NumberFormatException;
                // the toast is shown and nothing is written back. An empty field leaves the bound
                // null, meaning open-ended.
                try {
                    if (!TextUtils.isEmpty(rmbMinS)) {
                        obj.rmb.start = Integer.parseInt(rmbMinS);
                    }
                    if (!TextUtils.isEmpty(rmbMaxS)) {
                        obj.rmb.end = Integer.parseInt(rmbMaxS);
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.show("参数错误");
                    return;
                }
                // A one-sided range passes unchecked; with both bounds, start must be strictly
                // below end, so 50–100 passes while 100–100 and 200–100 are rejected.
                if (obj.rmb.start != null && obj.rmb.end != null) {
                    boolean rmbErr = obj.rmb.start >= obj.rmb.end;
                    if (rmbErr) {
                        ToastUtil.show("参数错误");
                        return;
                    }
                }

                String dollorMinS = dollorStartEdit.getText().toString();
                String dollorMaxS = dollorEndEdit.getText().toString();
                try {
                    if (!TextUtils.isEmpty(dollorMinS)) {
                        obj.dollor.start = Integer.parseInt(dollorMinS);
                    }
                    if (!TextUtils.isEmpty(dollorMaxS)) {
                        obj.dollor.end = Integer.parseInt(dollorMaxS);
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.show("参数错误");
                    return;
                }
                // Same rule as the RMB range: equal or reversed bounds abort the whole confirm,
                // even if the RMB part was valid.
                if (obj.dollor.start != null && obj.dollor.end != null) {
                    boolean dollorErr = obj.dollor.start >= obj.dollor.end;
                    if (dollorErr) {
                        ToastUtil.show("参数错误");
                        return;
                    }
                }

                // Without a callback the confirm only validates. The callback must be a
                // CompanySearchNoopHandler, since it is cast to one to reach the activity.
                if (callback != null) {
                    CompanySearchNoopHandler handler = (CompanySearchNoopHandler) callback;
                    Logger.debug("regMoney:" + obj.toString());

                    // Summary text of the chosen ranges shown on the search page
                    StringBuilder sb = new StringBuilder();
                    // The summary prefers the preset's desc and otherwise formats the typed
                    // bounds; for example, start 50 with no end gives "人民币：大于50万元", and 10 to 100
                    // gives "人民币：10万元-100万元".
                    FilterParamJsonDO.RMB rmbParam = obj.rmb;
                    FilterParamJsonDO.Dollor dollorParam = obj.dollor;
                    // A section is written if a preset value or either bound is present; a preset
                    // with an empty desc and no bounds prints only the label.
                    if (!TextUtils.isEmpty(rmbParam.value) || rmbParam.start != null || rmbParam.end != null) {
                        sb.append("人民币：");
                        if (!TextUtils.isEmpty(rmbParam.desc)) {
                            sb.append(rmbParam.desc);
                        } else {
                            Integer start = rmbParam.start;
                            Integer end = rmbParam.end;
                            if (start != null && end != null) {
                                sb.append(String.valueOf(start));
                                sb.append("万元");
                                sb.append("-");
                                sb.append(String.valueOf(end));
                                sb.append("万元");
                            } else if (start == null && end != null) {
                                sb.append("小于");
                                sb.append(String.valueOf(end));
                                sb.append("万元");
                            } else if (start != null && end == null) {
                                sb.append("大于");
                                sb.append(String.valueOf(start));
                                sb.append("万元");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(dollorParam.value) || dollorParam.start != null || dollorParam.end != null) {
                        // The " | " separator goes in only when the RMB section produced text, so
                        // a dollar-only choice starts directly with its label.
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append(" | ");
                        }
                        sb.append("美元：");
                        if (!TextUtils.isEmpty(dollorParam.desc)) {
                            sb.append(dollorParam.desc);
                        } else {
                            Integer start = dollorParam.start;
                            Integer end = dollorParam.end;
                            if (start != null && end != null) {
                                sb.append(String.valueOf(start));
                                sb.append("万美元");
                                sb.append("-");
                                sb.append(String.valueOf(end));
                                sb.append("万美元");
                            } else if (start == null && end != null) {
                                sb.append("小于");
                                sb.append(String.valueOf(end));
                                sb.append("万美元");
                            } else if (start != null && end == null) {
                                sb.append("大于");
                                sb.append(String.valueOf(start));
                                sb.append("万美元");
                            }
                        }
                    }
                    // The summary text and the filter object are written to the activity, and its
                    // drawer is closed, only on a fully validated confirm.
                    handler.activity.regMoneyView.setText(sb.toString());
                    CompanySearchActivity activity = handler.activity;
                    activity.drawerLayout.closeDrawers();
                    handler.activity.filterParamJson.reg_money = obj;
                }
            }
        });
        // Reset only clears the UI state; it does not touch the activity's filter or summary text
        // until the next confirm.
        btnReset = rootView.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rmbAdapter.clearSelection();
                dollorAdapter.clearSelection();

                // Setting "" reports count 0 to the watchers, so they do not call clearSelection
                // again here.
                rmbStartEdit.setText("");
                rmbEndEdit.setText("");
                dollorEndEdit.setText("");
                dollorStartEdit.setText("");
                AppUtils.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Has no members and only types the callback field, which the confirm handler casts to
     * CompanySearchNoopHandler.
     */
    public interface RegMoneyCallback {
    }

    /**
     * Renders the RMB presets as toggleable chips and keeps at most one of them selected.
     */
    public class RmbAdapter extends BaseRecyclerAdapter<RegMoneyDO> {

        public RmbAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_reg_money;
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            // Each bind re-reads isSelect from the item, so notifyDataSetChanged is what makes a
            // flag change visible.
            SelectTextView tv = (SelectTextView) holder.getView(R.id.tv_reg_money);
            final RegMoneyDO item = dataList.get(position);
            tv.setText(item.desc);
            tv.setSelectState(item.isSelect);
            tv.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    // Every flag is cleared before the tapped one is set, which gives single
                    // selection; if the chip reports false, the whole list ends unselected.
                    for (RegMoneyDO inst : dataList) {
                        inst.isSelect = false;
                    }

                    item.isSelect = isSelect;
                    // The typed RMB range is cleared at once on any tap, whether the chip was
                    // selected or unselected; with count 0 the watchers keep the new selection.
                    rmbEndEdit.setText("");
                    rmbStartEdit.setText("");
                    notifyDataSetChanged();

                    // Only a new selection schedules the delayed pass, which empties the fields
                    // again, drops their focus and hides the keyboard 100 ms later on the main
                    // thread.
                    if (isSelect) {
                        // 延时100ms后 隐藏键盘和清空输入框
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                rmbEndEdit.setText("");
                                rmbEndEdit.clearFocus();
                                rmbStartEdit.setText("");
                                rmbStartEdit.clearFocus();

                                AppUtils.hideKeyboard(getActivity());
                            }
                        }, 100);
                    }
                }
            });
        }

        /**
         * Called by the text watchers when the user types and by reset; it unselects all presets
         * and redraws the grid.
         */
        public void clearSelection() {
            for (RegMoneyDO inst : dataList) {
                inst.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same single-select chips for the dollar presets, but the typed dollar range is cleared only
     * in the delayed pass and only when a chip becomes selected.
     */
    public class DollorAdapter extends BaseRecyclerAdapter<RegMoneyDO> {

        public DollorAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_reg_money;
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            SelectTextView tv = (SelectTextView) holder.getView(R.id.tv_reg_money);
            final RegMoneyDO item = dataList.get(position);
            tv.setText(item.desc);
            tv.setSelectState(item.isSelect);
            tv.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    for (RegMoneyDO inst : dataList) {
                        inst.isSelect = false;
                    }

                    item.isSelect = isSelect;
                    notifyDataSetChanged();

                    // Emptying the dollar fields here yields count 0 in their watchers, so the new
                    // selection stays in place.
                    if (isSelect) {
                        // 延时100ms后 隐藏键盘和清空输入框
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                dollorEndEdit.setText("");
                                dollorEndEdit.clearFocus();
                                dollorStartEdit.setText("");
                                dollorStartEdit.clearFocus();

                                AppUtils.hideKeyboard(getActivity());
                            }
                        }, 100);
                    }
                }
            });
        }

        /**
         * Called by the dollar text watchers and by reset.
         */
        public void clearSelection() {
            for (RegMoneyDO inst : dataList) {
                inst.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }
}
