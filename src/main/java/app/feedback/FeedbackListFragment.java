/*
 * Shows the current user's submitted feedback in a RecyclerView, with an image for the empty
 * state. onCreateView binds the views, attaches a FeedbackAdapter and immediately calls
 * loadFeedbackList. That method posts the user id and app package to the feedback-list endpoint
 * through UserApi. On success the callback refills adapter.dataList and shows or hides emptyView
 * by the adapter's item count. On failure it shows the error and the empty image.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import lib.base.kit.config.AppConfig;
import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;
import app.common.AppUtils;
import app.reply.ui.ReplyListAdapter;
import app.lib.user.api.FeedbackListForwarder;
import app.lib.user.api.FeedbackListTypeRef;
import app.user.api.UserApi;

import com.privevia.user.api.domain.FeedbackDo;
import com.jallavio.huoyancha.R;

import java.util.List;

public class FeedbackListFragment extends Fragment {
	public RecyclerView recyclerView;
	public ReplyListAdapter<FeedbackDo> adapter;
	public ImageView emptyView;

	public void loadFeedbackList() {
		UserApi api = new UserApi();
		int userId = AppUtils.getCurrentUser().id;
		UserApi.Callback callBack = new UserApi.Callback() {

			@Override
			public void onFail2(int code, String msg) {
				ToastUtil.showError(msg);
				emptyView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSuccess(Object data) {
				// The cast is unchecked. A null or empty list leaves dataList cleared, so the
				// check below shows the empty image.
				List<FeedbackDo> list = (List<FeedbackDo>) data;
				// Clearing first makes a reload replace the old entries instead of appending to
				// them.
				adapter.dataList.clear();
				if (list == null || list.size() == 0) {
					adapter.notifyDataSetChanged();
				} else {
					adapter.dataList.addAll(list);
					adapter.notifyDataSetChanged();
				}
				// The image follows getItemCount rather than the response size, so it stays in
				// step with what the adapter actually reports.
				if (adapter.getItemCount() > 0) {
					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		};
		ApiRequest request = ApiRequest.create("http://api.app.example/user" + "/featchUserAllFeedback");
		request.addParam("user_id", String.valueOf(userId));
		request.addParam("app_package",
                        ToastUtil.getPackageName(AppConfig.context));
		request.build();
		api.request(request, new FeedbackListTypeRef(api), new FeedbackListForwarder(api, callBack));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_reply_list,
				container, false);
		recyclerView = contentView.findViewById(R.id.recycler);
		emptyView = contentView.findViewById(R.id.im_empty);
		adapter = new FeedbackAdapter(this);
		recyclerView.setAdapter(adapter);
		// Called only after adapter and emptyView are assigned, because both callbacks dereference
		// them.
		loadFeedbackList();
		return contentView;
	}
}
