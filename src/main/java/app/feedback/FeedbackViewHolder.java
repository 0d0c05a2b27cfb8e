/*
 * Holds and fills the views of one feedback row: creation time, question text and a state icon.
 * For replied items it also fills the reply author row, reply time and reply text. bind casts its
 * argument to FeedbackDo and branches on reply_status. When the status is 0 it hides the three
 * reply views; otherwise it shows them and fills the time and reply text.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.reply.ui.ReplyListAdapter;

import com.privevia.user.api.domain.FeedbackDo;
import com.jallavio.huoyancha.R;

public class FeedbackViewHolder extends ReplyListAdapter.ReplyViewHolder {
    public TextView createTimeView, replyTimeView, questionView, replyView,
            replyUserView;
    public ImageView stateIcon;

    public FeedbackViewHolder(View itemView) {
        super(itemView);
        createTimeView = itemView.findViewById(R.id.tv_create_time);
        stateIcon = itemView.findViewById(R.id.im_state);
        questionView = itemView.findViewById(R.id.tv_question);
        replyUserView = itemView.findViewById(R.id.tv_reply_user);
        replyTimeView = itemView.findViewById(R.id.tv_reply_time);
        replyView = itemView.findViewById(R.id.tv_reply);
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position, so visibility set for one item never carries over.
        setIsRecyclable(false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(Object data) {
        FeedbackDo bean = (FeedbackDo) data;
        createTimeView.setText(bean.create_time);
        questionView.setText(bean.feedback);
        // Any nonzero reply_status counts as answered, not just 1; for example, 2 also shows the
        // reply views.
        if (bean.reply_status == 0) {
            stateIcon.setImageResource(R.mipmap.feedback_icon_unanswered);
            replyTimeView.setVisibility(View.GONE);
            replyView.setVisibility(View.GONE);
            replyUserView.setVisibility(View.GONE);
        } else {
            stateIcon.setImageResource(R.mipmap.feedback_icon_answered);
            replyTimeView.setVisibility(View.VISIBLE);
            replyView.setVisibility(View.VISIBLE);
            // replyUserView is made visible but gets no text here, so it shows whatever text its
            // layout gives it.
            replyUserView.setVisibility(View.VISIBLE);
            replyTimeView.setText("回复于 " + bean.reply_time);
            replyView.setText(bean.reply);
        }
    }
}
