/*
 * Binds paged AnimationScreen items to inflated item layouts. Each thumbnail is loaded with Glide,
 * and the assigned marker is shown only on the item whose getIdForFile equals the id saved in
 * AnimationPrefs. Clicks go to the consumer set through setClickListener.
 */
package com.renrenix.chanim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.chanim.databinding.ChanimItemAnimationscreenBinding;
import com.renrenix.chanim.model.AnimationScreen;
import com.renrenix.chanim.util.AnimationPrefs;

public class AnimationsAdapter extends PagingDataAdapter<AnimationScreen, AnimationsAdapter.PhotoViewHolder> {

    /**
     * Read once in the constructor, so the marker does not move after a new save until a new
     * adapter is created.
     */
    private final String selectedId;

    public AnimationsAdapter() {
        super(AnimationScreen.CALLBACK);
        selectedId = AnimationPrefs.getSavedAnimationId();
    }

    private Consumer<AnimationScreen> clickListener;

    public void setClickListener(Consumer<AnimationScreen> itemClick) {
        this.clickListener = itemClick;
    }


    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        AnimationScreen item = getItem(position);
        // The lambda reads clickListener when the click happens, so a listener set after binding
        // still applies.
        holder.itemView.setOnClickListener(v -> clickListener.accept(item));
        ChanimItemAnimationscreenBinding binding = holder.binding;
        Glide.with(holder.itemView.getContext()).load(item.getThumbnail()).into(binding.img);
        // Because equals is called on the item id, a null selectedId gives false and hides the
        // marker on every item. Both branches set the visibility because holders are recycled and
        // keep the previous item's state.
        if (!item.getIdForFile().equals(selectedId)) {
            binding.assigned.setVisibility(View.GONE);
        } else {
            binding.assigned.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view to its parent itself.
        ChanimItemAnimationscreenBinding binding = ChanimItemAnimationscreenBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding);
    }


    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ChanimItemAnimationscreenBinding binding;

        public PhotoViewHolder(@NonNull ChanimItemAnimationscreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
