/*
 * Lists the users invited by the current user together with the reward each one earned. The view
 * and adapter are built once in onCreateView. loadInviteUsers runs when the view is created, and
 * again whenever the fragment becomes visible after its view exists. It returns early when there
 * is no current user or no invite code. Otherwise it sends the user id to the fetchMyInviteUser
 * endpoint, and an anonymous callback puts the result list into the adapter.
 */
package app.invite.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.user.api.InviteRequest;
import app.user.api.InviteUserForwarder;
import app.user.api.InviteUserTypeRef;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;

import com.privevia.user.api.domain.InviteUserDO;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

import java.util.List;

import network.http.ApiRequest;

public class MyInviteFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public InviteUserAdapter adapter;
    public MyInviteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(rootView==null){
            // rootView is cached, so a repeated onCreateView reuses the existing RecyclerView and
            // adapter.
            rootView = inflater.inflate(R.layout.fragment_my_invite, container, false);
            recyclerView = rootView.findViewById(R.id.recyclerView_myinviteuser);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new InviteUserAdapter(getContext());
            recyclerView.setAdapter(adapter);

        }
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadInviteUsers();
    }

    public final void loadInviteUsers() {
        UserDO udo = AppUtils.getCurrentUser();
        // With no user or no invite code no request is made, and the list keeps its previous rows.
        if(udo==null)return;
        if(TextUtils.isEmpty(udo.getInviteCode())){
            return;
        }

        InviteRequest request = new InviteRequest();

        // The numeric user id is sent as its string form in the user_id parameter.
        String u = String.valueOf(udo.id);
        InviteRequest.InviteRequestCallback forwarder = new InviteRequest.InviteRequestCallback() {

            @Override
            public void onSuccess(Object result) {
                // The cast relies on InviteUserTypeRef having parsed the response as a list of
                // InviteUserDO.
                List<InviteUserDO> list = ( List<InviteUserDO>) result;
                adapter.setData(list);
            }

            @Override
            public void onFail(String message) {

            }
        };

        ApiRequest request1 = ApiRequest.create("http://api.example/user" + "/fetchMyInviteUser");
        request1.addParam("user_id", u);
        // prepare() runs after addParam, so user_id is already set on the request when it is
        // prepared and sent.
        request1.prepare();
        request.request(request1, new InviteUserTypeRef(request), new InviteUserForwarder(request, forwarder));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The rootView check keeps this from running before onCreateView has created the adapter
        // that the callback writes to.
        if (isVisibleToUser && rootView != null) {
            loadInviteUsers();
        }
    }

    public class InviteUserAdapter extends BaseRecyclerAdapter<InviteUserDO> {

        public InviteUserAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_myinvite_user;
        }

        @Override
        public void convert(ViewHolder viewHolder, int position) {
            TextView nicknameTv = viewHolder.getView(R.id.tv_nickname);
            TextView addRewardTv = viewHolder.getView(R.id.tv_add_award);

            InviteUserDO iudo = data.get(position);

            nicknameTv.setText(iudo.nickname);
            // The amount is printed through doubleValue, so an award of 5 shows as "+ ¥ 5.0 元".
            addRewardTv.setText("+ ¥ "+iudo.add_award.doubleValue()+" 元");
        }
    }
}
