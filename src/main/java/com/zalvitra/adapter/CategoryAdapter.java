/*
 * Shows a row of category tiles and tracks one selected position. The selected tile gets an active
 * indicator and full color; other tiles are drawn nearly gray. setData swaps the list and the
 * selection together and redraws everything. A tap moves the selection, redraws the old and new
 * rows, and hands the position and category to the click listener.
 */
package com.zalvitra.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitra.databinding.CcItemCategoryBinding;
import com.zalvitra.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Position of the selected tile; a negative value means none, and the click handler skips
     * redrawing in that case.
     */
    private int selected;
    private List<Category> categories = new ArrayList<>();
    private Consumer<Pair<Integer, Category>> clickListener;

    public CategoryAdapter(int selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setClickListener(Consumer<Pair<Integer, Category>> clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(Integer selected, List<Category> categories) {
        this.selected = selected;
        this.categories = categories;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category item = categories.get(position);
        // Uses the position captured at bind time. It redraws the previous row, updates selected,
        // notifies the listener, then redraws the new row. For example, moving from 2 to 5
        // refreshes rows 2 and 5.
        holder.itemView.setOnClickListener(view -> {
            int prev = selected;
            if(prev >= 0) {
                notifyItemChanged(prev);
            }
            selected = position;
            clickListener.accept(new Pair<>(position, item));
            prev = selected;
            if(prev >= 0) {
                notifyItemChanged(prev);
            }
        });
        holder.binding.imgActive.setVisibility(selected == position ? View.VISIBLE: View.GONE);
        // Highlighted images are fitted whole with centerInside; others are cropped to fill the
        // tile.
        Glide.with(holder.itemView.getContext())
                .load(item.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .apply(item.isHighlighted() ? new RequestOptions().centerInside() : new RequestOptions().centerCrop())
                .into(holder.binding.img);

        // Unselected, non-highlighted categories are shown almost grayscale
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.05f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        // The filter is set or cleared on every bind because recycled views keep whatever filter
        // they last had.
        holder.binding.img.setColorFilter(selected == position || item.isHighlighted() ? null : filter);
        holder.binding.text.setText(item.getName());
        // A TextView must be selected for marquee scrolling to run on long names.
        holder.binding.text.setSelected(true);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CcItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CcItemCategoryBinding binding;

        public CategoryViewHolder(@NonNull CcItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
