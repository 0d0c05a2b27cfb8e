/*
 * Lets the user set an amount filter in two currencies, rmb and dollor, either by picking one
 * preset from a two-column grid or by typing a start and end value. Presets and typed ranges push
 * each other out: typing into a currency's field clears its preset, and picking a preset empties
 * its fields. On confirm, a FilterParamJsonDO.RealMoney is built from the selected presets and the
 * parsed fields, and any range whose start is not below its end is rejected. The entity and a
 * summary label are then written into the host search activity, and its drawer is closed. rmbData
 * and dollorData must be set before the view is created.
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
import app.listener.CompanySearchNoopListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.RealMoneyDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SelectTextView;

import java.util.List;

public class RealMoneyFragment extends Fragment {
  public View rootView;
  public RecyclerView rmbRecycler;
  public RecyclerView dollorRecycler;
  public EditText rmbStartInput;
  public EditText rmbEndInput;
  public EditText dollorStartInput;
  public EditText dollorEndInput;
  public View confirmButton;
  public View resetButton;
  public RmbAdapter rmbAdapter;
  public DollorAdapter dollorAdapter;

  public List<RealMoneyDO> dollorData;
  public List<RealMoneyDO> rmbData;

  public FilterCallback listener;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    rootView = layoutInflater.inflate(R.layout.fragment_select_real_money, viewGroup, false);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    rmbRecycler = rootView.findViewById(R.id.recyclerview_rmb);
    rmbRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
    rmbAdapter = new RmbAdapter(this.getContext());
    rmbRecycler.setAdapter(rmbAdapter);
    // rmbData is read only here, so it must already be assigned when the view is created.
    rmbAdapter.setData(this.rmbData);

    rmbStartInput = rootView.findViewById(R.id.et_rmb_start);
    rmbStartInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters inserted. Only typing clears the preset chips. Deletions
        // and setText("") insert nothing, so emptying the inputs after a chip is picked does not
        // undo that chip.
        if (count > 0) {
          rmbAdapter.clearSelection();
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    rmbEndInput = rootView.findViewById(R.id.et_rmb_end);
    rmbEndInput.addTextChangedListener(new TextWatcher() {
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
      public void afterTextChanged(Editable editable) {

      }
    });

    dollorRecycler = rootView.findViewById(R.id.recyclerview_dollor);
    dollorRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
    dollorAdapter = new DollorAdapter(this.getContext());
    dollorRecycler.setAdapter(dollorAdapter);
    // The dollor watchers below are added after this line, so dollorAdapter is already set when
    // they can first fire.
    dollorAdapter.setData(this.dollorData);

    dollorStartInput = rootView.findViewById(R.id.et_dollor_start);
    dollorStartInput.addTextChangedListener(new TextWatcher() {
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
      public void afterTextChanged(Editable editable) {

      }
    });
    dollorEndInput = rootView.findViewById(R.id.et_dollor_end);
    dollorEndInput.addTextChangedListener(new TextWatcher() {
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
      public void afterTextChanged(Editable editable) {

      }
    });
    this.confirmButton = rootView.findViewById(R.id.btn_confirm);
    this.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both sub-objects are always created, even when nothing is chosen, so the code below can
        // assign to them and the label code can read them without null checks.
        FilterParamJsonDO.RealMoney entity = new FilterParamJsonDO.RealMoney();

        entity.rmb = new FilterParamJsonDO.RMB();
        entity.dollor = new FilterParamJsonDO.Dollor();

        //check Rmb selection
        RealMoneyDO input = null;
        // Takes the first selected preset. If none is selected, rmb.desc and rmb.value stay unset,
        // and only the typed bounds can put rmb into the filter.
        for (RealMoneyDO item : rmbAdapter.data) {
          if (item.isSelect) {
            input = item;
            break;
          }
        }
        if (input != null) {
          entity.rmb.desc = input.desc;
          entity.rmb.value = input.value;
        }

        //check Dollor selection
        input = null;
        for (RealMoneyDO item : dollorAdapter.data) {
          if (item.isSelect) {
            input = item;
            break;
          }
        }
        if (input != null) {
          entity.dollor.desc = input.desc;
          entity.dollor.value = input.value;
        }

        String start = rmbStartInput.getText().toString();
        String end = rmbEndInput.getText().toString();

        if (!TextUtils.isEmpty(start)) {
          // An empty field leaves start or end null, and the label later treats that as an open
          // bound.
          entity.rmb.start = Integer.parseInt(start);
        }
        if (!TextUtils.isEmpty(end)) {
          entity.rmb.end = Integer.parseInt(end);
        }

        // Only a range with both bounds is checked, and equal bounds also fail. For example, start
        // 50 and end 50 shows the toast and returns: nothing is stored, the drawer stays open, and
        // the dollor fields are never parsed.
        if (entity.rmb.start != null && entity.rmb.end != null && entity.rmb.start >=
            entity.rmb.end) {
          ToastUtil.show("参数错误");
          return;
        }

        start = dollorStartInput.getText().toString();
        end = dollorEndInput.getText().toString();

        if (!TextUtils.isEmpty(start)) {
          entity.dollor.start = Integer.parseInt(start);
        }
        if (!TextUtils.isEmpty(end)) {
          entity.dollor.end = Integer.parseInt(end);
        }

        if (entity.dollor.start != null && entity.dollor.end != null && entity.dollor.start >=
            entity.dollor.end) {
          ToastUtil.show("参数错误");
          return;
        }

        // With no listener set, a valid confirm builds the entity and throws it away. The listener
        // is cast to CompanySearchNoopListener, whose activity field receives the label, the
        // drawer close and the filter parameters.
        if (listener != null) {
          CompanySearchNoopListener callback = (CompanySearchNoopListener) listener;
          Logger.log("realMoney:" + entity.toString());

          // Build the summary label shown on the search filter
          StringBuilder builder = new StringBuilder();
          FilterParamJsonDO.RMB rmb = entity.rmb;
          FilterParamJsonDO.Dollor dollor = entity.dollor;
          // A currency appears in the label when it has a preset value or either bound, and a
          // non-empty desc takes precedence over typed bounds. For example, with no preset, start
          // 10 and end 50 give the prefix, then 10 with its unit, a dash, and 50 with its unit.
          // With only one bound, the single-bound wording is used instead.
          if (!TextUtils.isEmpty(rmb.value) || rmb.start != null || rmb.end != null) {
            builder.append("人民币：");
            if (!TextUtils.isEmpty(rmb.desc)) {
              builder.append(rmb.desc);
            } else {
              Integer rmbStart = rmb.start;
              Integer rmbEnd = rmb.end;
              if (rmbStart != null && rmbEnd != null) {
                builder.append(String.valueOf(rmbStart));
                builder.append("万元");
                builder.append("-");
                builder.append(String.valueOf(rmbEnd));
                builder.append("万元");
              } else if (rmbStart == null && rmbEnd != null) {
                builder.append("小于");
                builder.append(String.valueOf(rmbEnd));
                builder.append("万元");
              } else if (rmbStart != null && rmbEnd == null) {
                builder.append("大于");
                builder.append(String.valueOf(rmbStart));
                builder.append("万元");
              }
            }
          }
          if (!TextUtils.isEmpty(dollor.value) || dollor.start != null || dollor.end != null) {
            // The separator is added only if an rmb part was written, so a dollor-only label
            // begins directly with its own prefix.
            if (!TextUtils.isEmpty(builder.toString())) {
              builder.append(" | ");
            }
            builder.append("美元：");
            if (!TextUtils.isEmpty(dollor.desc)) {
              builder.append(dollor.desc);
            } else {
              Integer dollorStart = dollor.start;
              Integer dollorEnd = dollor.end;
              if (dollorStart != null && dollorEnd != null) {
                builder.append(String.valueOf(dollorStart));
                builder.append("万美元");
                builder.append("-");
                builder.append(String.valueOf(dollorEnd));
                builder.append("万美元");
              } else if (dollorStart == null && dollorEnd != null) {
                builder.append("小于");
                builder.append(String.valueOf(dollorEnd));
                builder.append("万美元");
              } else if (dollorStart != null && dollorEnd == null) {
                builder.append("大于");
                builder.append(String.valueOf(dollorStart));
                builder.append("万美元");
              }
            }
          }
          // The label is set and the drawer closed before the entity goes into
          // filterParamJson.real_money; all three use the same activity taken from the callback.
          callback.activity.realMoneyView.setText(builder.toString());
          CompanySearchActivity activity = callback.activity;
          activity.drawerLayout.closeDrawers();
          callback.activity.filterParamJson.real_money = entity;
        }
      }

    });

    this.resetButton = rootView.findViewById(R.id.btn_reset);
    this.resetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clears presets and fields and hides the keyboard, but leaves the activity's label and
        // filterParamJson as they are, so a previously confirmed filter stays in place until
        // confirm runs again.
        rmbAdapter.clearSelection();
        dollorAdapter.clearSelection();
        rmbStartInput.setText("");
        rmbEndInput.setText("");
        dollorEndInput.setText("");
        dollorStartInput.setText("");
        AppUtils.hideKeyboard(RealMoneyFragment.this.getActivity());
      }
    });
  }

  public class RmbAdapter extends BaseRecyclerAdapter<RealMoneyDO> {

    public RmbAdapter(Context context) {
      super(context);
    }

    /**
     * Rows are drawn from item.isSelect, so a recycled view shows the state of the item now bound
     * to it.
     */
    @Override
    public void bindView(ViewHolder holder, int position) {
      SelectTextView tx = (SelectTextView) holder.getView(R.id.tv_reg_money);
      final RealMoneyDO item = data.get(position);

      tx.setText(item.desc);
      tx.setSelectState(item.isSelect);
      tx.setOnSelectListener(new SelectTextView.OnSelectListener() {
        @Override
        public void onSelect(boolean newStatus) {
          // Every preset is cleared and then the tapped one takes newStatus, so at most one rmb
          // preset stays selected. Both rmb fields are emptied at once, whether the preset was
          // turned on or off. Because this empties text rather than inserting it, the watchers
          // leave the new selection alone.
          for (RealMoneyDO d : data) {
            d.isSelect = false;
          }
          item.isSelect = newStatus;
          rmbEndInput.setText("");
          rmbStartInput.setText("");
          RmbAdapter.this.notifyDataSetChanged();

          // Only when a preset was turned on, a runnable posted to the main looper about 100 ms
          // later empties both fields again, removes their focus and hides the keyboard.
          if (newStatus) {
            (new Handler(Looper
                .getMainLooper())).postDelayed(new Runnable() {
              @Override
              public void run() {
                rmbEndInput.setText("");
                rmbEndInput.clearFocus();
                rmbStartInput.setText("");
                rmbStartInput.clearFocus();
                AppUtils.hideKeyboard(RealMoneyFragment.this.getActivity());
              }
            }, 100);
          }
        }
      });
    }

    /**
     * Resets the flag on every item in the adapter's data and redraws all rows. It is called by
     * the rmb text watchers and by the reset button.
     */
    public void clearSelection() {
      for (RealMoneyDO d : this.data) {
        d.isSelect = false;
      }
      this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_reg_money;
    }
  }

  public class DollorAdapter extends BaseRecyclerAdapter<RealMoneyDO> {

    public DollorAdapter(Context context) {
      super(context);
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
      SelectTextView tx = (SelectTextView) holder.getView(R.id.tv_reg_money);
      final RealMoneyDO item = data.get(position);

      tx.setText(item.desc);
      tx.setSelectState(item.isSelect);
      tx.setOnSelectListener(new SelectTextView.OnSelectListener() {
        @Override
        public void onSelect(boolean newStatus) {
          // Unlike RmbAdapter, the dollor fields are not emptied straight away. Only the delayed
          // runnable clears them, and only when a preset was turned on, so turning a preset off
          // keeps any typed dollor bounds.
          for (RealMoneyDO d : data) {
            d.isSelect = false;
          }
          item.isSelect = newStatus;
          DollorAdapter.this.notifyDataSetChanged();
          if (newStatus) {
            (new Handler(Looper
                .getMainLooper())).postDelayed(new Runnable() {
              @Override
              public void run() {
                dollorEndInput.setText("");
                dollorEndInput.clearFocus();
                dollorStartInput.setText("");
                dollorStartInput.clearFocus();
                AppUtils.hideKeyboard(RealMoneyFragment.this.getActivity());
              }
            }, 100);
          }
        }
      });
    }

    /**
     * Does the same as RmbAdapter.clearSelection, but for the dollor presets; it is called by the
     * dollor watchers and by the reset button.
     */
    public void clearSelection() {
      for (RealMoneyDO d : this.data) {
        d.isSelect = false;
      }
      this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_reg_money;
    }
  }

  public interface FilterCallback {}
}
