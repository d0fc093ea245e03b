package app.core.biz.payment.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.common.net.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset tips of a QR payment as a grid of amounts; one of them can be selected.
 */
public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.FeeHolder> {

    /**
     * A tap on a tip; position is its index in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(FeeAdapter adapter, View view, int position);
    }

    public final List<Double> data = new ArrayList<>();

    /** Index of the selected tip, -1 for none. */
    public int selectedPosition = -1;

    public OnItemClickListener onItemClickListener;

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setData(List<Double> fees) {
        data.clear();
        if (fees != null) {
            data.addAll(fees);
        }
        notifyDataSetChanged();
    }

    public Double getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Selects the tip at position and redraws the old and the new selection.
     */
    public void select(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public FeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dp2px(parent.getContext(), 36.0F)));
        textView.setGravity(Gravity.CENTER);
        return new FeeHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(AppUtils.formatMoney(data.get(position)));
        textView.setSelected(position == selectedPosition);
        textView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, adapterPosition);
            }
        });
    }

    public static class FeeHolder extends RecyclerView.ViewHolder {

        public FeeHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
