/*
 * Shows two two-column grids of opening-date choices, one built from startDates and one from
 * endDates, where each tap leaves at most one item selected in that grid. The caller must assign
 * both lists before the view is created, because onViewCreated hands them to the adapters only
 * once. Selection is kept in each OpenDateDO's isSelect flag, which the adapters flip and then
 * redraw from. The confirm and reset buttons are wired to listener objects that are given this
 * fragment.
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

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.OpenDateDO;
import com.jallavio.huoyancha.ui.widget.SelectTextView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;

import java.util.List;

public class OpenDateFragment extends Fragment {
  public List<OpenDateDO> startDates;
  public List<OpenDateDO> endDates;
  public View rootView;
  public RecyclerView startRecycler;
  public RecyclerView endRecycler;
  public StartDateAdapter startAdapter;
  public app.filter.select.OpenDateFragment.EndDateAdapter endAdapter;
  public View confirmButton;

  public DateSelectionCallback listener;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Inflated with attachToRoot false because the fragment manager attaches the returned view;
    // onViewCreated then finds children through the stored rootView, which is the same view.
    rootView = layoutInflater.inflate(R.layout.fragment_select_open_date, viewGroup, false);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);

    startRecycler = rootView.findViewById(R.id.recyclerview_start_date);
    startRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
    startAdapter = new StartDateAdapter(this.getContext());
    startRecycler.setAdapter(startAdapter);
    // startDates and endDates are read only here, so assigning new lists to these fields later
    // does not reach the adapters through this class.
    startAdapter.setData(this.startDates);

    endRecycler = rootView.findViewById(R.id.recyclerview_end_date);
    endRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
    endAdapter = new EndDateAdapter(this.getContext());
    endRecycler.setAdapter(endAdapter);
    endAdapter.setData(this.endDates);

    this.confirmButton = rootView.findViewById(R.id.btn_confirm);
    this.confirmButton.setOnClickListener(new OpenDateConfirmListener(this));

    this.resetButton = rootView.findViewById(R.id.btn_reset);
    this.resetButton.setOnClickListener(new OpenDateResetListener(this));
  }

  public View resetButton;

  public class EndDateAdapter extends BaseRecyclerAdapter<OpenDateDO> {
    public EndDateAdapter(Context context) {
      super(context);
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
      // The row is drawn from item.isSelect rather than from view state, so a recycled row shows
      // the correct state for the item now bound to it.
      final OpenDateDO item = data.get(position);
      SelectTextView tx = (SelectTextView) holder.getView(R.id.tv_date);
      tx.setText(item.desc);
      tx.setSelectState(item.isSelect);
      tx.setOnSelectListener(new SelectTextView.OnSelectListener() {
        @Override
        public void onSelect(boolean newStatus) {
          // Every item is cleared first and then the tapped one takes newStatus, so tapping a
          // selected item off leaves none selected. notifyDataSetChanged redraws all rows because
          // any of them may have been cleared.
          for (OpenDateDO date : data) {
            date.isSelect = false;
          }
          item.isSelect = newStatus;

          EndDateAdapter.this.notifyDataSetChanged();
        }
      });
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_open_date;
    }
  }

  public class StartDateAdapter extends BaseRecyclerAdapter<OpenDateDO> {
    public StartDateAdapter(Context context) {
      super(context);
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
      // Uses the same single-select logic as EndDateAdapter but only on the start list; the two
      // lists are separate, so one start and one end can be selected together.
      final OpenDateDO item = data.get(position);
      SelectTextView tx = (SelectTextView) holder.getView(R.id.tv_date);
      tx.setText(item.desc);
      tx.setSelectState(item.isSelect);
      tx.setOnSelectListener(new SelectTextView.OnSelectListener() {
        @Override
        public void onSelect(boolean newStatus) {
          for (OpenDateDO date : data) {
            date.isSelect = false;
          }
          item.isSelect = newStatus;

          StartDateAdapter.this.notifyDataSetChanged();
        }
      });

    }

    @Override
    public int getLayoutId() {
      return R.layout.item_open_date;
    }
  }

  public interface DateSelectionCallback {}
}
