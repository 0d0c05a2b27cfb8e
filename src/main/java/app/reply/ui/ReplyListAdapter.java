/*
 * Binds each entry of dataList to a row inflated from item_feedback and held by
 * FeedbackViewHolder. Items reach bind as plain Object, so the holder has to cast them itself.
 */
package app.reply.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackViewHolder;

import com.jallavio.huoyancha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the user's questions with their replies: one item_feedback row per item.
 */
public class ReplyListAdapter<T> extends RecyclerView.Adapter<ReplyListAdapter.ReplyViewHolder> {
    /**
     * Callers change this list directly and must then notify the adapter; getItemCount follows its
     * size.
     */
    public final List<T> dataList = new ArrayList<>();

    /** Row holder; bind fills the row from one item. */
    public abstract static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public ReplyViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Object data);
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder class.
        return new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
