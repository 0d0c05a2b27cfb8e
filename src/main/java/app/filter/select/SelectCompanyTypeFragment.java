/*
 * Two-column multi-select grid of company types for the search filter drawer. Each SelectTextView
 * writes its toggled state straight into the bound CompanyType's isSelect flag, so the data list
 * itself holds the selection. Confirm gathers the flagged types in list order, shows their names
 * joined by " | " in the activity's company-type label, closes the drawer and stores the names as
 * filterParamJson.company_type. Reset only clears the flags, and confirm acts only when listener
 * is a non-null CompanySearchTypeListener.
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
import app.listener.CompanySearchTypeListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.CompanyType;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SelectTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择组织形式
 */
public class SelectCompanyTypeFragment extends Fragment {
    public View rootView;

    public RecyclerView companyTypeRecycler;
    public CompanyTypeAdapter companyTypeAdapter;
    /**
     * Read only in onViewCreated, so it has to be set before the view is created; the adapter then
     * edits the isSelect flags of these objects.
     */
    public List<CompanyType> companyTypes;
    public View resetButton;
    public View confirmButton;
    public CompanyTypeListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_company_type, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        companyTypeRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_company_type);
        companyTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        companyTypeAdapter = new CompanyTypeAdapter(getContext());
        companyTypeRecycler.setAdapter(companyTypeAdapter);
        companyTypeAdapter.setData(companyTypes);

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Collected in adapter order, not in the order the user tapped them.
                    List<CompanyType> selectedCompanyTypes = new ArrayList<>();
                    for (CompanyType item : companyTypeAdapter.dataList) {
                        if (item.isSelect) {
                            selectedCompanyTypes.add(item);
                        }
                    }
                    CompanySearchTypeListener typeListener = (CompanySearchTypeListener) listener;
                    ArrayList<String> typeNames = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    int size = selectedCompanyTypes.size();
                    int index = 0;
                    // Names joined by " | " without a trailing separator
                    for (CompanyType item : selectedCompanyTypes) {
                        // The pre-increment makes index the item's 1-based position, so every item
                        // but the last gets a trailing separator; for A, B and C the label reads
                        // "A | B | C". With nothing selected both label and list are empty.
                        if (++index < size) {
                            builder.append(item.company_type);
                            builder.append(" | ");
                        } else {
                            builder.append(item.company_type);
                        }
                        typeNames.add(item.company_type);
                    }
                    typeListener.activity.companyTypeView.setText(builder.toString());
                    CompanySearchActivity activity = typeListener.activity;
                    activity.drawerLayout.closeDrawers();
                    // A new parameter object replaces the old one even when nothing is selected,
                    // so confirming with no ticks stores an empty list, not null.
                    FilterParamJsonDO.CompanyType companyTypeParam = new FilterParamJsonDO.CompanyType();
                    companyTypeParam.list = typeNames;
                    typeListener.activity.filterParamJson.company_type = companyTypeParam;
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the flags and redraws. The activity's label and filterParamJson
                // keep the last confirmed value until confirm is tapped.
                for (CompanyType item : companyTypeAdapter.dataList) {
                    item.isSelect = false;
                }
                companyTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    public class CompanyTypeAdapter
        extends BaseRecyclerAdapter<CompanyType> {

        public CompanyTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_company_type;
        }

        @Override
        public void bindView(final ViewHolder h,
            int position) {
            final SelectTextView tvCompanyType = (SelectTextView) h.getView(
                R.id.tv_company_type);
            final CompanyType companyType = dataList.get(position);
            tvCompanyType.setText(companyType.company_type);
            // Each bind sets the view state from the data flag, so recycled views show the right
            // state and reset's redraw unticks every row.
            tvCompanyType.setSelectState(companyType.isSelect);
            tvCompanyType.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    // Only the flag changes here, with no redraw; the flag is read at the next
                    // confirm or bind.
                    companyType.isSelect = isSelect;
                }
            });
        }
    }

    /**
     * Has no methods; confirm casts it to CompanySearchTypeListener to reach the activity, so the
     * host's object has to be of that type.
     */
    public interface CompanyTypeListener {
    }
}
