/*
 * Licence picker with a two-column grid of preset licences to tick and a free-text field, of which
 * only one is used. Typing into the field clears all ticks, and ticking a licence empties the
 * field and hides the keyboard, so each input pushes the other out. Confirm passes a list to
 * CompanySearchLicenseSelectListener.onLicenseSelected: one new LicenseDO holding the typed text
 * if the field is non-empty, otherwise the flagged presets in list order. Unlike the other pickers
 * it does not touch the activity's label, drawer or filter itself; everything goes through that
 * listener call.
 */
package app.filter.select;

import android.content.Context;
import android.os.Bundle;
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
import app.listener.CompanySearchLicenseSelectListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.LicenseDO;
import com.jallavio.huoyancha.ui.widget.SelectTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectLicenseFragment extends Fragment {
    public View rootView;

    public RecyclerView licenseRecycler;
    public LicenseAdapter licenseAdapter;
    /**
     * Read only in onViewCreated, so it must be set before the view is created; ticks are kept in
     * the isSelect flags of these objects.
     */
    public List<LicenseDO> licenses;
    public View resetButton;
    public View confirmButton;
    public LicenseListener listener;
    public EditText licenseInput;

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_license, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        licenseRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_license);
        licenseRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        licenseAdapter = new LicenseAdapter(getContext());
        licenseRecycler.setAdapter(licenseAdapter);
        licenseAdapter.setData(licenses);

        licenseInput = (EditText) rootView.findViewById(R.id.et_license);
        licenseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing text clears the checked licences
                if (count > 0) {
                    // count is the number of characters just inserted, so deleting text keeps the
                    // ticks. It also means setText("") in the tick handler clears the input
                    // without wiping the tick just made.
                    licenseAdapter.clearSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Whitespace-only text counts as input, since TextUtils.isEmpty checks only
                    // for null or zero length.
                    String inputLicense = licenseInput.getText().toString();

                    // 如果输入框优先使用输入框的结果
                    if (!TextUtils.isEmpty(inputLicense)) {
                        ArrayList<LicenseDO> selectedLicence = new ArrayList<>();
                        // The typed text becomes a new LicenseDO with only its name set here, and
                        // it is not added to the grid.
                        LicenseDO item = new LicenseDO();
                        item.name = inputLicense;
                        selectedLicence.add(item);
                        ((CompanySearchLicenseSelectListener) listener).onLicenseSelected(selectedLicence);
                    } else {
                        // 输入框为空
                        ArrayList<LicenseDO> selectedLicences = new ArrayList<>();
                        // With an empty field the flagged presets are passed in adapter order;
                        // with none flagged the listener gets an empty list.
                        for (LicenseDO item : licenseAdapter.dataList) {
                            if (item.isSelect) {
                                selectedLicences.add(item);
                            }
                        }
                        ((CompanySearchLicenseSelectListener) listener).onLicenseSelected(selectedLicences);
                    }
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the ticks but not the typed text, so confirming right after reset
                // still sends whatever is in the field.
                licenseAdapter.clearSelection();
            }
        });
    }

    public class LicenseAdapter
        extends BaseRecyclerAdapter<LicenseDO> {

        public LicenseAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_license;
        }

        @Override
        public void bindView(
            final ViewHolder h,
            int position) {
            final SelectTextView tvCompanyType = (SelectTextView) h.getView(
                R.id.tv_license);
            final LicenseDO licence = dataList.get(position);
            tvCompanyType.setText(licence.name);
            tvCompanyType.setSelectState(licence.isSelect);
            tvCompanyType.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    // Unticking a licence also empties the field and hides the keyboard, not only
                    // ticking.
                    licence.isSelect = isSelect;
                    // 手动勾选，清除输入框
                    licenseInput.setText("");
                    AppUtils.hideKeyboard(getActivity());
                }
            });
        }

        /**
         * Shared by reset and the text watcher; it clears every flag and redraws so each
         * SelectTextView is unticked through bindView.
         */
        public void clearSelection() {
            for (LicenseDO item : dataList) {
                item.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Has no methods; confirm casts it to CompanySearchLicenseSelectListener and calls
     * onLicenseSelected, so the host's object has to be of that type.
     */
    public interface LicenseListener {
    }
}
