/*
 * Draws a row of page dots in which only the dot at selectedPosition uses the selected drawable.
 * The dot count is fixed by the constructor, and no per-item data is kept.
 */
package com.quamedex.zhw.lite.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.zhw.lite.R;

public class GameSwitchIndicatorAdapter extends RecyclerView.Adapter<GameSwitchIndicatorAdapter.IndicatorViewHolder> {

    private int itemCount;
    /**
     * Starts at 0, so the first dot is highlighted until setSelectedPosition is called; a value
     * outside 0 to itemCount-1 highlights no dot.
     */
    private int selectedPosition;

    public GameSwitchIndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every dot, because both the old and the new selected dot change image.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_switch_indicator, parent, false);
        return new IndicatorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        if (position == selectedPosition) {
            holder.indicatorImage.setImageResource(R.drawable.img_page_dot_p);
        } else {
            holder.indicatorImage.setImageResource(R.drawable.img_page_dot_n);
        }
    }

    /**
     * Holds the dot's ImageView, looked up once per holder, so binding does not search the view
     * each time.
     */
    class IndicatorViewHolder extends RecyclerView.ViewHolder {
        private ImageView indicatorImage;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            indicatorImage = itemView.findViewById(R.id.iv_indicator);
        }
    }
}
