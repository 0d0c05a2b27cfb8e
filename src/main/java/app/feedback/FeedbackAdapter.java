/*
 * Specializes the reply-list adapter for FeedbackDo items shown by FeedbackListFragment.
 */
package app.feedback;

import app.reply.ui.ReplyListAdapter;

import com.privevia.user.api.domain.FeedbackDo;

public class FeedbackAdapter extends ReplyListAdapter<FeedbackDo> {

	public FeedbackAdapter(FeedbackListFragment fragment) {
	}
}
