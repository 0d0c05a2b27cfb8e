/*
 * Two-column multi-select grid of financing rounds for the search filter drawer. Each
 * SelectTextView writes its toggled state into the bound FinanceDO's isSelect flag, so the list
 * holds the selection. Confirm collects the flagged rounds in list order, shows their names joined
 * by " | " in the activity's finance label, closes the drawer and stores the names as
 * filterParamJson.finance. Reset only clears the flags, and confirm acts only when listener is a
 * non-null CompanySearchListener.
 */
package app.filter.select;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.listener.CompanySearchListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.FinanceDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SelectTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择融资轮次
 */
public class SelectFinanceFragment extends Fragment {
    public View rootView;

    public RecyclerView financeRecycler;
    public FinanceAdapter financeAdapter;
    /**
     * Read only in onViewCreated, so it must be assigned before the view is created; the adapter
     * flips the isSelect flags on these objects.
     */
    public List<FinanceDO> finances;
    public View resetButton;
    public View confirmButton;
    public FinanceListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_finance, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        financeRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_finance);
        financeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        financeAdapter = new FinanceAdapter(getContext());
        financeRecycler.setAdapter(financeAdapter);
        financeAdapter.setData(finances);

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Gathered in adapter order, not in the order they were tapped.
                    List<FinanceDO> selectedFinances = new ArrayList<>();
                    for (FinanceDO item : financeAdapter.dataList) {
                        if (item.isSelect) {
                            selectedFinances.add(item);
                        }
                    }
                    CompanySearchListener financeListener = (CompanySearchListener) listener;
                    StringBuilder builder = new StringBuilder();
                    // The builder's length decides the separator, so " | " only goes between
                    // names: rounds A and B give "A | B", and no selection gives an empty label.
                    for (FinanceDO item : selectedFinances) {
                        if (builder.length() > 0) {
                            builder.append(" | ");
                        }
                        builder.append(item.name);
                    }
                    financeListener.activity.financeView.setText(builder.toString());
                    CompanySearchActivity activity = financeListener.activity;
                    activity.drawerLayout.closeDrawers();
                    // A fresh Finance with its own new list replaces the previous one, so
                    // confirming with nothing ticked stores an empty list rather than null.
                    FilterParamJsonDO.Finance financeParam = new FilterParamJsonDO.Finance();
                    financeParam.list = new ArrayList<>();
                    for (FinanceDO item : selectedFinances) {
                        financeParam.list.add(item.name);
                    }
                    financeListener.activity.filterParamJson.finance = financeParam;
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the local flags. The activity's label and filterParamJson stay as
                // last confirmed.
                for (FinanceDO item : financeAdapter.dataList) {
                    item.isSelect = false;
                }
                financeAdapter.notifyDataSetChanged();
            }
        });
    }

    public class FinanceAdapter
        extends BaseRecyclerAdapter<FinanceDO> {

        public FinanceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_finance;
        }

        @Override
        public void bindView(final ViewHolder h,
            int position) {
            final SelectTextView tvCompanyType = (SelectTextView) h.getView(
                R.id.tv_finance);
            final FinanceDO finance = dataList.get(position);
            tvCompanyType.setText(finance.name);
            // The tick state is rebuilt from the data flag on every bind, which is how reset's
            // redraw unticks all rows and recycled views stay correct.
            tvCompanyType.setSelectState(finance.isSelect);
            tvCompanyType.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    // Only the flag is updated here; no redraw happens until the next bind.
                    finance.isSelect = isSelect;
                }
            });
        }
    }

    /**
     * Has no methods; confirm casts it to CompanySearchListener to reach the activity, so the
     * host's object has to be of that type.
     */
    public interface FinanceListener {
    }
}
